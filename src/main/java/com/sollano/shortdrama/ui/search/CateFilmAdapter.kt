/*
 * Renders a list of mixed items as plain title rows: a String item is shown as it is, a
 * CategoryModel shows its cateName, and any other value, including null, leaves the title empty.
 * There is one row type and no click handling.
 */
package com.sollano.shortdrama.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.data.model.CategoryModel
import com.sollano.shortdrama.databinding.ItemSearchCateFilmBinding
import com.sollano.shortdrama.ui.base.BaseAdapter

class CateFilmAdapter : BaseAdapter<Any, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            holder.bindData(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(
            ItemSearchCateFilmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ItemHolder(private val binding: ItemSearchCateFilmBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(model: Any?) {
            with(binding) {
                // The when must produce text for every case, so the else branch blanks the title
                // rather than keeping text left from the item this recycled view showed before.
                tvTitle.text = when (model) {
                    is String -> {
                        model
                    }

                    is CategoryModel -> {
                        model.cateName
                    }

                    else -> ""
                }
            }
        }
    }

}
