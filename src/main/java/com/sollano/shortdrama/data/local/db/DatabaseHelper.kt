/*
 * Opens a prebuilt SQLite database shipped in the app's assets, copying it into the databases
 * folder the first time the file is missing. Constructing the helper performs the copy, and
 * getDatabase then opens the copied file read-only. onCreate and onUpgrade do nothing, so the
 * schema comes entirely from the asset file.
 */
package com.sollano.shortdrama.data.local.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DatabaseHelper(private val context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val databasePath: String = context.applicationInfo.dataDir + "/databases/" + DATABASE_NAME

    init {
        // On first run, the bundled database from the assets replaces the empty one
        if (!File(databasePath).exists()) {
            // Touching readableDatabase makes the framework create the databases directory and an
            // empty file, and closing it releases that file before the copy overwrites it.
            readableDatabase
            close()
            try {
                copyDatabaseFromAssets()
            } catch (e: IOException) {
                throw RuntimeException("Error copying database", e)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: DatabaseHelper? = null
        private const val DATABASE_NAME = "ShortDrama.db"
        private const val DATABASE_VERSION = 1

        fun getInstance(context: Context): DatabaseHelper {
            return instance ?: synchronized(this) {
                instance ?: DatabaseHelper(context).also { instance = it }
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {}

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    @Synchronized
    override fun close() {
        // Clearing the shared instance means the next getInstance call builds a new helper.
        instance = null
        super.close()
    }

    @Throws(IOException::class)
    fun copyDatabaseFromAssets() {
        val inputStream = context.assets.open(DATABASE_NAME)
        val outputStream = FileOutputStream(File(databasePath))
        val buffer = ByteArray(1024)
        var length: Int
        // read returns -1 at end of stream, which ends the loop, and each pass writes only the
        // bytes read, so a final partial read of 300 bytes writes 300.
        while (inputStream.read(buffer).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()
    }

    fun getDatabase(): SQLiteDatabase {
        return SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY)
    }
}
