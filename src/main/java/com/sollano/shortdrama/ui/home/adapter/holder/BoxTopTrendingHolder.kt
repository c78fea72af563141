/*
 * Binds one home section into a row made of an optional title and a nested list. bindData shows
 * the title only when it is non-empty. It passes the section's listContent to the nested recycler,
 * but only when that recycler's adapter is a VideoAdapter. Taps on the title area go to the
 * listener together with the section.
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

class BoxTopTrendingHolder(val binding: HolderHomeWatchingBinding, val listener: HomeAdapterListener?) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TYPE_DEFAULT = 0
    }

    fun bindData(data: TabHomeModel?) {
        // Setup data title
        if (!TextUtils.isEmpty(data?.title)) {
            visible(binding.tvTitle)
            binding.tvTitle.text = data?.title
        } else gone(binding.tvTitle)
        // Setup recycler
        if (binding.recyclerView.adapter is VideoAdapter) {
            ((binding.recyclerView.adapter) as VideoAdapter).updateItems(data?.listContent)
        }
        // Set again on every bind, so a recycled holder reports its current section rather than an
        // earlier one.
        binding.layoutTitle.setOnClickListener { listener?.onClickTitle(it, data) }
    }
}
