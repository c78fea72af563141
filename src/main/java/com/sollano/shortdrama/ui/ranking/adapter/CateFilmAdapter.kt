/*
 * Shows a list of plain strings as rows, each inflated from ItemHomeCateFilmBinding with the
 * string in tvTitle. FilmsAdapter uses it for the label strip under each ranking film.
 */
package com.sollano.shortdrama.ui.ranking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemHomeCateFilmBinding
import com.sollano.shortdrama.ui.base.BaseAdapter

class CateFilmAdapter : BaseAdapter<String, RecyclerView.ViewHolder>() {
    inner class ItemHolder(val binding : ItemHomeCateFilmBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindData(model : String?) {
            binding.tvTitle.text = model
        }
    }

    /**
     * Set to true for this adapter. FilmsAdapter replaces the whole label list through updateItems
     * on every bind.
     */
    override var enableDiffUtil: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ItemHolder, so this check always passes. A null
        // item leaves the title empty.
        if (holder is ItemHolder) {
            holder.bindData(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeCateFilmBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(binding)
    }
}
