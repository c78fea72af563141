/*
 * Renders the home screen as a list of TabHomeModel sections, each shown by a holder chosen from
 * its type. getItemViewType combines the section's type with whether listWatching or listContent
 * has entries and returns a view type, falling back to ITEM_EMPTY. onCreateViewHolder maps that
 * view type to a holder class that receives the shared HomeAdapterListener, and unmatched types
 * get an EmptyViewHolder. onBindViewHolder picks its branch by holder class, not by view type, and
 * hands bindData either the whole section or one of its lists. Four lazily created
 * RecycledViewPools are shared by the nested lists of matching holders.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderBannerBinding
import com.sollano.shortdrama.databinding.HolderEndMessageBinding
import com.sollano.shortdrama.databinding.HolderHomeBestNewBinding
import com.sollano.shortdrama.databinding.HolderHomeBuzzWorthyBinding
import com.sollano.shortdrama.databinding.HolderHomeCategoryBinding
import com.sollano.shortdrama.databinding.HolderHomeConditionBinding
import com.sollano.shortdrama.databinding.HolderHomeNewReleaseBinding
import com.sollano.shortdrama.databinding.HolderHomeTrendingBinding
import com.sollano.shortdrama.databinding.HolderHomeWatchingBinding
import com.sollano.shortdrama.databinding.HolderHomeWithCoverBinding
import com.sollano.shortdrama.databinding.HolderLimitedDiscountBinding
import com.sollano.shortdrama.databinding.HolderLimitedFreeBinding
import com.sollano.shortdrama.databinding.HolderNewForYouBinding
import com.sollano.shortdrama.databinding.HolderRecommendBinding
import com.sollano.shortdrama.databinding.HolderYouMightLikeBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBannerHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBannerNewHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBestNewHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBuzzWorthyHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxCategoryHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxCategoryWithCoverHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxConditionHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxLimitedDiscountHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxLimitedFreeHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxNewForYouHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxNewReleaseHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxTrendingHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxWatchingHolder
import com.sollano.shortdrama.ui.home.adapter.holder.EndMessagedHolder
import com.sollano.shortdrama.ui.home.adapter.holder.RecommendedHolder
import com.sollano.shortdrama.ui.home.adapter.holder.YouMightLikeHolder

class HomeAdapter(val listener: HomeAdapterListener) : BaseAdapter<TabHomeModel, RecyclerView.ViewHolder>() {
    override var enableDiffUtil: Boolean = true

    /**
     * Created on first use and kept for the adapter's lifetime. Every BoxConditionHolder, whether
     * built for view type 1 or 22, gives its inner list this one pool, so inner rows can be reused
     * across those sections.
     */
    private val conditionPool by lazy { RecyclerView.RecycledViewPool() }
    /**
     * The same sharing applies to cover sections, category sections (view types 2 and 23) and
     * best-new sections.
     */
    private val withCoverPool by lazy { RecyclerView.RecycledViewPool() }
    private val categoryPool by lazy { RecyclerView.RecycledViewPool() }
    private val bestNewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * Type 0 becomes -1 when listWatching has entries and stays 0 otherwise, so the same section
     * goes to BoxBannerHolder or BoxBannerNewHolder. For example, type 0 with an empty
     * listWatching gives 0 and is then bound from listContent.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.run {
            if (type == 0) {
                return@run if (CollectionUtils.isNotEmpty(listWatching)) {
                    -1
                } else {
                    0
                }
            } else if (5 == type || 3 == type || 26 == type || 24 == type) {
                if (CollectionUtils.isNotEmpty(listWatching)) {
                    return type
                }
            } else if (CollectionUtils.isNotEmpty(listContent) || -3 == type) {
                return type
            }
            ITEM_EMPTY
        } ?: ITEM_EMPTY
    }

    /**
     * The first holder-class match binds and returns. EndMessagedHolder and EmptyViewHolder match
     * no branch, so they get no data here, and a null item skips binding entirely.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.run {
            // The banner built for view type -1 is told its adapter position and fed listWatching.
            if (holder is BoxBannerHolder) {
                holder.currentPosition = position
                holder.bindData(listWatching)
                return@run
            }
            if (holder is BoxBannerNewHolder) {
                holder.bindData(listContent)
                return@run
            }
            if (holder is BoxWatchingHolder) {
                holder.bindData(this)
                return@run
            }
            if (holder is RecommendedHolder) {
                holder.bindData(this)
                return@run
            }
            if (holder is BoxLimitedFreeHolder) {
                holder.bindData(this)
                return@run
            }
            if (holder is BoxLimitedDiscountHolder) {
                holder.bindData(this)
                return@run
            }
            // The shared pool is attached after bindData and applied again on each bind rather
            // than once at creation.
            if (holder is BoxConditionHolder) {
                holder.bindData(this)
                holder.binding.recyclerCondition.setRecycledViewPool(conditionPool)
                return@run
            }
            if (holder is BoxNewForYouHolder) {
                // Reached only for type 26 with a non-empty listWatching; the holder also gets its
                // adapter position before binding.
                holder.currentPosition = position
                holder.bindData(this)
                return@run
            }
            if (holder is BoxTrendingHolder) {
                holder.bindData(this)
                return@run
            }
            if (holder is BoxNewReleaseHolder) {
                holder.bindData(this)
                return@run
            }
            if (holder is BoxCategoryWithCoverHolder) {
                holder.bindData(this)
                holder.binding.recyclerWithCover.setRecycledViewPool(withCoverPool)
                return@run
            }
            if (holder is BoxBuzzWorthyHolder) {
                holder.bindData(this)
                return@run
            }
            if (holder is YouMightLikeHolder) {
                holder.bindData(this)
                return@run
            }
            if (holder is BoxCategoryHolder) {
                holder.bindData(this)
                holder.binding.recyclerCategory.setRecycledViewPool(categoryPool)
                return@run
            }
            if (holder is BoxBestNewHolder) {
                holder.bindData(this)
                holder.binding.recyclerBestNew.setRecycledViewPool(bestNewPool)
                return@run
            }
        }
    }

    /**
     * View types 2 and 23 share BoxCategoryHolder, and 1 and 22 share BoxConditionHolder.
     * RecommendedHolder, YouMightLikeHolder and EndMessagedHolder are built without the view type,
     * and any value with no branch gets an EmptyViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -3 -> EndMessagedHolder(HolderEndMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            -1 -> BoxBannerHolder(HolderBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            // Types -1 and 0 inflate the same banner layout into different holder classes. This is
            // what lets onBindViewHolder feed one holder listWatching and the other listContent.
            0 -> BoxBannerNewHolder(HolderBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            -2 -> RecommendedHolder(HolderRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
            7 -> BoxLimitedFreeHolder(HolderLimitedFreeBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            8 -> BoxLimitedDiscountHolder(HolderLimitedDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            3 -> BoxWatchingHolder(HolderHomeWatchingBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            4 -> BoxTrendingHolder(HolderHomeTrendingBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            5 -> BoxNewReleaseHolder(HolderHomeNewReleaseBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            2, 23 -> BoxCategoryHolder(HolderHomeCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            20 -> BoxBestNewHolder(HolderHomeBestNewBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            21 -> BoxCategoryWithCoverHolder(HolderHomeWithCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            24 -> BoxBuzzWorthyHolder(HolderHomeBuzzWorthyBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            1, 22 -> BoxConditionHolder(HolderHomeConditionBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            26 -> BoxNewForYouHolder(HolderNewForYouBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, viewType)
            25 -> YouMightLikeHolder(HolderYouMightLikeBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
            else -> EmptyViewHolder(parent)
        }
    }
}
