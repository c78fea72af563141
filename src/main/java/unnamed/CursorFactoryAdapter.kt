/*
 * A cursor factory whose behaviour is fixed by kind. Kind 0 treats target as a SupportSQLiteQuery,
 * binds its arguments into the framework SQLiteQuery, then returns a plain SQLiteCursor. Any other
 * kind passes all four arguments to target as a CursorFactoryFunction. A target of the wrong type
 * throws ClassCastException.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class CursorFactoryAdapter(private val target: Any?, private val kind: Int) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        sQLiteDatabase: SQLiteDatabase?,
        sQLiteCursorDriver: SQLiteCursorDriver?,
        string: String?,
        sQLiteQuery: SQLiteQuery?
    ): Cursor? =
        when (kind) {
            // Binds the query's arguments to the compiled program before creating the cursor.
            0 -> {
                // Wrapping the same SQLiteQuery means the bindings land on the query this cursor
                // runs. A null query throws NullPointerException.
                val program = FrameworkSQLiteProgram(sQLiteQuery!!)
                (target as SupportSQLiteQuery).bindTo(program)
                SQLiteCursor(sQLiteCursorDriver, string, sQLiteQuery)
            }

            else -> (target as CursorFactoryFunction)
                .invoke(sQLiteDatabase, sQLiteCursorDriver, string, sQLiteQuery) as Cursor?
        }
}
