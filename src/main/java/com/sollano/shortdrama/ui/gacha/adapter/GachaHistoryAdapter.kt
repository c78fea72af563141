/*
 * Shows gacha spin history rows. A position whose item is null gets ITEM_EMPTY and an
 * EmptyViewHolder, and any other item gets a GachaHistoryViewHolder that shows its image,
 * description and spin time.
 */
package com.sollano.shortdrama.ui.gacha.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.data.model.GachaHistoryModel
import com.sollano.shortdrama.databinding.ItemGachaHistoryBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder

import unnamed.GachaHistoryViewHolder

class GachaHistoryAdapter : BaseAdapter<GachaHistoryModel, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null){
            ITEM_NORMAL
        }else{
            ITEM_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // Both checks are needed: the empty holder has nothing to bind, and the model is read
        // again here because getItem may return null.
        if (holder is GachaHistoryViewHolder && model != null) {
            holder.binding.apply {
                ImageLoader.loadImageGachaHistory(ivGacha , model.imageUrl)
                tvGacha.text = model.desc
                // spinDate is read as epoch milliseconds. A missing date shows the current time,
                // formatted as day/month/year with a 24-hour clock.
                tvDateTime.text = TimeUtils.millis2String(model.spinDate?.toLong() ?: System.currentTimeMillis() ,"dd/MM/yyyy HH:mm")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_NORMAL -> {
                val binding = ItemGachaHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GachaHistoryViewHolder(binding)
            }

            else -> {
                EmptyViewHolder(parent)
            }
        }
    }
    
}
