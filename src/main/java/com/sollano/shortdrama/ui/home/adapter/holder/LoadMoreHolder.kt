package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.LayoutLoadMoreBinding

/**
 * Holds the load-more row's binding and has no behaviour of its own.
 */
class LoadMoreHolder(val binding: LayoutLoadMoreBinding) : RecyclerView.ViewHolder(binding.root)
