/*
 * Shows watch-history entries as fixed-width cards, each with a title, chapter text, cover image
 * and an optional progress bar. A null item gets the empty view type and an EmptyViewHolder. Any
 * other item is bound from its MovieDetailModel. Binding also installs a click handler that logs
 * an analytics event and then passes the click and item to the listener, if one is set.
 */
package com.sollano.shortdrama.ui.more.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemProfileHistoryWatchingBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.ContinueWatchingAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import unnamed.HistoryWatchingViewHolder

class HistoryWatchedAdapter : BaseAdapter<MovieDetailModel, RecyclerView.ViewHolder>() {

    /**
     * Receives card clicks; while it is null, a click still logs the analytics event but does
     * nothing else.
     */
    var listener: ContinueWatchingAdapterListener? = null
    override var enableDiffUtil: Boolean = true

    override fun getItemViewType(position: Int): Int {
        // A null item maps to the empty type, so onCreateViewHolder gives that position an
        // EmptyViewHolder instead of a card.
        return if (getItem(position) != null) ITEM_NORMAL else ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is HistoryWatchingViewHolder -> {
                holder.binding.apply {
                    tvTitle.text = item.startMediaName
                    // The format string gets the starting chapter index and the film's total
                    // chapters, each 0 when missing. It is parsed as HTML so that markup in the
                    // resource is rendered.
                    tvDesc.text = Html.fromHtml(
                        tvDesc.context.getString(
                            R.string.watching_desc,
                            item.chapterStart?.index ?: 0,
                            item.filmInfo?.totalChapter ?: 0
                        ), Html.FROM_HTML_MODE_LEGACY
                    )
                    ImageLoader.loadCoverVideo(ivCover, item.filmInfo?.filmImage)
                    // The else branch is needed because holders are recycled: without it, a bar
                    // shown for an earlier item would stay visible on an item with no progress.
                    if (item.watchingProgress > 0) {
                        progressBar.visible()
                        progressBar.progress = item.watchingProgress
                    } else {
                        progressBar.gone()
                    }
                }
            }
        }

        // This is set on every bind, so the click always refers to the item now shown in this
        // recycled view.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickMedia(
                    "click_item_history",
                    item,
                    "history"
                )
                listener?.onClickItem(view, item)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_NORMAL -> {
                val binding = ItemProfileHistoryWatchingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // Four cards plus three 8dp gaps fill the screen width. For example, 1080px at 3x
                // density gives (1080 - 3*24) / 4 = 252px per card.
                val itemWidth =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 3) / 4
                binding.layoutRoot.layoutParams.width = itemWidth
                HistoryWatchingViewHolder(binding)
            }

            else -> EmptyViewHolder(parent)
        }
    }
}
