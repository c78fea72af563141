/*
 * Gives Room the insert statement for Favorite or LogKQI and binds an entity's fields to its
 * placeholders in column order. bindFavorite is shared with the update adapter, and bindTextOrNull
 * writes NULL for a null string.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.sollano.shortdrama.data.local.db.entity.Favorite
import com.sollano.shortdrama.data.local.db.entity.LogKQI

/**
 * Insert-or-replace of one table's rows: kind 0 Favorite, any other kind LogKQI. An id of 0 is
 * bound so that nullif turns it into NULL and SQLite assigns the key.
 */
class DaoInsertAdapter(private val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = if (kind == 0) {
        "INSERT OR REPLACE INTO `Favorite` (`id`,`textInput`,`textOutput`,`sourceLang`,`targetLang`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)"
    } else {
        "INSERT OR REPLACE INTO `LogKQI` (`id`,`timeStamp`,`apiCode`,`userId`,`clientType`,`languageCode`,`countryCode`,`httpCode`,`executeTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        if (kind == 0) {
            bindFavorite(statement, entity as Favorite)
        } else {
            val log = entity as LogKQI
            // Indices 1 to 9 follow the column list in the LogKQI query. Inserting or removing a
            // column means shifting every index after it.
            statement.bindLong(1, log.id.toLong())
            statement.bindTextOrNull(2, log.timeStamp)
            statement.bindTextOrNull(3, log.apiCode)
            statement.bindTextOrNull(4, log.userId)
            statement.bindTextOrNull(5, log.clientType)
            statement.bindTextOrNull(6, log.languageCode)
            statement.bindTextOrNull(7, log.countryCode)
            statement.bindLong(8, log.httpCode.toLong())
            // executeTime is bound without conversion, while httpCode is widened to a Long first.
            statement.bindLong(9, log.executeTime)
        }
    }
}

/**
 * Binds the six Favorite columns in table order, from index 1.
 */
fun bindFavorite(statement: SQLiteStatement, favorite: Favorite) {
    // In an insert, index 1 goes through nullif, so id 0 becomes NULL and SQLite picks the key. In
    // an update, the same index is the new value of `id`.
    statement.bindLong(1, favorite.id.toLong())
    statement.bindTextOrNull(2, favorite.textInput)
    statement.bindTextOrNull(3, favorite.textOutput)
    statement.bindTextOrNull(4, favorite.sourceLang)
    statement.bindTextOrNull(5, favorite.targetLang)
    statement.bindLong(6, favorite.time)
}

fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
    // Binding NULL explicitly keeps the nullable TEXT columns empty when a field is null, instead
    // of storing a string.
    if (value == null) bindNull(index) else bindText(index, value)
}
