package com.sollano.shortdrama.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollano.shortdrama.databinding.ItemEmptyBinding

/**
 * The holder of a row that shows nothing (a null item or a view type the adapter doesn't draw).
 * A BaseViewHolder, so adapters whose holders are BaseViewHolders can return it too.
 */
class EmptyViewHolder(view: View) : BaseViewHolder(view) {

    constructor(parent: ViewGroup) : this(
        ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).root as View
    )
}
