/*
 * Lists watched films with a cover, title, episode, time since watching and a nested horizontal
 * list of categories. The adapter-wide isSelectMode switches rows between a selection checkbox and
 * the saved-to-list icon. onBind and showSelectMode apply the same rule, and showSelectMode reads
 * the item at the holder's current position so a mode change can be shown without a full rebind.
 * Taps look up the current item and pass it to the listener together with the holder.
 */
package com.sollano.shortdrama.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.databinding.ItemWatchHistoryBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.MyListAdapterListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.BaseViewHolder
import com.sollano.shortdrama.ui.search.CateFilmAdapter
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

import kotlin.math.roundToInt

/**
 * With no listener, taps still look up the item but nothing is notified.
 */
class WatchHistoryAdapter(val adapterListener: MyHistoryAdapterListener? = null) :
    BaseAdapter<MyListModel, WatchHistoryAdapter.WatchHistoryViewHolder>() {

    /**
     * Read only while binding or in showSelectMode, so changing it alone leaves rows already on
     * screen unchanged.
     */
    var isSelectMode: Boolean = false

    override fun onBindViewHolder(holder: WatchHistoryViewHolder, position: Int) {
        holder.onBind(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchHistoryViewHolder {
        val binding = ItemWatchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WatchHistoryViewHolder(binding).apply {
            binding.root.setOnClickListener {
                // The position is read at tap time rather than captured at creation, because the
                // holder is reused for other items.
                val position = bindingAdapterPosition
                getItem(position)?.let {
                    adapterListener?.onClickItem(this, it)
                }
            }
            binding.root.setOnLongClickListener {
                val position = bindingAdapterPosition
                getItem(position)?.let {
                    adapterListener?.onLongClickItem(this, it)
                }
                // Returning false leaves the long press unconsumed, so the normal click can still
                // follow it.
                false
            }
            binding.icSave.setOnClickListener {
                val position = bindingAdapterPosition
                getItem(position)?.let {
                    adapterListener?.clickAddToList(this, it)
                }
            }
        }
    }

    inner class WatchHistoryViewHolder(val binding: ItemWatchHistoryBinding) : BaseViewHolder(binding.root){
        /**
         * Each row holder owns its own category adapter, so reused rows replace only their own
         * categories.
         */
        private val cateAdapter by lazy {
            CateFilmAdapter()
        }

        init {
            binding.rvCate.apply {
                // A layout manager already set on the view, for example from the layout file, is
                // kept.
                if (layoutManager == null) {
                    layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                // Added once per holder here, because adding it in onBind would stack spacing on
                // every rebind.
                addItemDecoration(LinearItemDecoration(SizeUtils.dp2px(5f)))
                adapter = cateAdapter
            }
            // The cover takes a fixed share of screen width: 1080 px / 3.4 = 317.6, rounded to
            // 318.
            binding.img.layoutParams.width = (ScreenUtils.getScreenWidth()/3.4f).roundToInt()

            // The save icon starts hidden, and select mode hides it again.
            binding.icSave.gone()

        }
        
        override fun onBind(position: Int, model: Any?) {
            if (model is MyListModel) {
                ImageLoader.loadCoverVideo(binding.img, model.filmInfo?.filmImage.orEmpty())

                binding.title.text = model.filmInfo?.filmName

                binding.tvEp.text = App.instance.getString(
                    R.string.item_my_list_desc,
                    model.chapterStart?.index ?: 0 ,
                    model.filmInfo?.totalChapter
                )

                binding.watchedTime.text = itemView.context.getString(
                    R.string.watch_history_ago,
                    Utilities.calculateTimeHistory(
                        (model.chapterStart?.timeWatched ?: 0L)/1000,
                        itemView.context
                    )
                )

                // The category list is replaced on every bind, and the row visibility check below
                // depends on its new count.
                cateAdapter.updateItems(model.filmInfo?.listCate)

                if (isSelectMode) {
                    binding.cb.visibility = View.VISIBLE
                    updateSateSelect(model.isSelect)
                    binding.icSave.gone()
                } else {
                    updateStateMyList(model.filmInfo?.isSaved)
                    binding.cb.visibility = View.GONE
                }

                // A half-transparent icon marks an item whose request is still in progress.
                updateStateProgress(model.isProcessing)

                if (cateAdapter.itemCount > 0) {
                    binding.rvCate.visible()
                } else {
                    binding.rvCate.gone()
                }
            }
        }

        fun showSelectMode() {
            // Uses adapterPosition, so it only updates holders still bound to an item.
            val position = adapterPosition
            getItem(position)?.let {
                if (isSelectMode) {
                    binding.cb.visibility = View.VISIBLE
                    updateSateSelect(it.isSelect)
                    binding.icSave.gone()
                } else {
                    updateStateMyList(it.filmInfo?.isSaved)
                    binding.cb.visibility = View.GONE
                }
            }
        }

        /**
         * Switches the checkbox image between its selected and normal drawables.
         */
        fun updateSateSelect(isSelect: Boolean) {
            if (isSelect) {
                binding.cb.setImageResource(R.drawable.ic_cb_selected)
            } else {
                binding.cb.setImageResource(R.drawable.ic_cb_normal)
            }
        }

        /**
         * Null is treated the same as not saved.
         */
        fun updateStateMyList(isMyList: Boolean?) {
            if (isMyList == true) {
                binding.icSave.setImageResource(R.drawable.ic_saved_my_list)
            } else {
                binding.icSave.setImageResource(R.drawable.ic_non_my_list)
            }
        }

        fun updateStateProgress(isProgress: Boolean) {
            binding.icSave.alpha = if (isProgress) 0.5f else 1f
        }
    }

    /**
     * The empty default body lets listeners skip clickAddToList when they do not handle the save
     * icon.
     */
    interface MyHistoryAdapterListener : MyListAdapterListener{
        fun clickAddToList(holder: WatchHistoryViewHolder, model: MyListModel) {}
    }

}
