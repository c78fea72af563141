package com.sollano.shortdrama.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * BaseAdapterAsyncDiff passes the item at position. The default ignores it.
     */
    open fun onBind(position: Int, model: Any?) {

    }
}
