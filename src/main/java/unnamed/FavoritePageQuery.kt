/*
 * Reads Favorite rows from a prepared statement into entities. FavoritePageQuery binds a limit and
 * an offset and hands its statement to readFavorites, as the table-wide read elsewhere does. The
 * statement is closed by use once the rows are read.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.sollano.shortdrama.data.local.db.entity.Favorite

/**
 * One page of Favorite rows. pageIndex is the row offset and pageSize the row count, as in the
 * DAO's query.
 */
class FavoritePageQuery(private val pageIndex: Int, private val pageSize: Int) :
    (SQLiteConnection) -> MutableList<Favorite> {
    override fun invoke(connection: SQLiteConnection): MutableList<Favorite> =
        connection.prepare("SELECT * FROM Favorite LIMIT ? OFFSET ?").use { statement ->
            statement.bindLong(1, pageSize.toLong())
            // LIMIT is bound before OFFSET because that is their order in the SQL. For example,
            // pageSize 10 with pageIndex 20 returns rows 21 to 30.
            statement.bindLong(2, pageIndex.toLong())
            readFavorites(statement)
        }
}

/**
 * Every remaining row of a SELECT * FROM Favorite statement, in order.
 */
fun readFavorites(statement: SQLiteStatement): MutableList<Favorite> {
    // Column indices are looked up once, before the loop. A missing column throws here rather than
    // giving a wrong read.
    val id = getColumnIndexOrThrow(statement, "id")
    val textInput = getColumnIndexOrThrow(statement, "textInput")
    val textOutput = getColumnIndexOrThrow(statement, "textOutput")
    val sourceLang = getColumnIndexOrThrow(statement, "sourceLang")
    val targetLang = getColumnIndexOrThrow(statement, "targetLang")
    val time = getColumnIndexOrThrow(statement, "time")
    val result = mutableListOf<Favorite>()
    // Each step moves to the next row until none remain, so a query with no rows gives an empty
    // list.
    while (statement.step()) {
        result.add(
            Favorite(
                statement.getLong(id).toInt(),
                if (statement.isNull(textInput)) null else statement.getText(textInput),
                if (statement.isNull(textOutput)) null else statement.getText(textOutput),
                if (statement.isNull(sourceLang)) null else statement.getText(sourceLang),
                if (statement.isNull(targetLang)) null else statement.getText(targetLang),
                statement.getLong(time)
            )
        )
    }
    return result
}
