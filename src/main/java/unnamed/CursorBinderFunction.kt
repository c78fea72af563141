/*
 * Runs one of three actions picked by kind, casting target and the untyped arguments to what that
 * action needs. Kind 0 copies four filter strings onto a FilterActivity's view model and refreshes
 * it. Kind 1 binds a SupportSQLiteQuery's arguments into a framework query and wraps that query in
 * a SQLiteCursor. Any other kind starts FilterActivity from a TabHomeFragment's activity with the
 * same four strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import com.sollano.shortdrama.ui.search.filter.FilterActivity
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import kotlin.jvm.functions.Function4

/**
 * Shared [Function4] for several callbacks, chosen by [kind]:
 * 0 applies the selected filters to a [FilterActivity], 1 binds a query and creates its cursor,
 * any other value opens [FilterActivity] from a [TabHomeFragment].
 */
class CursorBinderFunction(
    private val target: Any,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                val filmType = p1 as String?
                val cateId = p2 as String?
                val yearRelease = p3 as String?
                val language = p4 as String?
                (target as FilterActivity).apply {
                    // All four fields are assigned before onRefreshData and countActiveFilters
                    // run, so both calls see the complete new selection.
                    viewModel.filmType = filmType
                    viewModel.cateId = cateId
                    viewModel.yearRelease = yearRelease
                    viewModel.language = language
                    viewModel.onRefreshData()
                    viewModel.countActiveFilters()
                }
                Unit
            }
            1 -> {
                // p1 is not read in this branch.
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                (target as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
                SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val filmType = p1 as String?
                val cateId = p2 as String?
                val yearRelease = p3 as String?
                val language = p4 as String?
                FilterActivity.Companion.start(
                    (target as TabHomeFragment).requireActivity(),
                    filmType,
                    cateId,
                    yearRelease,
                    language,
                )
                Unit
            }
        }
    }
}
