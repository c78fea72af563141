/*
 * Builds the search screen's single list, where the type of each SearchModel selects its row: a
 * recent-searches block, an explore block, a section title, a video result or a native ad.
 * getItemViewType reads that type, onCreateViewHolder makes the matching holder and hands the
 * shared listener to those that report clicks, and onBindViewHolder dispatches on the holder's
 * class. Types outside the named constants fall through to video result rows.
 */
package com.sollano.shortdrama.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.sollano.shortdrama.ads.template.NativeTemplateStyle
import com.sollano.shortdrama.databinding.HolderRecentSearchBinding
import com.sollano.shortdrama.databinding.ItemContentSearchBinding
import com.sollano.shortdrama.databinding.ItemNativeAdSearchVideoBinding
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.search.holder.ExploreSearchViewHolder
import com.sollano.shortdrama.ui.search.holder.RecentSearchViewHolder
import com.sollano.shortdrama.ui.search.holder.ShortVideoSearchHolder
import com.sollano.shortdrama.ui.search.holder.TitleViewHolder

/**
 * Ads -> native video
 */
class SearchAdapter(
    clickListener: SearchAdapterListener
) : BaseAdapter<SearchModel, RecyclerView.ViewHolder>() {

    /**
     * These values must match the type field of the SearchModel items given to the adapter, since
     * getItemViewType returns that field directly.
     */
    companion object {
        const val RECENT_TYPE = 0
        const val EXPLORE_TYPE = 1
        const val TITLE_TITLE = 2
        const val ITEM_VIDEO_TYPE = 4
        const val ADS_TYPE = 5
    }

    /**
     * Read only at bind time: while it is null the ad row stays empty, and a value set later shows
     * only once that row is bound again.
     */
    var nativeAdView: NativeAd? = null

    override var enableDiffUtil: Boolean = true

    val listener: SearchAdapterListener = clickListener

    override fun getItemViewType(position: Int): Int {
        // A missing item maps to ITEM_EMPTY, which onCreateViewHolder handles like a video result
        // through its else branch.
        return getItem(position)?.type ?: ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecentSearchViewHolder -> {
                holder.bindData(getItem(position))
            }

            is ExploreSearchViewHolder -> {
                holder.bindData(getItem(position))
            }

            is TitleViewHolder -> {
                holder.bindData(position, getItem(position))
            }

            is ShortVideoSearchHolder -> {
                holder.bindData(position, getItem(position))
            }

            is NativeAdsHolder -> {
                // bind ads
                val ad = nativeAdView
                if (ad != null) {
                    val styles = NativeTemplateStyle.Builder().build()
                    holder.binding.templateView.setStyles(styles)
                    holder.binding.templateView.setNativeAd(ad, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ADS_TYPE -> {
                val binding = ItemNativeAdSearchVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NativeAdsHolder(binding)
            }

            RECENT_TYPE -> {
                val binding = HolderRecentSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return RecentSearchViewHolder(binding, listener)
            }

            // Explore rows reuse the recent-search layout; only the holder class differs.
            EXPLORE_TYPE -> {
                val binding = HolderRecentSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ExploreSearchViewHolder(binding, listener)
            }

            TITLE_TITLE -> {
                val context = parent.context
                // Titles need no layout file: the holder wraps a text view created in code.
                return TitleViewHolder(AppCompatTextView(context))
            }

            else -> {
                val binding = ItemContentSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val holder = ShortVideoSearchHolder(binding, listener)

                // The position is read when the tap happens, not when the holder is built, so a
                // reused holder reports the item it currently shows.
                holder.itemView.setOnClickListener {
                    listener.clickItemSearch(getItem(holder.adapterPosition))
                }
                return holder
            }
        }
    }

    open class NativeAdsHolder(val binding: ItemNativeAdSearchVideoBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it uses.
     */
    interface SearchAdapterListener {
        fun clickContentSearch(content: Any?) {}
        fun clearRecentSearch() {}
        fun clickItemSearch(any: Any?) {}
    }

}
