/*
 * Shows a titled block of up to two recommended films from a TabHomeModel, each in its own
 * included item layout. bindData toggles the title and the whole block, then passes listContent
 * entries 0 and 1 to bindDataItem, so later entries are never shown. Taps on the title and on
 * items go to the optional HomeAdapterListener. Item taps also log a click_item_home_recommend
 * analytics event first.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderRecommendBinding
import com.sollano.shortdrama.databinding.ItemHomeRecommendBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.setLabelFilm
import com.sollano.shortdrama.utils.setTotalViewFilm
import com.sollano.shortdrama.utils.visible

class RecommendedHolder(val binding: HolderRecommendBinding, val listener: HomeAdapterListener?) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: TabHomeModel?) {
        binding.apply {
            if (!TextUtils.isEmpty(data?.title)) {
                tvTitle.visible()
                tvTitle.text = data?.title
            } else {
                tvTitle.gone()
            }
            // This listener is set even when the title is gone or data is null, and the null data
            // is passed through as is.
            tvTitle.setOnClickListener {
                listener?.onClickTitle(it, data)
            }

            // A null or empty list hides the whole block, including the title.
            if (CollectionUtils.isNotEmpty(data?.listContent)) {
                root.visible()
                // getOrNull avoids index errors, so with a single film the second slot gets null
                // and is made invisible.
                val fItem = data?.listContent?.getOrNull(0)
                bindDataItem(layoutItem1, fItem)

                val sItem = data?.listContent?.getOrNull(1)
                bindDataItem(layoutItem2, sItem)
            } else {
                root.gone()
            }
        }
    }

    private fun bindDataItem(binding: ItemHomeRecommendBinding, data: MovieInfo?) {
        if (data == null) {
            // Invisible rather than gone, so the empty slot still takes up its space in the
            // layout.
            binding.root.invisible()
        } else {
            binding.root.visible()
            binding.tvTitle.text = data.filmName
            ImageLoader.loadCoverVideo(binding.ivCover, data.imageHome)
            binding.tvLabel.setLabelFilm(data.labelType, data.labelTitle)
            binding.tvTotalView.setTotalViewFilm(data.totalView, binding.bgTotalView)
        }

        // The listener is replaced on every bind so it reports the current data, which may be null
        // for an empty slot.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FirebaseAnalyticsUtil.clickMedia("click_item_home_recommend", data, "home_recommend")
                listener?.onClickItem(v, data)
            }
        })
    }
}
