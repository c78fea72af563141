/*
 * Room DAO for the Favorite table. Reads come back as RxJava Singles, while deletes, inserts and
 * updates run synchronously and return affected counts or row ids.
 */
package com.sollano.shortdrama.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.sollano.shortdrama.data.local.db.entity.Favorite
import io.reactivex.Single

@Dao
interface FavoriteDao {

    /**
     * Runs the clear and the insert in one transaction, so the table is either replaced as a whole
     * or left unchanged.
     */
    @Transaction
    fun deleteAndInsertFavorite(list: List<Favorite>){
        deleteAll()
        insert(list)
    }

    @Query("SELECT * FROM Favorite")
    fun getFavoriteList(): Single<List<Favorite>>

    /**
     * An empty textSearch matches every row with a non-null textInput, and rows whose textInput is
     * null never match.
     */
    @Query("SELECT * FROM Favorite WHERE textInput LIKE '%' || :textSearch || '%'")
    fun getFavoriteSearch(textSearch: String): Single<List<Favorite>>

    /**
     * pageIndex is used directly as the row offset: pageIndex 20 with pageSize 10 returns rows 21
     * to 30.
     */
    @Query("SELECT * FROM Favorite LIMIT :pageSize OFFSET :pageIndex")
    fun getFavoritePage(pageIndex: Int, pageSize: Int): Single<List<Favorite>>

    @Query("SELECT * FROM Favorite WHERE Favorite.id = :id")
    fun getFavorite(id: String): Single<Favorite?>

    @Query("DELETE FROM Favorite")
    fun deleteAll(): Int

    @Query("DELETE FROM Favorite WHERE id = :id")
    fun deleteFavorite(id: String): Int

    /**
     * REPLACE deletes any row with the same id before inserting, and an id of 0 gets a fresh
     * generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<Favorite>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: Favorite): Long

    @Update
    fun update(item: Favorite): Int

    @Delete
    fun deleteFavorite(item: Favorite): Int

}
