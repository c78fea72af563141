/*
 * Binds a continue-watching home section: shows the title only when it is non-empty, passes the
 * watching list to the nested adapter when that adapter is a ContinueWatchingAdapter, and sets a
 * title click handler built from this holder and the model.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeWatchingBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.ContinueWatchingAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import unnamed.TitleClickListener

class WatchingHolder(val binding: HolderHomeWatchingBinding, val listener: HomeAdapterListener?) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_WATCHING = 0
    }

    fun bindData(data: TabHomeModel?) {
        val isTitleEmpty = TextUtils.isEmpty(data?.title)
        if (!isTitleEmpty) {
            binding.tvTitle.visible()
            // The more icon is hidden whether or not there is a title.
            binding.ivMore.gone()
            binding.tvTitle.text = data?.title
        } else {
            binding.tvTitle.gone()
            binding.ivMore.gone()
        }
        (binding.recyclerView.adapter as? ContinueWatchingAdapter)?.updateItems(data?.listWatching)
        binding.layoutTitle.setOnClickListener(TitleClickListener(8, this, data))
    }
}
