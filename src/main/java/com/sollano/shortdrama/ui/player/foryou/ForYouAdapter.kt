/*
 * Binds each MovieDetailModel to one full-screen feed page inflated from item_tik_tok. Each holder
 * looks up the TikTokView and its text and image children once, when it is created. It then
 * applies the default feed setup to that view and stores itself as the item view's tag. On bind,
 * the adapter records the position on the holder and pushes cover, title, description, episode
 * label and media item into those views.
 */
package com.sollano.shortdrama.ui.player.foryou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.widgets.ReadMoreTextView

class ForYouAdapter : BaseAdapter<MovieDetailModel, ForYouAdapter.ItemHolder>() {

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.apply {
            val context = itemView.context
            // A null item skips binding, so a recycled holder keeps its previous content.
            val item = getItem(position) ?: return
            currentPosition = position
            setInfoMovie(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tik_tok, parent, false)
        return ItemHolder(view)
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tikTokView: TikTokView

        lateinit var tvTitle: AppCompatTextView
        lateinit var tvDesc: ReadMoreTextView
        lateinit var ivThumb: AppCompatImageView
        lateinit var tvEpisode: AppCompatTextView

        val playerContainer: FrameLayout
        var currentPosition: Int = 0

        init {
            tikTokView = itemView.findViewById(R.id.tiktok_View)

            // These children are looked up inside tikTokView, so the layout must nest them under
            // it.
            tvTitle = tikTokView.findViewById(R.id.tv_title)
            tvDesc = tikTokView.findViewById(R.id.tv_desc)
            ivThumb = tikTokView.findViewById(R.id.iv_thumb)
            tvEpisode = tikTokView.findViewById(R.id.tv_episode_bottom)

            playerContainer = itemView.findViewById(R.id.container)

            // Code that has only the item view can recover its holder through this tag.
            itemView.tag = this

            tikTokView.setupDefaultForYouView()
        }

        fun setInfoMovie(item: MovieDetailModel) {
            ImageLoader.loadCoverPlayer(ivThumb, item.startMediaImage)
            tvTitle.text = item.startMediaName
            val desc = item.startMediaDesc
            tvDesc.text = desc
            // Both branches set visibility, because a recycled holder may still have it hidden
            // from an earlier empty description.
            tvDesc.visibility = if (desc.isEmpty()) View.GONE else View.VISIBLE
            val context = tvEpisode.context
            // Index 3 with 20 total chapters passes the format arguments 3 and 20; if either
            // source is null, 0 is used instead.
            tvEpisode.text = context.getString(
                R.string.label_list_episode_for_you,
                item.chapterStart?.index ?: 0,
                item.filmInfo?.totalChapter ?: 0
            )
            tikTokView.setMediaItem(item.convert2MediaItem())
        }
    }
}
