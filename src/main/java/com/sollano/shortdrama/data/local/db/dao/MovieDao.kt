/*
 * Declares a Room DAO with one query method that returns nothing.
 */
package com.sollano.shortdrama.data.local.db.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface MovieDao {

    @Query("")
    fun getTrendingMovie()

}
