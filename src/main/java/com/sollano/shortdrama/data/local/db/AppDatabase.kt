/*
 * Provides one shared Room database holding the Favorite and LogKQI tables and hands out their
 * DAOs; getDatabase builds it lazily on first use.
 */
package com.sollano.shortdrama.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.sollano.shortdrama.data.local.db.dao.FavoriteDao
import com.sollano.shortdrama.data.local.db.dao.LogKQIDao
import com.sollano.shortdrama.data.local.db.entity.Favorite
import com.sollano.shortdrama.data.local.db.entity.LogKQI

/**
 * Changing the entities means raising this version, and the builder below registers no migrations.
 */
@Database(entities = [Favorite::class, LogKQI::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao

    abstract fun logKQIDao(): LogKQIDao

    // The open delegate, a class of its own, starts invalidation tracking through this.
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {

        @Volatile
        private var instance: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {

            // The volatile read skips the lock once the database exists, and the second check
            // inside stops two threads from each building one; the application context avoids
            // holding an activity.
            return instance ?: synchronized(this) {
                instance ?:
                Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "VIDEO_DB")
                    .build().also { instance = it }
            }

        }
    }
}
