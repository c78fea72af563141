/*
 * Shows MovieDetailModel items as fixed-width continue-watching cards. A null item becomes an
 * EmptyViewHolder. A non-null item gets a ContinueWatchingHolder that is filled on bind and whose
 * click logs analytics before reaching the optional listener.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemHomeWatchingBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.ContinueWatchingAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import unnamed.ContinueWatchingHolder

class ContinueWatchingAdapter(val listener: ContinueWatchingAdapterListener? = null) : BaseAdapter<MovieDetailModel, RecyclerView.ViewHolder>() {
    override var enableDiffUtil: Boolean = true

    /**
     * A null entry yields ITEM_EMPTY, so it gets an EmptyViewHolder and onBindViewHolder binds
     * nothing to it.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.run {
            ITEM_NORMAL
        } ?: ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            if (holder is ContinueWatchingHolder) {
                holder.binding.run {
                    tvTitle.text = item.startMediaName
                    // Formats the chapter index and total chapter count into the text, using 0 for
                    // either when missing, then parses it as HTML in legacy mode (flag 0).
                    tvDesc.text =
                        Html.fromHtml(tvDesc.context.getString(
                            R.string.watching_desc,
                            item.chapterStart?.index ?: 0,
                            item.filmInfo?.totalChapter ?: 0
                        ), 0)
                    ImageLoader.loadCoverVideo(ivCover, item.filmInfo?.imageHome)
                    // Holders are recycled, so the else branch must hide the bar again. Without
                    // it, a card with no progress would show the previous item's bar.
                    if (item.watchingProgress > 0) {
                        visible(progressBar)
                        progressBar.progress = item.watchingProgress
                    } else {
                        gone(progressBar)
                    }
                }
            }

            // Runs on every bind and replaces the earlier listener, so the click always reports
            // this position's item.
            holder.itemView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    FirebaseAnalyticsUtil.clickMedia("click_item_home_continue", item, "home_continue_watching")
                    listener?.onClickItem(view, item)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            val binding = ItemHomeWatchingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // About 3.3 cards fit across. On a 1080px screen at density 3, 8dp is 24px, so (1080 -
            // 72) / 3.3 = 305.45, which truncates to 305px.
            binding.layoutRoot.layoutParams.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 3) / 3.3).toInt()
            ContinueWatchingHolder(binding)
        } else {
            EmptyViewHolder(parent)
        }
    }

}
