/*
 * Drives a RecyclerView of numbered chapter cells: each bound cell shows its 1-based number, a
 * lock icon for locked chapters, and an animated playing marker for the chapter at playingIndex.
 * The row count comes from setItemCount, not from the chapter list, and neither setter refreshes
 * the view by itself. Clicks on a cell go to a ChapterClickListener built with this adapter, the
 * chapter and its position.
 */
package unnamed

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.databinding.ItemChapterMovieDetailBinding
import com.sollano.shortdrama.interfaces.listener.ListChaptersDialogAdapterListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.dialog.ChapterClickListener
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import androidx.recyclerview.widget.RecyclerView

class ChapterAdapter(
  chapters: ArrayList<ChapterModel>, listener: ListChaptersDialogAdapterListener?
) : BaseAdapter<Any, RecyclerView.ViewHolder>() {

  val listener: ListChaptersDialogAdapterListener?
  private val chapters: ArrayList<ChapterModel>

  init {
    this.chapters = chapters
    this.listener = listener
  }

  // Position of the chapter that is currently playing
  private var playingIndex = 0
  /**
   * Only stores the index; cells already on screen keep their old marker until they are rebound.
   */
  fun setPlayingIndex(index: Int) {
    this.playingIndex = index
  }

  override fun getItemViewType(position: Int): Int {
    return ITEM_NORMAL
  }

  /**
   * Independent of chapters.size: positions at or past the end of the list still get cells, which
   * are bound with null data.
   */
  private var itemCount = 0
  override fun getItemCount(): Int {
    return this.itemCount
  }

  fun setItemCount(itemCount: Int) {
    this.itemCount = itemCount
  }

  override fun getItem(position: Int): Any? {
    return if (position in 0..<chapters.size) {
      chapters[position]
    } else null
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return if (viewType == ITEM_NORMAL) {
      ChapterViewHolder(
        ItemChapterMovieDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
    } else EmptyViewHolder(parent)
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val data: ChapterModel? = if (position in 0..<chapters.size) {
      chapters[position]
    } else null
    if (holder is ChapterViewHolder) {
      val viewHolder = holder
      viewHolder.binding.tvTitle.text = "${position + 1}"
      // A null chapter counts as locked too, since null != false is true.
      if (data?.isLocked != false) {
        viewHolder.binding.icLock.visible()
      } else {
        viewHolder.binding.icLock.gone()
      }
      // The playing cell swaps its number for the icon; with playingIndex 2, the third cell shows
      // an empty title.
      if (position == playingIndex) {
        viewHolder.binding.tvTitle.text = ""
        viewHolder.binding.icPlaying.visible()
        // Views are recycled between positions, so every bind sets the animation state explicitly
        // to match this position.
        setAnimationRunning(viewHolder.binding.icPlaying, true)
      } else {
        viewHolder.binding.icPlaying.gone()
        setAnimationRunning(viewHolder.binding.icPlaying, false)
      }

      viewHolder.binding.layoutRoot.setOnClickListener(
        ChapterClickListener(
          this,
          data,
          position
        )
      )
    }
  }


  companion object {
    /**
     * Acts only when the background is an AnimationDrawable, and starts or stops it only when its
     * running state differs from shouldRun.
     */
    fun setAnimationRunning(imageView: ImageView, shouldRun: Boolean) {
      if (imageView.background is AnimationDrawable) {
        val animationDrawable = imageView.background as AnimationDrawable
        if (shouldRun) {
          if (!animationDrawable.isRunning) {
            animationDrawable.start()
          }
        } else {
          if (animationDrawable.isRunning) {
            animationDrawable.stop()
          }
        }
      }
    }
  }
}
