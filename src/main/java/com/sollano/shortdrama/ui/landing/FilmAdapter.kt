/*
 * Shows landing films in a RecyclerView, one cell per item. getItemViewType picks the cell type
 * from whether the item at a position is null. onCreateViewHolder builds a film holder or an empty
 * holder to match that type. onBindViewHolder fills only film holders: it loads the cover image
 * and sends taps, together with the bound film, to the optional listener.
 */
package com.sollano.shortdrama.ui.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemFilmLandingBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.FilmAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import unnamed.FilmLandingViewHolder

class FilmAdapter(val listener: FilmAdapterListener?) : BaseAdapter<MovieInfo, RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // A null entry gets ITEM_EMPTY, so onCreateViewHolder gives it an EmptyViewHolder, which
        // binding then leaves untouched.
        return if (getItem(position) != null) ITEM_NORMAL
        else ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = getItem(position)
        // Both checks are needed, because an empty holder and a null item must be skipped. A null
        // listener makes taps do nothing.
        if (holder is FilmLandingViewHolder && b != null) {
            holder.binding.apply {
                ImageLoader.loadCoverVideo(ivCover, b.filmImage)
                // A new single-click listener is set on every bind, so a recycled view always
                // reports the film it shows now.
                layoutRoot.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        listener?.onClickItem(v, b)
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            FilmLandingViewHolder(ItemFilmLandingBinding.inflate(LayoutInflater.from(parent.context)))
        } else {
            EmptyViewHolder(parent)
        }
    }
}
