/*
 * Concrete Room database holding two tables, Favorite and LogKQI, each reached through a DAO that
 * is built on first request and then reused. Room calls the create and get methods while it sets
 * the database up. The open delegate handles schema creation and checks. The invalidation tracker
 * watches both tables so that observing queries run again after writes. The converter, spec and
 * migration methods report that none are needed. Both DAOs receive this instance as their
 * database.
 */
package com.sollano.shortdrama.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.sollano.shortdrama.data.local.db.dao.FavoriteDao;
import com.sollano.shortdrama.data.local.db.dao.FavoriteDao_Impl;
import com.sollano.shortdrama.data.local.db.dao.LogKQIDao;
import com.sollano.shortdrama.data.local.db.dao.LogKQIDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set once under the lock in favoriteDao and volatile, so a thread that reads it outside the
     * lock sees a fully built DAO.
     */
    public volatile FavoriteDao_Impl _favoriteDao;

    public volatile LogKQIDao_Impl _logKQIDao;

    @Override
    @NonNull
    public RoomOpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenDelegate(this);
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no shadow tables or views are declared; only the two named
        // tables are tracked.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Favorite", "LogKQI");
    }

    @Override
    public void clearAllTables() {
        // Passing false tells Room these tables have no foreign keys, so foreign key enforcement
        // is not switched off around the deletes.
        this.performClear(false, "Favorite", "LogKQI");
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces; both DAOs report empty lists, so no type converter
        // instances have to be supplied.
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        typeConvertersMap.put(LogKQIDao.class, LogKQIDao_Impl.getRequiredConverters());
        return typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Empty because no automatic migrations exist, so the spec map passed in is never read.
        final List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public FavoriteDao favoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            // Double-checked: the unlocked read above covers the usual case, and this second check
            // stops two threads that both saw null from building two DAOs.
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao_Impl(this);
                }
                return _favoriteDao;
            }
        }
    }

    @Override
    public LogKQIDao logKQIDao() {
        if (_logKQIDao != null) {
            return _logKQIDao;
        } else {
            synchronized(this) {
                if(_logKQIDao == null) {
                    _logKQIDao = new LogKQIDao_Impl(this);
                }
                return _logKQIDao;
            }
        }
    }
}
