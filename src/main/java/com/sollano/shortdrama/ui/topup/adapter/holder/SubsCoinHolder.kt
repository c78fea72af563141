/*
 * Shows the coin-subscription packages as a horizontal list nested inside one top-up row. The
 * constructor sets up the inner RecyclerView and its SubscriptionCoinAdapter once, and each
 * bindData hides the title and hands model.listSubCoin to that adapter.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.HolderSubBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.topup.adapter.SubscriptionCoinAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class SubsCoinHolder(
    val binding: HolderSubBinding,
    val listener: TopupListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The null layoutManager and decoration-count checks keep setup from adding a second
        // manager or divider. Item animations are turned off and nested scrolling is disabled.
        with(binding.recyclerView) {
            if (layoutManager == null)
                layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) {
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz_12dp, true))
            }
            itemAnimator = null
            adapter = SubscriptionCoinAdapter(listener)

        }
    }

    fun bindData(model: TopupModel?) {
        binding.txtTitle.gone()
        // The type check guards the cast, and a null model passes null to updateItems.
        if (binding.recyclerView.adapter is SubscriptionCoinAdapter)
            (binding.recyclerView.adapter as SubscriptionCoinAdapter).updateItems(model?.listSubCoin)
    }
}
