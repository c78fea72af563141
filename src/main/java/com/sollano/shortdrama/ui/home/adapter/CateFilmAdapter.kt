/*
 * Lists CategoryModel entries as single-text rows in a RecyclerView. onCreateViewHolder builds
 * each row as an ItemHolder and onBindViewHolder fills it from getItem. BuzzWorthyAdapter passes
 * one of these per movie slot.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.CategoryModel
import com.sollano.shortdrama.databinding.ItemHomeCateFilmBinding
import com.sollano.shortdrama.ui.base.BaseAdapter

class CateFilmAdapter :
    BaseAdapter<CategoryModel, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            holder.bindData(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(ItemHomeCateFilmBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override var enableDiffUtil: Boolean = true

    inner class ItemHolder(val binding: ItemHomeCateFilmBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null model sets the title to null, which clears any text left over from a recycled
         * row.
         */
        fun bindData( model: CategoryModel?) {
            binding.tvTitle.text = model?.cateName
        }
    }
}
