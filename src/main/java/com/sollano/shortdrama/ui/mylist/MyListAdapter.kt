/*
 * Shows MyListModel entries as film cover cards plus an add tile, and switches each card between a
 * normal look and a select-mode look. getItemViewType picks the add-tile type for items flagged
 * isAddMyList or null items, and the card type otherwise. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills only the card holders. The shared isSelectMode flag is read
 * at bind time, by the add tile's click handler and by MyListVideoHolder.showSelectMode, so after
 * it changes the caller must rebind or call showSelectMode before anything looks different. Card
 * clicks go to the optional listener with both the holder and the item.
 */
package com.sollano.shortdrama.ui.mylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.databinding.ItemAddMyListBinding
import com.sollano.shortdrama.databinding.ItemMyListBinding
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.MyListAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.BaseViewHolder
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.setLabelFilm
import com.sollano.shortdrama.utils.setTotalViewFilm

class MyListAdapter(val listener: MyListAdapterListener?) :
    BaseAdapter<MyListModel, BaseViewHolder>() {
    /**
     * Set from outside the adapter; assigning it redraws nothing by itself.
     */
    var isSelectMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_NORMAL -> {
                val binding = ItemMyListBinding.inflate(inflater)
                MyListVideoHolder(binding)
            }

            ITEM_EMPTY -> {
                val binding = ItemAddMyListBinding.inflate(inflater)
                val holder = AddMyListHolder(binding)
                // The tile has no item data, so its handler is set once at creation rather than on
                // each bind, and it reads isSelectMode at click time so it follows the current
                // mode.
                holder.itemView.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // Không chuyển đến Home nếu đang ở selectMode
                        if (isSelectMode) return
                        DeepLinkHelper.openSchemaLink(
                            ActivityUtils.getTopActivity(),
                            DeepLinkHelper.deepLinkHome
                        )
                    }

                })
                holder
            }

            else -> {
                // Fallback for any other view type; getItemViewType here only returns ITEM_EMPTY
                // or ITEM_NORMAL.
                EmptyViewHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // The item can be null, and in that case the ?.let below binds nothing.
        val item = getItem(position)
        when (holder) {

            is MyListVideoHolder -> {
                item?.let { data ->
                    with(holder.binding) {
                        // Missing film info falls back to an empty image path and title and a view
                        // count of 0.
                        ImageLoader.loadCoverVideo(ivCover, data.filmInfo?.filmImage ?: "")
                        tvTotalView.setTotalViewFilm(
                            data.filmInfo?.totalView ?: 0L,
                            bgTotalView
                        )
                        tvTitle.text = data.filmInfo?.filmName ?: ""
                        // Set on every bind, replacing the previous listener, so a recycled holder
                        // reports the item it shows now.
                        layoutRoot.setOnClickListener {
                            // In select mode the listener toggles this item's isSelect, keeps the
                            // selection and redraws only this row, so the rest of the list is not
                            // rebound. Outside select mode it opens the film at the last watched
                            // episode.
                            listener?.onClickItem(holder, data)
                        }
                        // Both branches set the checkbox and cover alpha explicitly because
                        // holders are recycled: a row dimmed to 0.4 for a selected item would
                        // otherwise keep that alpha when it shows another film.
                        if (isSelectMode) {
                            cb.isVisible = true
                            if (data.isSelect) {
                                cb.setImageResource(R.drawable.ic_cb_selected)
                                ivCover.alpha = 0.4f
                            } else {
                                ivCover.alpha = 1f
                                cb.setImageResource(R.drawable.ic_cb_normal)
                            }
                            // The label is hidden while selecting and rebuilt by setLabelFilm when
                            // select mode is off.
                            tvLabel.isVisible = false
                        } else {
                            ivCover.alpha = 1f
                            cb.isVisible = false
                            tvLabel.setLabelFilm(data.filmInfo?.labelType ?: 0,data.filmInfo?.labelTitle)
                        }

                    }
                }

            }
        }
    }

    inner class MyListVideoHolder(val binding: ItemMyListBinding) : BaseViewHolder(binding.root) {

        /**
         * Redraws only the checkbox and cover alpha from the item at the holder's current adapter
         * position and the shared isSelectMode, without reloading image, title or view count;
         * unlike onBindViewHolder it leaves tvLabel as it is.
         */
        fun showSelectMode() {
            val position = adapterPosition
            val video = getItem(position)
            // If getItem gives null for that position, the row is left unchanged.
            if (video == null) return
            with(binding) {
                if (isSelectMode) {
                    cb.isVisible = true
                    video.let {
                        if (it.isSelect) {
                            cb.setImageResource(R.drawable.ic_cb_selected)
                            ivCover.alpha = 0.4f
                        } else {
                            ivCover.alpha = 1f
                            cb.setImageResource(R.drawable.ic_cb_normal)
                        }
                    }
                } else {
                    ivCover.alpha = 1f
                    cb.isVisible = false
                }
            }
        }

        /**
         * Uses only the passed flag, not the item or isSelectMode, and never changes cb
         * visibility, so it only shows correctly on a row already drawn in select mode.
         */
        fun updateSateSelect(isSelect: Boolean) {
            with(binding) {
                if (isSelect) {
                    cb.setImageResource(R.drawable.ic_cb_selected)
                    ivCover.alpha = 0.4f
                } else {
                    ivCover.alpha = 1f
                    cb.setImageResource(R.drawable.ic_cb_normal)
                }
            }
        }

    }

    inner class AddMyListHolder(val binding: ItemAddMyListBinding) : BaseViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = when {
        /**
         * A null item counts as an add tile through ?: true, so getItem returning null gives
         * ITEM_EMPTY.
         */
        getItem(position)?.isAddMyList ?: true -> ITEM_EMPTY

        else -> ITEM_NORMAL
    }
}
