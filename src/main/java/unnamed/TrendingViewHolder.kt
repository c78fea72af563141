/*
 * Binds one column of the home trending row, which has three film slots and one category adapter
 * per slot. The adapters are created and attached once in init. After that, bindLayout takes a
 * slot binding, a film and that slot's adapter, and only swaps the data. A tap on a slot goes to
 * TrendingItemClickListener with the film and this holder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemHomeRowTrendingBinding
import com.sollano.shortdrama.databinding.ItemHomeTrendingBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.CateFilmAdapter
import com.sollano.shortdrama.ui.home.adapter.TrendingItemClickListener
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

/**
 * One column of the home trending row: up to three films, each slot with its own category list.
 */
class TrendingViewHolder(
    val binding: ItemHomeRowTrendingBinding,
    val listener: HomeAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each lazy is read right away in init, so every adapter is created at construction.
     */
    val adapter1 = lazy { CateFilmAdapter() }
    val adapter2 = lazy { CateFilmAdapter() }
    val adapter3 = lazy { CateFilmAdapter() }

    init {
        setupRecyclerView(binding.layoutItem1.rvCate, adapter1.value)
        setupRecyclerView(binding.layoutItem2.rvCate, adapter2.value)
        setupRecyclerView(binding.layoutItem3.rvCate, adapter3.value)
    }

    /**
     * Fills one slot. A null film hides the slot; the rank badge shows for ranks 1 to 9 only.
     */
    fun bindLayout(binding: ItemHomeTrendingBinding, info: MovieInfo?, adapter: CateFilmAdapter) {
        // A null film hides its slot, which lets a column with fewer than three films leave the
        // remaining slots empty.
        if (info == null) {
            binding.root.gone()
            return
        }
        binding.root.visible()
        // A new listener is set on each bind, so the click carries the film shown now rather than
        // one from an earlier bind.
        binding.root.setOnClickListener(TrendingItemClickListener(info, this))
        binding.tvTitle.text = info.filmName
        ImageLoader.loadCoverVideo(binding.ivCover, info.filmImage)
        // For example, ranking 3 shows ic_tag_rank_03, while ranking 10 or any other value outside
        // 1 to 9 maps to 0 and hides the badge.
        val rankIcon = when (info.ranking) {
            1 -> R.drawable.ic_tag_rank_01
            2 -> R.drawable.ic_tag_rank_02
            3 -> R.drawable.ic_tag_rank_03
            4 -> R.drawable.ic_tag_rank_04
            5 -> R.drawable.ic_tag_rank_05
            6 -> R.drawable.ic_tag_rank_06
            7 -> R.drawable.ic_tag_rank_07
            8 -> R.drawable.ic_tag_rank_08
            9 -> R.drawable.ic_tag_rank_09
            else -> 0
        }
        if (rankIcon != 0) {
            binding.ivRank.visible()
            binding.ivRank.setImageResource(rankIcon)
        } else {
            binding.ivRank.gone()
        }
        // At most three categories are shown.
        adapter.updateItems(info.listCate?.take(3))
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: CateFilmAdapter) {
        // An existing layout manager is kept. Only a missing one gets the wrapping flexbox layout,
        // so the categories flow in a row and wrap onto new lines, starting at the start edge.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = FlexboxLayoutManager(itemView.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.FLEX_START
                justifyContent = JustifyContent.FLEX_START
            }
        }
        recyclerView.adapter = adapter
    }
}
