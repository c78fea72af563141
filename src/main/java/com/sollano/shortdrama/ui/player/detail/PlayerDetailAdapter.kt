/*
 * Binds chapter rows for the player detail pager: each row inflates item_tik_tok and fills its
 * TikTokView overlay with the chapter thumbnail, the film name and an "index/total" episode label
 * taken from the shared movieInfo. ItemHolder looks up its views and sets up the overlay once when
 * created, and onBindViewHolder then fills in the data for each position.
 */
package com.sollano.shortdrama.ui.player.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.ui.base.BaseAdapter

class PlayerDetailAdapter : BaseAdapter<ChapterModel, PlayerDetailAdapter.ItemHolder>() {
    /**
     * Every row reads this one value, and assigning it does not rebind anything, so visible rows
     * keep their old values until they are bound again.
     */
    var movieInfo: MovieInfo? = null
    override var enableDiffUtil: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val context = holder.itemView.context
        val item: ChapterModel? = getItem(position)
        if (item != null) {
            holder.currentPosition = position
            ImageLoader.loadCoverPlayer(holder.ivThumb, item.videoImage)
            holder.tvTitle.text = movieInfo?.filmName ?: ""
            holder.tvTitle.isSelected = true
            // With index 3 and totalChapter 20 this shows "3/20"; with no movieInfo it shows
            // "3/0".
            holder.tvEpisode.text = "${item.index}/${movieInfo?.totalChapter ?: 0}"
        }
        // This runs even when the item is null, so the save count and saved state come from
        // movieInfo alone.
        movieInfo?.let {
            holder.tikTokView.setLabelSave(it.totalSave, it.isSaved)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tik_tok, parent, false)
        return ItemHolder(view)
    }

    override fun onViewDetachedFromWindow(holder: ItemHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tikTokView: TikTokView = itemView.findViewById(R.id.tiktok_View)
        var tvTitle: AppCompatTextView = tikTokView.findViewById(R.id.tv_title_top)
        var tvEpisode: AppCompatTextView = tikTokView.findViewById(R.id.tv_episode)
        var ivThumb: AppCompatImageView = tikTokView.findViewById(R.id.iv_thumb)
        val playerContainer: FrameLayout = itemView.findViewById(R.id.container)
        var currentPosition = 0
        /**
         * This runs once per holder, so the settings visibility depends on the report-reason
         * config at creation time and recycled holders keep that choice.
         */
        init {
            itemView.tag = this
            tikTokView.setShowSetting(CollectionUtils.isNotEmpty(ConfigBusiness.getInstance().reasonReportMovies))
            tikTokView.setupDefaultDetailView()
        }
    }

}
