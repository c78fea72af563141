/*
 * Wires a RecyclerView with a layout manager, an optional spacing or divider decoration and an
 * adapter, and reads visible positions from linear, grid or staggered managers. Every setup
 * overload runs the same order of steps: fixed size, then layout manager, then a decoration only
 * when none is attached yet, then the adapter. A null view or a null adapter makes the call do
 * nothing. A caller-supplied manager replaces the default Custom one. When the argument is a
 * ListAdapter, Kotlin picks the ListAdapter overload as the more specific type, but it runs the
 * same steps.
 */
package com.sollano.shortdrama.widgets.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.sollano.shortdrama.R
import kotlin.jvm.JvmStatic

object RecyclerAdapterUtils {

    /**
     * GridLayoutManager also takes this first branch because it extends LinearLayoutManager. For
     * linear managers the library returns RecyclerView.NO_POSITION (-1) when nothing is visible,
     * while a null or other manager type yields 0.
     */
    @JvmStatic
    fun getFirstVisibleItemPosition(layoutManager: RecyclerView.LayoutManager?): Int {
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.findFirstVisibleItemPosition()
        }
        if (layoutManager is StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate a spanCount-sized array, and only the span-0
            // entry is returned; positions [4, 3] give 4.
            val firstItems = layoutManager.findFirstVisibleItemPositions(null)
            return if (firstItems == null || firstItems.isEmpty()) {
                0
            } else {
                firstItems[0]
            }
        }
        return 0
    }

    /**
     * Uses the same dispatch as getFirstVisibleItemPosition but counts only fully visible items.
     * For staggered managers it returns span 0's entry, so [9, 10] gives 9, and an unsupported or
     * null manager gives 0.
     */
    @JvmStatic
    fun getLastCompletelyVisibleItemPosition(layoutManager: RecyclerView.LayoutManager?): Int {
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.findLastCompletelyVisibleItemPosition()
        }
        if (layoutManager is StaggeredGridLayoutManager) {
            val lastItems = layoutManager.findLastCompletelyVisibleItemPositions(null)
            return if (lastItems == null || lastItems.isEmpty()) {
                0
            } else {
                lastItems[0]
            }
        }
        return 0
    }

    /**
     * spanCount feeds both the default manager and the spacing decoration. resIdSpacing is a
     * dimension resource id, and 0 or less skips spacing entirely.
     */
    @JvmStatic
    fun setupGridRecycler(
        recyclerView: RecyclerView?,
        gridLayoutManager: GridLayoutManager?,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
        spanCount: Int,
        resIdSpacing: Int,
        includeEdge: Boolean
    ) {
        if (recyclerView != null && adapter != null) {
            // A caller-supplied GridLayoutManager keeps its own span count, while the decoration
            // below is built from the spanCount argument, not from that manager.
            val layoutManager = gridLayoutManager ?: CustomGridLayoutManager(recyclerView.context, spanCount)
            // Tells RecyclerView that changes to adapter content do not change its own size, so
            // item updates need not relayout the view itself.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            // Checking for existing decorations keeps repeated setup calls on the same view from
            // stacking gaps. Any decoration already attached, even an unrelated one, also
            // suppresses this one.
            if (recyclerView.itemDecorationCount <= 0 && resIdSpacing > 0) {
                // getDimensionPixelOffset truncates to whole pixels, so 5dp at density 2.625 gives
                // 13.
                val itemSpace = recyclerView.context.resources.getDimensionPixelOffset(resIdSpacing)
                val gridDecoration = GridItemDecoration(spanCount, itemSpace, includeEdge)
                recyclerView.addItemDecoration(gridDecoration)
            }
            // The adapter is attached last, so the first layout pass already has the manager and
            // decoration in place.
            recyclerView.adapter = adapter
        }
    }

    /**
     * With addDecoration set, the divider is always R.drawable.divider_horiz built with true as
     * its third argument. The resDivider overloads accept any drawable id instead.
     */
    @JvmStatic
    fun setupHorizontalRecycler(
        recyclerView: RecyclerView?,
        linearLayoutManager: LinearLayoutManager?,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
        addDecoration: Boolean
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager =
                linearLayoutManager ?: CustomLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && addDecoration) {
                val linearDecoration =
                    LinearItemDecoration(recyclerView.context, R.drawable.divider_horiz, true)
                recyclerView.addItemDecoration(linearDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * Unlike the horizontal variant, this decoration is built from R.drawable.divider_vert without
     * the third boolean argument.
     */
    @JvmStatic
    fun setupVerticalRecycler(
        recyclerView: RecyclerView?,
        linearLayoutManager: LinearLayoutManager?,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
        addDecoration: Boolean
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager =
                linearLayoutManager ?: CustomLinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && addDecoration) {
                val linearDecoration =
                    LinearItemDecoration(recyclerView.context, R.drawable.divider_vert)
                recyclerView.addItemDecoration(linearDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    // ListAdapter
    @JvmStatic
    fun <T> setupGridRecycler(
        recyclerView: RecyclerView?,
        gridLayoutManager: GridLayoutManager?,
        adapter: ListAdapter<T, RecyclerView.ViewHolder>?,
        spanCount: Int,
        resIdSpacing: Int,
        includeEdge: Boolean
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager = gridLayoutManager ?: CustomGridLayoutManager(recyclerView.context, spanCount)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && resIdSpacing > 0) {
                val itemSpace = recyclerView.context.resources.getDimensionPixelOffset(resIdSpacing)
                val gridDecoration = GridItemDecoration(spanCount, itemSpace, includeEdge)
                recyclerView.addItemDecoration(gridDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * resDivider is a drawable resource id, and 0 or less means no divider. The decoration gets
     * true as its third argument, as in the boolean horizontal overload.
     */
    @JvmStatic
    fun setupHorizontalRecycler(
        recyclerView: RecyclerView?,
        linearLayoutManager: LinearLayoutManager?,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
        resDivider: Int
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager =
                linearLayoutManager ?: CustomLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && resDivider > 0) {
                val linearDecoration =
                    LinearItemDecoration(recyclerView.context, resDivider, true)
                recyclerView.addItemDecoration(linearDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * Unlike the boolean vertical overload, this one passes true as the decoration's third
     * argument along with the caller's drawable.
     */
    @JvmStatic
    fun setupVerticalRecycler(
        recyclerView: RecyclerView?,
        linearLayoutManager: LinearLayoutManager?,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
        resDivider: Int
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager =
                linearLayoutManager ?: CustomLinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && resDivider > 0) {
                val linearDecoration =
                    LinearItemDecoration(recyclerView.context, resDivider, true)
                recyclerView.addItemDecoration(linearDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * This is the ListAdapter form of the boolean horizontal setup, with the same fixed divider
     * and the same true argument.
     */
    @JvmStatic
    fun <T> setupHorizontalRecycler(
        recyclerView: RecyclerView?,
        linearLayoutManager: LinearLayoutManager?,
        adapter: ListAdapter<T, RecyclerView.ViewHolder>?,
        addDecoration: Boolean
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager =
                linearLayoutManager ?: CustomLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && addDecoration) {
                val linearDecoration =
                    LinearItemDecoration(recyclerView.context, R.drawable.divider_horiz, true)
                recyclerView.addItemDecoration(linearDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * This is the ListAdapter form of the boolean vertical setup, and it also omits the third
     * decoration argument.
     */
    @JvmStatic
    fun <T> setupVerticalRecycler(
        recyclerView: RecyclerView?,
        linearLayoutManager: LinearLayoutManager?,
        adapter: ListAdapter<T, RecyclerView.ViewHolder>?,
        addDecoration: Boolean
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager =
                linearLayoutManager ?: CustomLinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && addDecoration) {
                val linearDecoration =
                    LinearItemDecoration(recyclerView.context, R.drawable.divider_vert)
                recyclerView.addItemDecoration(linearDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    @JvmStatic
    fun <T> setupHorizontalRecycler(
        recyclerView: RecyclerView?,
        linearLayoutManager: LinearLayoutManager?,
        adapter: ListAdapter<T, RecyclerView.ViewHolder>?,
        resDivider: Int
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager =
                linearLayoutManager ?: CustomLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && resDivider > 0) {
                val linearDecoration =
                    LinearItemDecoration(recyclerView.context, resDivider, true)
                recyclerView.addItemDecoration(linearDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

    @JvmStatic
    fun <T> setupVerticalRecycler(
        recyclerView: RecyclerView?,
        linearLayoutManager: LinearLayoutManager?,
        adapter: ListAdapter<T, RecyclerView.ViewHolder>?,
        resDivider: Int
    ) {
        if (recyclerView != null && adapter != null) {
            val layoutManager =
                linearLayoutManager ?: CustomLinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            if (recyclerView.itemDecorationCount <= 0 && resDivider > 0) {
                val linearDecoration =
                    LinearItemDecoration(recyclerView.context, resDivider, true)
                recyclerView.addItemDecoration(linearDecoration)
            }
            recyclerView.adapter = adapter
        }
    }

}
