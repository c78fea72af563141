/*
 * Adapter over an item list that can show one extra status row: a loading or end-of-data row after
 * the items, or a single no-data row in place of them. Subclasses supply the item holders and
 * binding, and the setters switch the status and refresh every row.
 */
package com.sollano.shortdrama.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(
    protected val items: List<T>,
) : RecyclerView.Adapter<VH>() {

    private val loadingViewType = 1
    private val noDataViewType = 2
    private val endDataViewType = 3

    private var loading: Boolean = false
    private var noData: Boolean = false
    private var endData: Boolean = false

    override fun getItemCount(): Int {
        // noData takes precedence over the other flags: the list then shows one row whatever items
        // holds.
        if (noData) return 1 // Trả về 1 item đại diện cho NoDataView
        val baseCount = items.size
        // endData is checked before loading; with 10 items and either flag set, the count is 11
        // and position 10 is the status row.
        return if (endData) baseCount + 1 // Thêm một mục cho EndDataView
        else if (loading) baseCount + 1 // Thêm một mục cho LoadingView
        else baseCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            noData -> noDataViewType
            // Only the slot just past the last item gets a status type, and item rows always
            // report type 0.
            endData && position == items.size -> endDataViewType
            loading && position == items.size -> loadingViewType
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Status rows are static layouts, so only type 0 is bound, and items[position] stays in
        // range because status rows sit at or past items.size.
        if (getItemViewType(position) == 0) onBindItemViewHolder(
            holder,
            items[position],
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            // onCreateItemViewHolder only ever receives type 0, since getItemViewType returns no
            // other item type.
            0 -> onCreateItemViewHolder(parent, viewType)
            loadingViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
                LoadingViewHolder(view) as VH
            }

            endDataViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_end_data, parent, false)
                EndDataViewHolder(view) as VH
            }

            noDataViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_no_data, parent, false)
                NoDataViewHolder(view) as VH
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    abstract fun onBindItemViewHolder(holder: VH, item: T, position: Int)
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH


    // Phương thức để bật/tắt trạng thái của CardView loading
    fun setLoading(isLoading: Boolean) {
        // Each setter clears the other two flags, so at most one status is set at a time.
        loading = isLoading
        noData = false
        endData = false
        notifyDataSetChanged()
    }

    // Phương thức để bật/tắt trạng thái End data
    fun setEndData(isEndData: Boolean) {
        endData = isEndData
        loading = false
        noData = false
        notifyDataSetChanged()
    }

    // Phương thức để bật/tắt trạng thái No data
    fun setNoData(isNoData: Boolean) {
        noData = isNoData
        loading = false
        endData = false
        notifyDataSetChanged()
    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class EndDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
