package unnamed

import androidx.sqlite.SQLiteConnection
import com.sollano.shortdrama.data.local.db.dao.FavoriteDao_Impl
import com.sollano.shortdrama.data.local.db.entity.Favorite

/**
 * A list of Favorites written through the DAO: kind 0 inserts them and returns their row ids in
 * list order; kind 1 empties the table first and returns Unit. The caller's transaction covers
 * both steps.
 */
class FavoriteListOperation(
    private val dao: FavoriteDao_Impl,
    private val favorites: List<Favorite>,
    private val kind: Int
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        0 -> dao.__insertionAdapterOfFavorite.insertAndReturnIdsList(connection, favorites)
        else -> {
            CateTitleSelector(11).invoke(connection)
            dao.__insertionAdapterOfFavorite.insert(connection, favorites)
        }
    }
}
