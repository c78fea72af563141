/*
 * Binds MovieInfo items to trending rows. onCreateViewHolder inflates ItemTrendingBinding, wraps
 * it in a TrendingViewHolder and attaches a click listener once per holder. onBindViewHolder fills
 * in the cover, title and description. BaseAdapter holds items as Any, so each is cast back to
 * MovieInfo on bind.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemTrendingBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.TrendingMovieListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.dialog.TrendingAdapterClickListener
import com.sollano.shortdrama.ui.dialog.TrendingViewHolder
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class TrendingAdapter(val listener: TrendingMovieListener) : BaseAdapter<Any, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TrendingViewHolder
        (getItem(position) as MovieInfo?)?.apply {
            ImageLoader.loadCoverVideo(vh.binding.ivCover, filmImage.orEmpty())
            vh.binding.txtTitle.text = filmName
            // TextUtils.isEmpty treats null and "" alike, so the description is hidden for both.
            // The visible call matters because a recycled holder may have been hidden for an
            // earlier item.
            if (TextUtils.isEmpty(filmDesc)) {
                gone(vh.binding.tvDesc)
            } else {
                visible(vh.binding.tvDesc)
                vh.binding.tvDesc.text = filmDesc
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTrendingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = TrendingViewHolder(binding)
        binding.root.apply {
            // The listener is attached when the holder is created, not on every bind.
            setOnClickListener(TrendingAdapterClickListener(holder, this@TrendingAdapter))
        }
        return holder
    }
}
