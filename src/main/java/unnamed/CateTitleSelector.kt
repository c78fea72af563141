package unnamed

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * One-argument functions picked by kind: 11 empties the Favorite table and returns the rows
 * deleted, 12 reads every Favorite row, 13 swaps a pair (a file extension and its content type
 * become the content type and its extension).
 */
class CateTitleSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        11 -> {
            val connection = p1 as SQLiteConnection
            connection.prepare("DELETE FROM Favorite").use { it.step() }
            getTotalChangedRows(connection)
        }
        12 -> (p1 as SQLiteConnection).prepare("SELECT * FROM Favorite").use { readFavorites(it) }
        else -> (p1 as Pair<*, *>).let { it.second to it.first }
    }
}
