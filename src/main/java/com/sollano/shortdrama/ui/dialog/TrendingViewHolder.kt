/*
 * Holds an ItemTrendingBinding so trending rows can reach their views directly.
 */
package com.sollano.shortdrama.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemTrendingBinding

class TrendingViewHolder(val binding: ItemTrendingBinding) : RecyclerView.ViewHolder(binding.root)
