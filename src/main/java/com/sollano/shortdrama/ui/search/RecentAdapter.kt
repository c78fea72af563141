/*
 * Shows recent search strings as tappable rows; tapping a row hands its string back through
 * clickContentSearch, the same callback ExploreAdapter uses, so that listener receives either a
 * String or an Explore and has to tell them apart.
 */
package com.sollano.shortdrama.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.databinding.ItemSearchRecentBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter

class RecentAdapter(val listener: SearchAdapter.SearchAdapterListener?) :
    BaseAdapter<String, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            holder.bindData(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            ItemSearchRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ItemHolder(private val binding: ItemSearchRecentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(model: String?) {
            with(binding) {
                tvTitle.text = model
                // A new handler is set on every bind so a recycled view reports the string it now
                // holds rather than an earlier one; a null string is passed on unchanged.
                root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        listener?.clickContentSearch(model)
                    }
                })
            }
        }

    }

}
