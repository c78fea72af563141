package com.sollano.shortdrama.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sollano.shortdrama.data.local.db.entity.LogKQI

@Dao
interface LogKQIDao {
    /**
     * Returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(file: LogKQI): Long

    @Query("DELETE FROM LogKQI")
    suspend fun deleteAllLogs()

    /**
     * Deletes the rows up to maxId, so rows added after a read are kept.
     */
    @Query("DELETE FROM LogKQI WHERE id <= :maxId")
    suspend fun deleteLogsUpTo(maxId: Int)

    /**
     * Returns an empty list when there are no logs.
     */
    @Query("SELECT * FROM LogKQI")
    suspend fun getAllLogs(): MutableList<LogKQI>

}
