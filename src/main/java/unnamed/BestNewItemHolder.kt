/*
 * Binds movie entries into row item views for the home list, such as the best-new section. The
 * holder keeps the row binding, but bindDataItem fills whichever item binding the caller passes
 * in. A null movie hides that item. Otherwise the method shows the item, sets its title and cover,
 * and picks a rank badge. Clicks go to the optional listener only when a movie is bound.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.daily.shortdrama.R
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemHomeBestNewBinding
import com.sollano.shortdrama.databinding.ItemHomeRowBestNewBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class BestNewItemHolder(
    val binding: ItemHomeRowBestNewBinding,
    val listener: HomeAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindDataItem(binding: ItemHomeBestNewBinding, data: MovieInfo?) {
        // The listener is attached before the null check, so a hidden item still gets one; the
        // null-safe calls make its clicks do nothing.
        binding.root.setOnClickListener { view ->
            data?.let { listener?.onClickItem(view, it) }
        }
        if (data == null) {
            binding.root.gone()
        } else {
            binding.root.visible()
            binding.tvTitle.text = data.filmName
            ImageLoader.loadCoverVideo(binding.ivCover, data.filmImage)
            // A ranking of -1 means no badge; any ranking outside 1 to 9 also ends with the badge
            // hidden, for example 10 makes it visible here and then the else branch hides it.
            if (data.ranking != -1) {
                binding.ivRank.visible()
                when (data.ranking) {
                    1 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_01)
                    2 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_02)
                    3 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_03)
                    4 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_04)
                    5 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_05)
                    6 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_06)
                    7 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_07)
                    8 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_08)
                    9 -> binding.ivRank.setImageResource(R.drawable.ic_tag_rank_09)
                    else -> binding.ivRank.gone()
                }
            } else {
                binding.ivRank.gone()
            }
        }
    }
}
