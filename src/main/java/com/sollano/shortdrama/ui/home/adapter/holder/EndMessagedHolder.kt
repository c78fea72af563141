/*
 * Wraps the end-message layout binding as a holder with no binding logic.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.HolderEndMessageBinding

class EndMessagedHolder(val binding: HolderEndMessageBinding) : RecyclerView.ViewHolder(binding.root)
