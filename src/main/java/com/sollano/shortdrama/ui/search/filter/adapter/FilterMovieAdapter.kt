/*
 * Shows MovieInfo items as cards in a list and reports taps back to whoever created the adapter.
 * onCreateViewHolder inflates one ItemVideoNewBinding per holder. onBindViewHolder gets the item
 * at the position and passes it to the holder's bind, which fills the title, cover, label and view
 * count and hands the item to the constructor's onItemClick on tap.
 */
package com.sollano.shortdrama.ui.search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemVideoNewBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.utils.setLabelFilm
import com.sollano.shortdrama.utils.setTotalViewFilm

class FilterMovieAdapter(val onItemClick: (MovieInfo) -> Unit) :
    BaseAdapter<MovieInfo, FilterMovieAdapter.MovieViewHolder>() {

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        // getItem can yield null; then bind is skipped and a recycled holder keeps showing its
        // previous item.
        holder.bind(getItem(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        return MovieViewHolder(
            ItemVideoNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MovieViewHolder(val binding: ItemVideoNewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: MovieInfo) {
            with(binding) {
                tvTitle.text = model.filmName
                ImageLoader.loadCoverVideo(ivCover, model.imageHome)
                tvLabel.setLabelFilm(model.labelType, model.labelTitle)
                tvTotalView.setTotalViewFilm(model.totalView, bgTotalView)
                // The listener is replaced on every bind, so a recycled holder reports the model
                // it shows now, not an earlier one.
                root.setOnClickListener { onItemClick.invoke(model) }
            }
        }
    }
}
