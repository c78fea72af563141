/*
 * Binds one home-feed section into a row with an optional title and up to two recommendation
 * cards. bindData hides the whole row when the section has no content. Otherwise it hands the
 * first and second entries to bindItem. A missing second entry leaves that card invisible but
 * still taking up space. Each card click is logged to analytics and then passed to the shared
 * HomeAdapterListener.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderYouMightLikeBinding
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

class YouMightLikeHolder(val binding: HolderYouMightLikeBinding, val listener: HomeAdapterListener?) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Fills one card, making it invisible rather than gone when info is null so the two-card
     * layout keeps its width; the click listener is attached in both branches, so it can log and
     * forward a null info.
     */
    fun bindItem(binding: ItemHomeRecommendBinding, info: MovieInfo?) {
        if (info == null) {
            binding.root.invisible()
        } else {
            binding.root.visible()
            binding.tvTitle.text = info.filmName

            ImageLoader.loadCoverVideo(binding.ivCover, info.imageHome)

            binding.tvLabel.setLabelFilm(info.labelType, info.labelTitle)
            binding.tvTotalView.setTotalViewFilm(info.totalView, binding.bgTotalView)
        }

        binding.root.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickMedia("click_item_home_you_might_like", info, "home_you_might_like")
                listener?.onClickItem(view, info)
            }
        })

    }

    fun bindData(model: TabHomeModel?) {
        // TextUtils.isEmpty treats both a null model and a null or empty title as empty, so the
        // title is gone in each case.
        if (TextUtils.isEmpty(model?.title)) {
            binding.tvTitle.gone()
        } else {
            binding.tvTitle.visible()
            binding.tvTitle.text = model?.title
        }

        binding.tvTitle.setOnClickListener {
            listener?.onClickTitle(it, model)
        }

        // For example, a section with one movie binds it to the first card and hides the second,
        // and one with five movies shows only the first two.
        if (CollectionUtils.isNotEmpty(model?.listContent)) {
            binding.root.visible()

            val layoutItem1 = binding.layoutItem1
            val info1 = model?.listContent?.getOrNull(0)

            bindItem(layoutItem1, info1)

            val info2 = model?.listContent?.getOrNull(1)

            bindItem(binding.layoutItem2, info2)
        } else {
            binding.root.gone()
        }
    }
}
