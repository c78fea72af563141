/*
 * Binds ranked films to ItemHomeRankingBinding rows: a cover, a title, a rank badge and a wrapping
 * strip of up to three labels. Each view holder owns a nested CateFilmAdapter in a flexbox
 * RecyclerView. It is set up once in init and refilled on every bind with a total-views label
 * followed by the film's category names. Clicks log an analytics event and are then passed to the
 * optional listener.
 */
package com.sollano.shortdrama.ui.ranking.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemHomeRankingBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.VideoHomeAdapterListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class FilmsAdapter : BaseAdapter<MovieInfo, FilmsAdapter.MovieInfoViewHolder>() {
    /**
     * Optional. When it is null, clicks still log the analytics event but nothing else happens.
     */
    var listener: VideoHomeAdapterListener? = null

    class MovieInfoViewHolder(private val binding: ItemHomeRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * It is lazy, but init reads it, so it is created with the holder. Each holder has one
         * label adapter, reused as the holder is recycled.
         */
        val cateAdapter = lazy {
            CateFilmAdapter()
        }

        init {
            // A layout manager is set only if the inflated layout has none, so one declared in XML
            // is kept.
            if (binding.rvCate.layoutManager == null) {
                binding.rvCate.layoutManager = FlexboxLayoutManager(itemView.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.FLEX_START
                    justifyContent = JustifyContent.FLEX_START
                }
            }
            // The adapter is attached once here rather than in bindData, so a rebind only swaps
            // the labels.
            binding.rvCate.adapter = cateAdapter.value
        }

        fun bindData(model: MovieInfo?) {
            val listCate = mutableListOf<String>()
            // The total-views label is always added first, so it survives the cut to three. A null
            // model or null totalView formats as 0.
            listCate.add(App.instance.getString(R.string.label_total_view_ranking, Utilities.formatTotalViews(model?.totalView ?: 0L) ))
            model?.listCate?.forEach {
                // Null or empty category names are skipped, so a film whose categories are all
                // blank shows only the views label.
                if (!it.cateName.isNullOrEmpty()) {
                    listCate.add(it.cateName!!)
                }
            }
            // Show at most three labels
            if (listCate.size > 3) {
                // For example, the views label plus four category names gives five labels, and
                // subList(0, 3) keeps views and the first two names. subList is a view of
                // listCate, not a copy.
                cateAdapter.value.updateItems(listCate.subList(0, 3))
            } else {
                cateAdapter.value.updateItems(listCate)
            }

            binding.tvTitle.text = model?.filmName

            ImageLoader.loadCoverVideo(binding.ivCover, model?.filmImage)

            // -1 hides the badge. Any other value outside 1 to 20, including a null model, falls
            // to the else branch and also hides it.
            if (model?.ranking == -1) {
                binding.ivRank.gone()
            } else {
                // The badge is made visible before its image is chosen, because a recycled holder
                // may still have it hidden from an earlier row.
                binding.ivRank.visible()
                when (model?.ranking) {
                    1 -> binding.ivRank.setImageResource(R.drawable.ic_rank_01)
                    2 -> binding.ivRank.setImageResource(R.drawable.ic_rank_02)
                    3 -> binding.ivRank.setImageResource(R.drawable.ic_rank_03)
                    4 -> binding.ivRank.setImageResource(R.drawable.ic_rank_04)
                    5 -> binding.ivRank.setImageResource(R.drawable.ic_rank_05)
                    6 -> binding.ivRank.setImageResource(R.drawable.ic_rank_06)
                    7 -> binding.ivRank.setImageResource(R.drawable.ic_rank_07)
                    8 -> binding.ivRank.setImageResource(R.drawable.ic_rank_08)
                    9 -> binding.ivRank.setImageResource(R.drawable.ic_rank_09)
                    10 -> binding.ivRank.setImageResource(R.drawable.ic_rank_10)
                    11 -> binding.ivRank.setImageResource(R.drawable.ic_rank_11)
                    12 -> binding.ivRank.setImageResource(R.drawable.ic_rank_12)
                    13 -> binding.ivRank.setImageResource(R.drawable.ic_rank_13)
                    14 -> binding.ivRank.setImageResource(R.drawable.ic_rank_14)
                    15 -> binding.ivRank.setImageResource(R.drawable.ic_rank_15)
                    16 -> binding.ivRank.setImageResource(R.drawable.ic_rank_16)
                    17 -> binding.ivRank.setImageResource(R.drawable.ic_rank_17)
                    18 -> binding.ivRank.setImageResource(R.drawable.ic_rank_18)
                    19 -> binding.ivRank.setImageResource(R.drawable.ic_rank_19)
                    20 -> binding.ivRank.setImageResource(R.drawable.ic_rank_20)
                    else -> binding.ivRank.gone()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MovieInfoViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bindData(getItem(position))

        // A new click listener is set on every bind and replaces the previous one on this recycled
        // row.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The item is read again at click time, using the position captured in this bind.
                // The click is logged under the home ranking names before it is forwarded.
                val movieInfo = getItem(position)
                FirebaseAnalyticsUtil.clickMedia(
                    "click_item_home_ranking",
                    movieInfo,
                    "home_ranking"
                )
                listener?.onClickItem(view, movieInfo)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieInfoViewHolder {
        val binding = ItemHomeRankingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MovieInfoViewHolder(binding)
    }
}
