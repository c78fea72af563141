/*
 * Renders one video result in search: cover, title, description, like/play/save counts and a
 * horizontal row of category chips. init configures the category list and sizes the cover once per
 * holder. bindData stores the raw model in data, unwraps it as a SearchModel holding a MovieInfo
 * and fills the views. When either cast fails, the counts fall back to zero and the text fields
 * receive null.
 */
package com.sollano.shortdrama.ui.search.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemContentSearchBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.ui.search.CateFilmAdapter
import com.sollano.shortdrama.ui.search.SearchAdapter
import com.sollano.shortdrama.ui.search.SearchModel
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.widgets.RecyclerViewOnTouch
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

import kotlin.math.roundToInt

class ShortVideoSearchHolder(
    val binding: ItemContentSearchBinding,
    private val clickListener: SearchAdapter.SearchAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last model passed to bindData, stored before any cast, so it is kept even when it is not a
     * SearchModel.
     */
    var data: Any? = null

    private val cateAdapter by lazy { CateFilmAdapter() }

    companion object {
        const val viewType = 0
    }

    init {
        binding.rvCate.apply {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }

            // The decoration is added in init and not in bindData; adding it on each bind would
            // stack decorations and widen the gaps.
            val decor = LinearItemDecoration(SizeUtils.dp2px(5f))
            addItemDecoration(decor)
            adapter = cateAdapter
            isClickable = false
            isNestedScrollingEnabled = true
            // taps on the category row are passed on to the whole item
            addOnItemTouchListener(RecyclerViewOnTouch(itemView.context) {
                itemView.performClick()
            })
        }

        // The cover width is a fixed fraction of the screen width, for example 1080 / 3.4 ≈ 317.6,
        // rounded to 318px. Only the width is changed.
        val itemW = ScreenUtils.getScreenWidth() / 3.4f
        binding.img.layoutParams.width = itemW.roundToInt()
    }

    fun bindData(position: Int, model: Any?) {
        this.data = model
        val itemModel = model as? SearchModel
        val newItem = itemModel?.data as? MovieInfo
        with(binding) {
            ImageLoader.loadCoverVideo(img, newItem?.filmImage)
            // Missing counts become 0L before formatting, so formatTotalViews always gets a
            // number.
            countLike.text = Utilities.formatTotalViews(newItem?.totalLike ?: 0L)
            countPlay.text = Utilities.formatTotalViews(newItem?.totalView ?: 0L)
            tvDes.text = newItem?.filmDesc
            countSave.text = Utilities.formatTotalViews(newItem?.totalSave ?: 0L)
            // When spannableName is set it replaces filmName, so a styled name wins over the plain
            // one.
            title.text = newItem?.spannableName ?: newItem?.filmName
        }
        // A model that is not a MovieInfo passes null to the category adapter.
        cateAdapter.updateItems(newItem?.listCate)
    }
}
