package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.databinding.ItemFilmLandingBinding

// 封装条目 ViewHolder
class FilmLandingViewHolder(val binding: ItemFilmLandingBinding) : RecyclerView.ViewHolder(binding.root)
