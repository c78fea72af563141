/*
 * Tells Room how to create, drop, open and check the version 1 schema of AppDatabase. Room creates
 * the tables and stores the identity hash on first creation. On each open it starts invalidation
 * tracking. Validation rebuilds the table descriptions that the entities imply and compares them
 * with what TableInfo.read finds in the file, stopping at the first table that differs.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.sollano.shortdrama.data.local.db.AppDatabase

/**
 * Schema of AppDatabase version 1: the Favorite and LogKQI tables, as their entities declare
 * them, plus Room's master table that keeps the identity hash.
 */
class AppDatabaseOpenDelegate(private val database: AppDatabase) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        // With IF NOT EXISTS, an existing table is kept as it is and is not recreated or checked
        // here.
        connection.execSQL(CREATE_FAVORITE)
        connection.execSQL(CREATE_LOG_KQI)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Because the row id is fixed, INSERT OR REPLACE always overwrites the same single row
        // instead of adding a new one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Only the two entity tables are dropped, and room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Favorite`")
        connection.execSQL("DROP TABLE IF EXISTS `LogKQI`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Invalidation tracking has to start on the open connection so that observers of these
        // tables hear about later writes.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // FTS sync triggers are removed before migrations run so that they do not fire while
        // tables change.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Compares each table found in the file with the one the entities describe; the first
     * difference makes the schema invalid.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val favorite = TableInfo(
            "Favorite",
            columns(
                column("id", "INTEGER", true, 1),
                column("textInput", "TEXT", false, 0),
                column("textOutput", "TEXT", false, 0),
                column("sourceLang", "TEXT", false, 0),
                column("targetLang", "TEXT", false, 0),
                column("time", "INTEGER", true, 0),
            ),
            HashSet(),
            HashSet()
        )
        val favoriteFound = TableInfo.read(connection, "Favorite")
        if (favorite != favoriteFound) {
            // The message shows both descriptions, so the differing column can be seen in it.
            return ValidationResult(false, "Favorite(com.sollano.shortdrama.data.local.db.entity.Favorite).\n Expected:\n$favorite\n Found:\n$favoriteFound")
        }
        val logKQI = TableInfo(
            "LogKQI",
            columns(
                column("id", "INTEGER", true, 1),
                column("timeStamp", "TEXT", false, 0),
                column("apiCode", "TEXT", false, 0),
                column("userId", "TEXT", false, 0),
                column("clientType", "TEXT", false, 0),
                column("languageCode", "TEXT", false, 0),
                column("countryCode", "TEXT", false, 0),
                column("httpCode", "INTEGER", true, 0),
                column("executeTime", "INTEGER", true, 0),
            ),
            HashSet(),
            HashSet()
        )
        val logKQIFound = TableInfo.read(connection, "LogKQI")
        if (logKQI != logKQIFound) {
            return ValidationResult(false, "LogKQI(com.sollano.shortdrama.data.local.db.entity.LogKQI).\n Expected:\n$logKQI\n Found:\n$logKQIFound")
        }
        return ValidationResult(true, null)
    }

    /**
     * Each column has no default value and is marked as coming from an entity, as the Column
     * constructor requires.
     */
    private fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int) =
        TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

    private fun columns(vararg list: TableInfo.Column): Map<String, TableInfo.Column> =
        list.associateByTo(HashMap()) { it.name }

    companion object {
        const val CREATE_FAVORITE =
            "CREATE TABLE IF NOT EXISTS `Favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `textInput` TEXT, `textOutput` TEXT, `sourceLang` TEXT, `targetLang` TEXT, `time` INTEGER NOT NULL)"
        const val CREATE_LOG_KQI =
            "CREATE TABLE IF NOT EXISTS `LogKQI` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `apiCode` TEXT, `userId` TEXT, `clientType` TEXT, `languageCode` TEXT, `countryCode` TEXT, `httpCode` INTEGER NOT NULL, `executeTime` INTEGER NOT NULL)"

        // Stored in room_master_table on creation and checked on every open; it must change
        // whenever the schema above changes.
        const val IDENTITY_HASH = "6f1c1b0d2a4e4d3b9c0e8a7f5b2d1c34"
    }
}
