package unnamed

import androidx.sqlite.SQLiteConnection
import com.sollano.shortdrama.data.local.db.dao.LogKQIDao_Impl
import com.sollano.shortdrama.data.local.db.entity.LogKQI

/**
 * A LogKQI row inserted through the DAO's adapter; returns its row id. The DAO hands it index
 * 11, its insert task.
 */
class IndexedTask(
    private val index: Int,
    private val dao: LogKQIDao_Impl,
    private val log: LogKQI
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long =
        dao.__insertionAdapterOfLogKQI.insertAndReturnId(connection, log)
}
