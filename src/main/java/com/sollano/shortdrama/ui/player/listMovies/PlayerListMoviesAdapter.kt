/*
 * Serves the pages of a ViewPager of movies; each page is an inflated item_tik_tok view showing a
 * cover, title and description, with a TikTokView given the movie's media item. Pages removed by
 * destroyItem go into a pool, and instantiateItem reuses them, finding their ViewHolder through
 * the view tag. Each page adds a preload task for the movie's start media URL, keyed by its
 * position, and destroying the page removes that task, so preloading follows the pages the pager
 * holds.
 */
package com.sollano.shortdrama.ui.player.listMovies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.player.util.cache.PreloadManager
import com.sollano.shortdrama.player.widget.component.TikTokView
import kotlin.jvm.JvmField

class PlayerListMoviesAdapter(private val items: List<MovieDetailModel>?) : PagerAdapter() {

    private val recycledViews = mutableListOf<View>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        val item = items!![position]
        PreloadManager.getInstance(container.context).removePreloadTask(item.startMediaUrl)
        recycledViews.add(view)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): MovieDetailModel? {
        return if (position >= 0 && position < count) {
            items!![position]
        } else {
            null
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context

        val view: View
        val viewHolder: ViewHolder

        // Takes the oldest pooled view first; the pool grows only when pages are destroyed.
        val recycledView = if (recycledViews.size > 0) {
            val firstItem = recycledViews[0]
            recycledViews.removeAt(0)
            firstItem
        } else null

        if (recycledView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false)
            viewHolder = ViewHolder(view)
        } else {
            view = recycledView
            // Pooled views came from this adapter, so their tag holds the ViewHolder set in its
            // init.
            viewHolder = view.tag as ViewHolder
        }
        val videoModel = items!![position]
        PreloadManager.getInstance(context).addPreloadTask(videoModel.startMediaUrl, position)

        ImageLoader.loadCoverPlayer(viewHolder.ivThumb, videoModel.startMediaImage)
        viewHolder.tvTitle.text = videoModel.startMediaName
        viewHolder.tvDesc.text = videoModel.startMediaDesc
        // Visibility is set both ways because a reused view may still be GONE from an earlier
        // movie.
        viewHolder.tvDesc.visibility = if (videoModel.startMediaDesc.isEmpty()) View.GONE else View.VISIBLE
        viewHolder.mPosition = position
        viewHolder.mTikTokView.setMediaItem(videoModel.convert2MediaItem())
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are the views themselves, because instantiateItem returns the view as the key
        // object.
        return view === obj
    }

    /**
     * Looks up the page's child views once and stores itself as the view's tag for reuse; the
     * title, description, cover and play button are found inside the TikTokView.
     */
    class ViewHolder(itemView: View?) {
        @JvmField
        var mTikTokView: TikTokView
        var tvTitle: AppCompatTextView
        var tvDesc: AppCompatTextView
        var ivThumb: AppCompatImageView
        var btnPlay: AppCompatImageView

        @JvmField
        var mPlayerContainer: FrameLayout

        @JvmField
        var mPosition = 0

        init {
            mTikTokView = itemView!!.findViewById(R.id.tiktok_View)
            tvTitle = mTikTokView.findViewById(R.id.tv_title)
            tvDesc = mTikTokView.findViewById(R.id.tv_desc)
            ivThumb = mTikTokView.findViewById(R.id.iv_thumb)
            btnPlay = mTikTokView.findViewById(R.id.btn_play)
            mPlayerContainer = itemView.findViewById(R.id.container)
            mTikTokView.hideButtonBack()
            itemView.tag = this
        }
    }
}
