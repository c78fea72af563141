/*
 * Renders one home-screen section of films, with the card layout chosen by the section type passed
 * to the constructor. getItemViewType gives every film that section type, gives native-ad entries
 * ITEM_ADS and gives null entries ITEM_EMPTY. onCreateViewHolder turns that value into a layout, a
 * holder class and a card width. onBindViewHolder then fills the holder according to its class.
 * Each bound item gets a click listener that logs an analytics event picked by the section type
 * and then calls the listener.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemHomeConditionBinding
import com.sollano.shortdrama.databinding.ItemHomeRecommendBinding
import com.sollano.shortdrama.databinding.ItemHomeReleaseBinding
import com.sollano.shortdrama.databinding.ItemHomeVideoBinding
import com.sollano.shortdrama.databinding.ItemNativeAdVideoBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.VideoHomeAdapterListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.category.CategoryAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setLabelFilm
import com.sollano.shortdrama.utils.setTotalViewFilm

import unnamed.ConditionViewHolder
import unnamed.HomeVideoViewHolder
import unnamed.HomeVideoViewHolder2
import unnamed.RecommendViewHolder
import unnamed.ReleaseRootViewHolder

/**
 * type serves both as the view type for every non-ad film and as the key for the click analytics
 * event, so one adapter instance serves one section style.
 */
class VideoAdapter(
    val type: Int,
    val listener: VideoHomeAdapterListener?
) :
    BaseAdapter<MovieInfo, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    val size get() = 0

    /**
     * Because type is fixed per adapter, all film cards in one list share a layout, and only ad
     * and null entries differ from it.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.let {
            if (it.isNativeAds) {
                ITEM_ADS
            } else {
                type
            }
        } ?: ITEM_EMPTY
    }

    /**
     * Several section types share a layout and differ only in card width. Example for types 7 or 8
     * on a 1080 px screen with 8 dp = 24 px: (1080 - 72) / 3.5 = 288 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 7 || viewType == 8) {
            val binding = ItemHomeVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.layoutRoot.layoutParams.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 3) / 3.5).toInt()
            return HomeVideoViewHolder2(binding)
        } else if (viewType == 23 || viewType == 2) {
            val binding = ItemHomeVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.layoutRoot.layoutParams.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 3) / 2.8).toInt()
            return HomeVideoViewHolder2(binding)
        } else if (viewType == 22 || viewType == 1) {
            val binding =
                ItemHomeConditionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConditionViewHolder(binding)
        } else if (viewType == -2) {
            val binding = ItemHomeRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // This uses integer division with no rounding step. Example: (1080 - 120) / 2 = 480
            // px.
            binding.layoutRoot.layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 5) / 2
            return RecommendViewHolder(binding)
        } else if (viewType == 3) {
            val binding = ItemHomeVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.layoutRoot.layoutParams.width =
                ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 3) / 3.3).toInt()
            return HomeVideoViewHolder2(binding)
        } else if (viewType == 26 || viewType == 5) {
            val binding = ItemHomeReleaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.layoutRoot.layoutParams.width =
                ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 5) / 3.3).toInt()
            // This holder keeps only the root view, so onBindViewHolder rebinds
            // ItemHomeReleaseBinding from itemView to reach the cover.
            val holder = ReleaseRootViewHolder(binding.root)
            return holder
        } else if (viewType == ITEM_EMPTY) {
            return EmptyViewHolder(parent)
        } else if (viewType == ITEM_ADS) {
            // Unlike the other branches, this one is inflated without the parent and sets no
            // width.
            val binding = ItemNativeAdVideoBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            return CategoryAdapter.NativeAdsHolder(binding)
        } else if (viewType == 21) {
            val binding = ItemHomeVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.layoutRoot.layoutParams.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 4) / 3.3).toInt()
            return HomeVideoViewHolder(binding)
        } else if (viewType == 25) {
            val binding = ItemHomeRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.layoutRoot.layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 5) / 2
            return RecommendViewHolder(binding)
        } else {
            // Any section type not listed above gets the 2.8-wide video card, the same as types 23
            // and 2.
            val binding = ItemHomeVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.layoutRoot.layoutParams.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 3) / 2.8).toInt()
            return HomeVideoViewHolder2(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null entries return early, so empty holders never get a click listener.
        val item = getItem(position) ?: return
        // Binding branches on the holder class, not on type. Ad holders match no branch and get
        // only the click listener below.
        if (holder is HomeVideoViewHolder2) {
            val binding = holder.binding
            binding.tvTitle.text = item.filmName
            ImageLoader.loadCoverVideo(binding.ivCover, item.imageHome)
            binding.tvLabel.setLabelFilm(item.labelType, item.labelTitle)
            binding.tvTotalView.setTotalViewFilm(item.totalView, binding.bgTotalView)
        } else if (holder is RecommendViewHolder) {
            val binding = holder.binding
            binding.tvTitle.text = item.filmName
            ImageLoader.loadCoverVideo(binding.ivCover, item.imageHome)
            binding.tvLabel.setLabelFilm(item.labelType, item.labelTitle)
            binding.tvTotalView.setTotalViewFilm(item.totalView, binding.bgTotalView)
        }   else if (holder is HomeVideoViewHolder) {
            val binding = holder.binding
            // Cover-style cards hide the title and set no label, only the cover and the view
            // count.
            binding.tvTitle.gone()
            ImageLoader.loadCoverVideo(binding.ivCover, item.imageHome)
            binding.tvTotalView.setTotalViewFilm(item.totalView, binding.bgTotalView)
        } else if (holder is ConditionViewHolder) {
            val binding = holder.binding
            binding.tvTitle.text = item.filmName
            ImageLoader.loadCoverVideo(binding.ivCover, item.imageHome)
            binding.tvLabel.setLabelFilm(item.labelType, item.labelTitle)
            binding.tvTotalView.setTotalViewFilm(item.totalView, binding.bgTotalView)
        } else if (holder is ReleaseRootViewHolder) {
            // bind() is run on each bind because this holder stores no binding of its own.
            ImageLoader.loadCoverVideo(ItemHomeReleaseBinding.bind(holder.itemView).ivCover, item.imageHome)
        }
        // The listener is replaced on every bind so that the click reports this position's item
        // after recycling.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Log the click under the event that matches this row's section type
                when (type) {
                    // The event follows the adapter's section type, not the item's view type. For
                    // example, any tapped entry in a type 7 adapter is logged as
                    // home_limited_free.
                    23, 2 -> {
                        FirebaseAnalyticsUtil.clickMedia(
                            "click_item_home_category",
                            item,
                            "home_category"
                        )
                    }

                    22, 1 -> {
                        FirebaseAnalyticsUtil.clickMedia(
                            "click_item_home_condition",
                            item,
                            "home_condition"
                        )
                    }

                    7 -> {
                        FirebaseAnalyticsUtil.clickMedia(
                            "click_item_home_limited_free",
                            item,
                            "home_limited_free"
                        )
                    }

                    8 -> {
                        FirebaseAnalyticsUtil.clickMedia(
                            "click_item_home_limited_discount",
                            item,
                            "home_limited_discount"
                        )
                    }

                    -2 -> {
                        FirebaseAnalyticsUtil.clickMedia(
                            "click_item_home_recommend",
                            item,
                            "home_recommend"
                        )
                    }

                    3 -> {
                        FirebaseAnalyticsUtil.clickMedia(
                            "click_item_home_continue",
                            item,
                            "home_continue_watching"
                        )
                    }

                    26, 5 -> {
                        FirebaseAnalyticsUtil.clickMedia(
                            "click_item_home_new_release",
                            item,
                            "home_new_release"
                        )
                    }

                    else -> {
                        // Types 21 and 25 are matched here. If type equals ITEM_EMPTY or ITEM_ADS,
                        // nothing is logged, but the listener is still called.
                        if (type != ITEM_EMPTY && type != ITEM_ADS) {
                            when (type) {
                                21 -> {
                                    FirebaseAnalyticsUtil.clickMedia(
                                        "click_item_home_category_cover",
                                        item,
                                        "home_category_cover"
                                    )
                                }

                                25 -> {
                                    FirebaseAnalyticsUtil.clickMedia(
                                        "click_item_home_you_might_like",
                                        item,
                                        "home_you_might_like"
                                    )
                                }

                                else -> {
                                    // Section types with no dedicated event, such as those that
                                    // reach only the fallback layout, are logged under home_other.
                                    FirebaseAnalyticsUtil.clickMedia(
                                        "click_item_home",
                                        item,
                                        "home_other"
                                    )
                                }
                            }
                        }
                    }
                }
                // The listener is notified after logging in every branch, including the one where
                // no event is sent.
                listener?.onClickItem(view, item)
            }
        })
    }


    /**
     * Two items count as the same when their filmId matches, whatever their other fields such as
     * title or image hold.
     */
    override fun compareDiffUtil(oldItem: MovieInfo, newItem: MovieInfo): Boolean {
        return oldItem.filmId == newItem.filmId
    }

}
