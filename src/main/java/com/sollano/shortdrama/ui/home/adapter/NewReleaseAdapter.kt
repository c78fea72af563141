/*
 * Shows new-release films as fixed-width cover cards, one card per MovieDetailModel, with null
 * entries given an empty holder. Card width is set once when a holder is created. The cover image
 * and the click handler are reset on every bind. A tap logs an analytics event and then passes the
 * item to the listener.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemHomeReleaseBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.visible

import unnamed.ReleaseViewHolder

class NewReleaseAdapter(
    val listener: HomeAdapterListener?
) :
    BaseAdapter<MovieDetailModel, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    override fun getItemViewType(position: Int): Int {
        // Null entries map to ITEM_EMPTY, so onCreateViewHolder builds an EmptyViewHolder for them
        // instead of a card.
        return if (getItem(position) != null) ITEM_NORMAL else ITEM_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            // Width example: on a 1080 px screen where 8 dp is 24 px, (1080 - 96) / 2.8 = 351.4,
            // which is truncated to 351 px.
            val binding = ItemHomeReleaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // About 2.8 covers fit across the screen
            binding.layoutRoot.layoutParams.width =
                ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 4) / 2.8).toInt()
            ReleaseViewHolder(binding)
        } else {
            EmptyViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null entries stop here, so empty holders never get a click listener.
        val item = getItem(position) ?: return
        if (holder is ReleaseViewHolder) {
            val b = holder.binding
            if (item.filmInfo != null) {
                if (!TextUtils.isEmpty(item.filmInfo?.filmImage)) {
                    // Visibility is set both ways because a recycled holder may still have its
                    // cover hidden from an earlier item.
                    b.ivCover.visible()
                    ImageLoader.loadCoverVideo(b.ivCover, item.filmInfo?.filmImage)
                } else {
                    b.ivCover.invisible()
                }
            } else {
                b.ivCover.invisible()
            }
        }
        // The listener is replaced on every bind so that it captures this position's item rather
        // than one from an earlier use of the recycled holder.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickMedia(
                    "click_item_home_new_release",
                    item,
                    "home_new_release"
                )
                listener?.onClickItem(view, item)
            }
        })
    }

}
