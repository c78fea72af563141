package com.sollano.shortdrama.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemReportMovieBinding

/**
 * Keeps the reason row binding so the report adapter reaches its views directly.
 */
class ReportViewHolder(val binding: ItemReportMovieBinding) : RecyclerView.ViewHolder(binding.root)
