/*
 * Builds Room's delete and update statements for one Favorite and binds its values into them. The
 * kind chosen at construction selects both the SQL and the binding, so the two must stay in step.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.sollano.shortdrama.data.local.db.entity.Favorite

/**
 * Favorite rows matched by id: kind 0 deletes the row, any other kind rewrites all its columns.
 */
class DaoDeleteUpdateAdapter(private val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String = if (kind == 0) {
        "DELETE FROM `Favorite` WHERE `id` = ?"
    } else {
        "UPDATE OR ABORT `Favorite` SET `id` = ?,`textInput` = ?,`textOutput` = ?,`sourceLang` = ?,`targetLang` = ?,`time` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        val favorite = entity as Favorite
        if (kind == 0) {
            statement.bindLong(1, favorite.id.toLong())
        } else {
            // This fills indices 1 to 6, with the id going into SET `id`. Index 7 is the WHERE id,
            // so an unchanged id updates the same row in place.
            bindFavorite(statement, favorite)
            statement.bindLong(7, favorite.id.toLong())
        }
    }
}
