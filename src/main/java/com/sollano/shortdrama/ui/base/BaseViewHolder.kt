package com.sollano.shortdrama.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The item last bound, for listeners set once per holder to read at click time.
     */
    var mModel: Any? = null

    /**
     * BaseAdapterAsyncDiff passes the item at position. The default keeps it in mModel.
     */
    open fun onBind(position: Int, model: Any?) {
        mModel = model
    }
}
