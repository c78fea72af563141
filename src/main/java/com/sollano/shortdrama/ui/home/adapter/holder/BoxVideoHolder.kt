/*
 * Binds one home section into a row made of an optional title, a more icon and a nested list. The
 * more icon appears only when a title is shown and the section's type is 2. The section's
 * listContent goes to the nested recycler only when its adapter is a VideoAdapter. Taps on the
 * title area go to the listener together with the section.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeWatchingBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.VideoAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class BoxVideoHolder(val binding: HolderHomeWatchingBinding, val listener: HomeAdapterListener?) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TYPE_DEFAULT = 0
    }

    fun bindData(data: TabHomeModel?) {
        // Setup data title
        if (!TextUtils.isEmpty(data?.title)) {
            visible(binding.tvTitle)
            // ivMore is shown only for a type-2 box with a title. Otherwise it is hidden.
            if (data?.type == 2) {
                visible(binding.ivMore)
            } else {
                gone(binding.ivMore)
            }

            binding.tvTitle.text = data?.title
        } else {
            // Without a title, the more icon is hidden too, whatever the section type is.
            gone(binding.tvTitle)
            gone(binding.ivMore)
        }
        // Setup recycler
        if (binding.recyclerView.adapter is VideoAdapter) {
            ((binding.recyclerView.adapter) as VideoAdapter).updateItems(data?.listContent)
        }
        // Set again on every bind, so a recycled holder reports its current section.
        binding.layoutTitle.setOnClickListener { listener?.onClickTitle(it, data) }
    }
}
