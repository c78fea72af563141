package com.sollano.shortdrama.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemEmptyBinding

/**
 * The holder of a row that shows nothing (a null item or a view type the adapter doesn't draw).
 */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).root as View
    )
}
