package unnamed

import androidx.sqlite.SQLiteConnection
import com.sollano.shortdrama.data.local.db.dao.FavoriteDao_Impl
import com.sollano.shortdrama.data.local.db.entity.Favorite

/**
 * One Favorite written through the DAO's adapters: kind 0 inserts and returns the row id, 1
 * deletes and 2 updates, each returning the number of rows changed.
 */
class FavoriteOperation(
    private val dao: FavoriteDao_Impl,
    private val favorite: Favorite,
    private val kind: Int
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        0 -> dao.__insertionAdapterOfFavorite.insertAndReturnId(connection, favorite)
        1 -> dao.__deletionAdapterOfFavorite.handle(connection, favorite)
        else -> dao.__updateAdapterOfFavorite.handle(connection, favorite)
    }
}
