package com.alvarel.caterpillar.analytics.implementation.room

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.alvarel.caterpillar.analytics.AppendRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Local store of appended event batches, one row per batch. A plain SQLiteOpenHelper: the build
 * generates no Room implementation classes.
 */
class BatchedEventDatabase(context: Context) : SQLiteOpenHelper(context, "batched_events.db", null, 1) {
    private val batchApi = BatchApi(this)

    fun batchApi() = batchApi

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE append_request (id INTEGER PRIMARY KEY AUTOINCREMENT, app_key TEXT NOT NULL, payload TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}

class BatchApi(private val database: BatchedEventDatabase) {
    /**
     * Stores the batch as a new row; throws if the row cannot be written.
     */
    suspend fun appendBatch(request: AppendRequest) {
        val values = ContentValues().apply {
            put("app_key", request.appKey)
            put("payload", request.payload)
        }
        withContext(Dispatchers.IO) { database.writableDatabase.insertOrThrow("append_request", null, values) }
    }
}
