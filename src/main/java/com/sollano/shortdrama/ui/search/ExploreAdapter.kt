/*
 * Lists Explore entries as tappable title rows that report the tapped entry to a
 * SearchAdapter.SearchAdapterListener. Each bind sets the title from the entry's name and installs
 * a fresh single-click handler, so a recycled row reports the entry it currently shows.
 */
package com.sollano.shortdrama.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.data.api.response.Explore
import com.sollano.shortdrama.databinding.ItemSearchExploreBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter

class ExploreAdapter(val listener: SearchAdapter.SearchAdapterListener?) :
    BaseAdapter<Explore, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            holder.bindData(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            ItemSearchExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ItemHolder(private val binding: ItemSearchExploreBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(model: Explore?) {
            with(binding) {
                tvTitle.text = model?.name
                // The handler captures the model from this bind, which may be null, and passes it
                // to clickContentSearch; when the adapter's listener is null, taps do nothing.
                root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        listener?.clickContentSearch(model)
                    }
                })
            }
        }

    }

}
