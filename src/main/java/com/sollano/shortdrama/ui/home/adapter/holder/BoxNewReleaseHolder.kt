/*
 * Shows a horizontal new-release strip in which the first visible card is enlarged and its name,
 * description and play button appear above the strip. The init block wires the play button and a
 * scroll listener once per holder, and bindData pushes each model's list into NewReleaseAdapter.
 * Both paths write the shared state lastScaledPosition and scaleItem. The scroll listener moves
 * them as the first visible position changes, and bindData refreshes scaleItem and the texts from
 * the new list at the same position, so the play button acts on the item whose text is shown.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeNewReleaseBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.home.adapter.NewReleaseAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager

class BoxNewReleaseHolder(
    val binding: HolderHomeNewReleaseBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int,
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Adapter position of the currently enlarged card; -1 means no card has been enlarged yet, so
     * no card is shrunk back on the first change.
     */
    var lastScaledPosition: Int = -1
    /**
     * Item the play button opens; it stays null until the scroll listener or bindData sets it.
     */
    var scaleItem: MovieDetailModel? = null

    init {
        binding.btnPlay.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Logs the click for the currently enlarged item before the listener is told,
                // passing scaleItem as it is, which can be null.
                FirebaseAnalyticsUtil.clickMedia(
                    "click_item_home_new_release",
                    scaleItem,
                    "home_new_release_btn_play"
                )
                listener?.onClickItem(view, scaleItem)
            }
        })
        binding.recyclerNewRelease.apply {
            tag = viewType.toString()
            // Keeps a layout manager already set on the view and creates a horizontal one only
            // when there is none.
            if (layoutManager == null) layoutManager =
                CustomLinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = NewReleaseAdapter(listener)
            setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast requires a LinearLayoutManager; any other type throws here.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val first = layoutManager.findFirstVisibleItemPosition()
                    if (first == -1) return

                    val centerView = layoutManager.findViewByPosition(first) ?: return

                    // Scroll events that leave the same first position do nothing, so the
                    // animations and text updates run once per change. For example, going from
                    // first 2 to 3 grows card 3 to 1.1, shrinks card 2 back to 1.0 over 200 ms and
                    // shows item 3's texts.
                    if (first != lastScaledPosition) {
                        // Phóng to item hiện tại
                        centerView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start()

                        // Thu nhỏ item trước đó
                        if (lastScaledPosition != -1 && lastScaledPosition != first) {
                            // This returns null once the old card is scrolled off and detached,
                            // and the safe calls then skip the shrink.
                            layoutManager.findViewByPosition(lastScaledPosition)?.animate()
                                ?.scaleX(1.0f)
                                ?.scaleY(1.0f)?.setDuration(200)
                                ?.start()
                        }

                        lastScaledPosition = first
                        //update text view
                        val adapter = binding.recyclerNewRelease.adapter as? NewReleaseAdapter
                        val item = adapter?.getItem(lastScaledPosition)
                        if (item != null) {
                            binding.viewPlay.visible()
                            binding.tvName.text = item.filmInfo?.filmName
                            binding.tvDesc.text = item.filmInfo?.filmDesc
                            scaleItem = item
                        } else {
                            binding.viewPlay.gone()
                        }
                    }
                }
            })
        }
    }

    fun bindData(model: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)
        binding.ivMore.gone()
        if (model?.title.isNullOrEmpty()) {
            binding.tvTitle.gone()
        } else {
            binding.tvTitle.apply {
                visible()
                text = model?.title
            }
        }
        binding.recyclerNewRelease.adapter.let {
            if (it is NewReleaseAdapter) {
                var movies = model?.listWatching

                // Empty placeholder items appended at the end of the list
                val placeholder = MovieDetailModel()
                placeholder.filmInfo = null

                // When the list holds films and no placeholder yet, two empty entries are appended
                // to the model's own list; on a rebind with the same list the none-check finds
                // them and adds no second pair.
                if(!movies.isNullOrEmpty() && movies.none { item-> item.filmInfo == null }){
                    movies.add(placeholder)
                    movies.add(placeholder)
                }

                it.updateItems(movies)
                // A new list at the same scaled position scrolls nothing, so the texts and
                // scaleItem are taken from it here.
                val item = it.getItem(lastScaledPosition)
                if (item != null) {
                    binding.tvName.text = item.filmInfo?.filmName
                    binding.tvDesc.text = item.filmInfo?.filmDesc
                }
                scaleItem = item
            }
        }
    }
}
