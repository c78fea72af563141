/*
 * A function object that runs one update on the given database with the stored arguments and
 * returns the number of affected rows.
 */
package unnamed

import android.content.ContentValues

import androidx.sqlite.db.SupportSQLiteDatabase

class UpdateQuery(
    val table: String,
    val conflictAlgorithm: Int,
    val values: ContentValues,
    val whereClause: String?,
    val whereArgs: Array<Any?>?
) : (SupportSQLiteDatabase) -> Int {

    override fun invoke(db: SupportSQLiteDatabase): Int {
        return db.update(table, conflictAlgorithm, values, whereClause, whereArgs)
    }
}
