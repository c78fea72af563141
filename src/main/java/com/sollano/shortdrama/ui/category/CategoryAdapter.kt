/*
 * Turns a list of MovieInfo items into three kinds of rows: a film card, a native ad row, and an
 * empty row for null entries. An item's isNativeAds flag picks the ad row. For card rows, isHome
 * picks between the home and category layouts. Binding fills the card from the model and installs
 * a click handler that logs an analytics event tagged with categoryId before forwarding to the
 * listener. Ad rows take their height from AdsManager and their content from nativeAdView. The
 * owner has to set isHome before the first card holder is created and nativeAdView before ad rows
 * are bound.
 */
package com.sollano.shortdrama.ui.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.ads.template.NativeTemplateStyle
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemCategoryVideoBinding
import com.sollano.shortdrama.databinding.ItemHomeCategoryVideoBinding
import com.sollano.shortdrama.databinding.ItemNativeAdVideoBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.CategoryAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.getViewSize
import com.sollano.shortdrama.utils.setHeight
import com.sollano.shortdrama.utils.setLabelFilm
import com.sollano.shortdrama.utils.setTotalViewFilm

import unnamed.CategoryVideoHolder
import unnamed.HomeCategoryVideoHolder
import unnamed.ViewSizeCallback

/**
 * The listener is nullable; a click with no listener still sends its analytics event.
 */
class CategoryAdapter(val listener: CategoryAdapterListener?) :
    BaseAdapter<MovieInfo, RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so changing it later leaves already created holders in the
     * old layout.
     */
    var isHome = false
    /**
     * One flag shared by both card layouts, so only the first card holder this adapter ever
     * creates is measured, whichever layout it uses.
     */
    private var sizeMeasured = false
    /**
     * Inserted into analytics names at click time; for example, 12 yields "click_item_category_12"
     * and "item_category_12".
     */
    var categoryId: Long = 0
    /**
     * Read when an ad row is bound, so assigning it does not update ad rows that are already on
     * screen until they are bound again.
     */
    var nativeAdView: NativeAd? = null

    override fun getItemViewType(position: Int): Int {
        // getItem may return null, and a null entry is shown as an empty row rather than a card.
        return when (val item = getItem(position)) {
            null -> ITEM_EMPTY
            else -> if (item.isNativeAds) ITEM_ADS else ITEM_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_NORMAL -> {
                if (isHome) {
                    val b = ItemHomeCategoryVideoBinding.inflate(LayoutInflater.from(parent.context))
                    // Measure the first item once
                    if (!sizeMeasured) {
                        sizeMeasured = true
                        getViewSize(b.layoutRoot, ViewSizeCallback(3))
                    }
                    return HomeCategoryVideoHolder(b)
                }

                val b = ItemCategoryVideoBinding.inflate(LayoutInflater.from(parent.context))
                if (!sizeMeasured) {
                    sizeMeasured = true
                    getViewSize(b.layoutRoot, ViewSizeCallback(4))
                }
                CategoryVideoHolder(b)
            }

            ITEM_ADS -> {
                val b = ItemNativeAdVideoBinding.inflate(LayoutInflater.from(parent.context))
                NativeAdsHolder(b)
            }

            else -> {
                // Covers ITEM_EMPTY and any other view type.
                EmptyViewHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When model is null, every branch below skips binding.
        val model = getItem(position)
        when (holder) {
            is CategoryVideoHolder -> {
                if (model != null) {
                    holder.binding.apply {
                        tvTitle.text = model.filmName
                        ImageLoader.loadCoverVideo(ivCover, model.filmImage)
                        setLabelFilm(tvLabel, model.labelType, model.labelTitle)
                        setTotalViewFilm(tvTotalView, model.totalView, bgTotalView)

                        // A new listener is set on each bind, so the captured model always matches
                        // the item currently at this position.
                        layoutRoot.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(v: View) {
                                FirebaseAnalyticsUtil.clickMedia(
                                    "click_item_category_$categoryId",
                                    model,
                                    "item_category_$categoryId"
                                )
                                listener?.onClickItem(
                                    v,
                                    model
                                )
                            }
                        })
                    }
                }
            }

            is HomeCategoryVideoHolder -> {
                if (model != null) {
                    holder.binding.apply {
                        tvTitle.text = model.filmName
                        ImageLoader.loadCoverVideo(ivCover, model.filmImage)
                        setLabelFilm(tvLabel, model.labelType, model.labelTitle)
                        setTotalViewFilm(tvTotalView, model.totalView, bgTotalView)

                        layoutRoot.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(v: View) {
                                FirebaseAnalyticsUtil.clickMedia(
                                    "click_item_category_$categoryId",
                                    model,
                                    "item_category_$categoryId"
                                )
                                listener?.onClickItem(
                                    v,
                                    model
                                )
                            }
                        })
                    }
                }
            }

            is NativeAdsHolder -> {
                // Applies to the placeholder item as well, which is never null once inserted.
                if (model != null) {
                    holder.binding.apply {
                        // Zero or a negative value keeps the height defined in the layout.
                        if (AdsManager.instance.heightNativeAdOnCategory > 0) {
                            setHeight(
                                layoutAdNative,
                                AdsManager.instance.heightNativeAdOnCategory
                            )
                        }

                        // Styles and the ad are applied only once an ad has been handed to the
                        // adapter. While nativeAdView is null the template keeps its default styling.
                        if (nativeAdView != null) {
                            val styles =
                                NativeTemplateStyle.Builder().build()
                            templateView.setStyles(styles)
                            nativeAdView?.let { templateView.setNativeAd(it, null) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Items count as the same entry when their filmId values are equal; no other field is
     * compared.
     */
    override fun compareDiffUtil(oldItem: MovieInfo, newItem: MovieInfo): Boolean {
        return oldItem.filmId == newItem.filmId
    }

    open class NativeAdsHolder(val binding: ItemNativeAdVideoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
