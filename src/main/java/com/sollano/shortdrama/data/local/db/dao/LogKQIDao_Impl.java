/*
 * Suspending access to the LogKQI table for Kotlin coroutine callers. Each method passes a
 * callback and the caller's continuation to DBUtil.performSuspending. Writes run as read-write
 * transactions, and getAllLogs runs read-only with no transaction. The Object return is either the
 * result or the coroutine suspension marker.
 */
package com.sollano.shortdrama.data.local.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollano.shortdrama.data.local.db.entity.LogKQI;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import unnamed.DaoInsertAdapter;
import unnamed.IndexedTask;
import unnamed.SwitchMapper;

public final class LogKQIDao_Impl implements LogKQIDao {
    public final RoomDatabase __db;

    public final DaoInsertAdapter __insertionAdapterOfLogKQI;

    public LogKQIDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogKQI = new DaoInsertAdapter(1);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final LogKQI log, final Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(__db, false, true, new IndexedTask(11, this, log), continuation);
    }

    @Override
    public Object deleteAllLogs(final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, (Function1) new SwitchMapper(10), continuation);
    }

    @Override
    public Object deleteLogsUpTo(final int maxId, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
            // The one placeholder is bound at index 1. With maxId 100, rows with id 100 and below
            // are removed and 101 stays. try-with-resources closes the statement even if step
            // throws.
            try (SQLiteStatement statement = connection.prepare("DELETE FROM LogKQI WHERE id <= ?")) {
                statement.bindLong(1, maxId);
                statement.step();
            }
            // A Function1 has to return a value, and Unit.INSTANCE matches the continuation's Unit
            // type.
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getAllLogs(final Continuation<? super List<LogKQI>> continuation) {
        return DBUtil.performSuspending(__db, true, false, (Function1) new SwitchMapper(9), continuation);
    }
}
