/*
 * Shows the membership section of the top-up list as a view holder wrapping a horizontal child
 * RecyclerView. That RecyclerView gets a SubscriptionPremiumAdapter once, in init, built with the
 * holder's listener. bindData shows or hides the title and hands the model's listSub to that same
 * adapter, so rebinding reuses it instead of creating a new one. stopShimmerEffects walks the
 * child views currently attached to that RecyclerView and asks each ItemSubPremiumHolder among
 * them to stop its shimmer.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.HolderSubBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.topup.adapter.SubscriptionPremiumAdapter
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class SubsHolder(
    val binding: HolderSubBinding,
    val listener: TopupListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerView.run {
            // The layout manager and decoration are added only when absent, so running this setup
            // again on the same view does not stack a second divider or replace a manager that is
            // already set.
            if (layoutManager == null)
                layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0)
                addItemDecoration(
                    LinearItemDecoration(
                        this.context,
                        R.drawable.divider_horiz_12dp,
                        true
                    )
                )
            // With no item animator, changes pushed through updateItems are drawn without change
            // animations.
            itemAnimator = null
            adapter = SubscriptionPremiumAdapter(listener)
        }
    }

    fun bindData(data: TopupModel?, isShowBoxTitle: Boolean) {
        if (isShowBoxTitle) {
            binding.txtTitle.setText(binding.txtTitle.context.getString(R.string.membership))
            binding.txtTitle.visible()
        } else {
            binding.txtTitle.gone()
        }

        // The safe cast gives null if a different adapter is set, and then the update is skipped.
        // A null model passes a null listSub on to updateItems.
        val adapter = binding.recyclerView.adapter as? SubscriptionPremiumAdapter
        adapter?.updateItems(data?.listSub)
    }

    /**
     * Dừng tất cả shimmer effects trong RecyclerView con
     */
    fun stopShimmerEffects() {
        try {
            binding.recyclerView.run {
                // Only children attached at this moment are visited, and any exception while
                // walking them is logged rather than rethrown.
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child != null) {
                        val holder = getChildViewHolder(child)
                        if (holder is ItemSubPremiumHolder) {
                            holder.stopShimmerEffect()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("SubsHolder", "Error stopping shimmer effects: ${e.message}", e)
        }
    }
}
