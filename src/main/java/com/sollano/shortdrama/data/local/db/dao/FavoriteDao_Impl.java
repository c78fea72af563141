/*
 * Room access to the Favorite table, with blocking writes and Rx reads. Each write hands a
 * callback to DBUtil.performBlocking with read-only false and in-transaction true, so it runs on
 * the calling thread inside a write transaction and returns a row id or a count. Each read wraps a
 * callback in an RxRoom Single marked read-only with no transaction. An integer argument tells
 * each callback class which operation it performs.
 */
package com.sollano.shortdrama.data.local.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import com.sollano.shortdrama.data.local.db.entity.Favorite;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.CateTitleSelector;
import unnamed.DaoDeleteUpdateAdapter;
import unnamed.DaoInsertAdapter;
import unnamed.FavoriteListOperation;
import unnamed.FavoriteOperation;
import unnamed.FavoritePageQuery;
import unnamed.FavoriteQueryFunction;

public final class FavoriteDao_Impl implements FavoriteDao {
    public final RoomDatabase __db;

    public final DaoInsertAdapter __insertionAdapterOfFavorite;

    public final DaoDeleteUpdateAdapter __deletionAdapterOfFavorite;

    public final DaoDeleteUpdateAdapter __updateAdapterOfFavorite;

    public FavoriteDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The deletion and update adapters are the same class and differ only in the integer
        // passed, 0 or 1.
        this.__insertionAdapterOfFavorite = new DaoInsertAdapter(0);
        this.__deletionAdapterOfFavorite = new DaoDeleteUpdateAdapter(0);
        this.__updateAdapterOfFavorite = new DaoDeleteUpdateAdapter(1);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final Favorite favorite) {
        // One FavoriteOperation class serves insert, delete and update, told apart by the last
        // argument: 0, 1 and 2.
        return (Long) DBUtil.performBlocking(__db, false, true, new FavoriteOperation(this, favorite, 0));
    }

    @Override
    public List<Long> insert(final List<Favorite> images) {
        // The list form uses FavoriteListOperation with 0, and deleteAndInsertFavorite uses the
        // same class with 1.
        return (List<Long>) DBUtil.performBlocking(__db, false, true, new FavoriteListOperation(this, images, 0));
    }

    @Override
    public int deleteFavorite(final Favorite favorite) {
        return (Integer) DBUtil.performBlocking(__db, false, true, new FavoriteOperation(this, favorite, 1));
    }

    @Override
    public int update(final Favorite favorite) {
        return (Integer) DBUtil.performBlocking(__db, false, true, new FavoriteOperation(this, favorite, 2));
    }

    @Override
    public int deleteFavorite(final String id) {
        return (Integer) DBUtil.performBlocking(__db, false, true, new FavoriteQueryFunction(id, 1));
    }

    @Override
    public void deleteAndInsertFavorite(final List<Favorite> favorites) {
        // Runs as one transaction, so everything the callback changes commits or rolls back
        // together; its result is discarded.
        DBUtil.performBlocking(__db, false, true, new FavoriteListOperation(this, favorites, 1));
    }

    @Override
    public int deleteAll() {
        return (Integer) DBUtil.performBlocking(__db, false, true, new CateTitleSelector(11));
    }

    @Override
    public Single<Favorite> getFavorite(final String id) {
        // No query runs until the Single is subscribed. FavoriteQueryFunction takes 3 here, 2 in
        // getFavoriteSearch and 1 in deleteFavorite(String).
        return RxRoom.createSingle(__db, true, false, (Function1) new FavoriteQueryFunction(id, 3));
    }

    @Override
    public Single<List<Favorite>> getFavoritePage(final int pageIndex, final int pageSize) {
        // FavoritePageQuery takes pageIndex first, in the interface's parameter order.
        return RxRoom.createSingle(__db, true, false, new FavoritePageQuery(pageIndex, pageSize));
    }

    @Override
    public Single<List<Favorite>> getFavoriteSearch(final String title) {
        return RxRoom.createSingle(__db, true, false, (Function1) new FavoriteQueryFunction(title, 2));
    }

    @Override
    public Single<List<Favorite>> getFavoriteList() {
        return RxRoom.createSingle(__db, true, false, (Function1) new CateTitleSelector(12));
    }
}
