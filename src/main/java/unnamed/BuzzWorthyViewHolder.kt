/*
 * Binds a home row that holds two film cards, each with a title, a cover image and a wrapping list
 * of category chips. The constructor creates both category adapters and attaches them with a
 * flexbox layout. A caller then runs bindDataItem once per card, passing that card's binding and
 * adapter.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemHomeBuzzWorthyBinding
import com.sollano.shortdrama.databinding.ItemHomeRowBuzzWorthyBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.CateFilmAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class BuzzWorthyViewHolder(
    val binding: ItemHomeRowBuzzWorthyBinding,
    private val listener: HomeAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These are lazy wrappers, but init reads value at once, so both adapters exist as soon as the
     * holder is built.
     */
    val adapter1 = lazy { CateFilmAdapter() }
    val adapter2 = lazy { CateFilmAdapter() }


    init {
        setupRecyclerView(binding.layoutItem1.rvCate, adapter1.value)
        setupRecyclerView(binding.layoutItem2.rvCate, adapter2.value)
    }


    fun bindDataItem(
        binding: ItemHomeBuzzWorthyBinding,
        data: MovieDetailModel?,
        adapter: CateFilmAdapter?
    ) {
        // The listener is set even for a null item; a click then does nothing because filmInfo is
        // absent.
        binding.root.setOnClickListener {
            data?.filmInfo?.let { it1 -> listener?.onClickItem(it, it1) }
        }

        if (data == null) {
            binding.root.gone()
        } else {
            binding.root.visible()
            // At most three categories are shown: a list of 5 is cut by subList(0, 3) to its first
            // three, a list of 2 passes through whole, and a null list is passed on as null.
            val size = data.filmInfo?.listCate?.size ?: 0
            if (size > 3) {
                adapter?.updateItems(data.filmInfo?.listCate?.subList(0, 3))
            } else {
                adapter?.updateItems(data.filmInfo?.listCate)
            }

            binding.tvTitle.text = data.filmInfo?.filmName
            ImageLoader.loadCoverVideo(binding.ivCover, data.filmInfo?.filmImage)
        }
    }


    private fun setupRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView, adapter: CateFilmAdapter) {
        // An existing layout manager is kept; only the adapter is replaced on each call.
        if (recyclerView.layoutManager == null) {
            val flexboxLayoutManager = FlexboxLayoutManager(itemView.context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.FLEX_START
                justifyContent = JustifyContent.FLEX_START
            }
            recyclerView.layoutManager = flexboxLayoutManager
        }
        recyclerView.adapter = adapter
    }
}
