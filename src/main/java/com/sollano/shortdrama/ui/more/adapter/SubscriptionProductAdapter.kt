package com.sollano.shortdrama.ui.more.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemInAppBinding
import com.sollano.shortdrama.databinding.ItemSubscriptionCoinBinding
import com.sollano.shortdrama.databinding.ItemSubscriptionPremiumBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemInAppHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemSubCoinHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemSubPremiumHolder
import com.sollano.shortdrama.utils.setWidth

/**
 * The Profile tab's horizontal product strip. Each package is drawn with the store's card for its
 * type: a subscription as a premium card, a coin subscription as a coin card and an in-app package
 * as a coin pack. A tap reports type 1 for an in-app package and type 2 for a subscription, which
 * is not offered again while the account already holds it.
 */
class SubscriptionProductAdapter : BaseAdapter<PackageModel, RecyclerView.ViewHolder>() {

    private var listener: TopupListener? = null

    /**
     * Two cards share the screen width less the edges, as in the store's subscription lists.
     */
    private val itemWidth by lazy { (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42f)) / 2 }

    fun setListener(listener: TopupListener?) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item == null -> ITEM_EMPTY
            item.isInApp() -> ITEM_OTHER
            item.isSubCoin() -> ITEM_HEADER
            item.isSub() -> ITEM_NORMAL
            else -> ITEM_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (viewType) {
            ITEM_NORMAL -> ItemSubPremiumHolder(ItemSubscriptionPremiumBinding.inflate(inflater, parent, false))
            ITEM_HEADER -> ItemSubCoinHolder(ItemSubscriptionCoinBinding.inflate(inflater, parent, false))
            ITEM_OTHER -> ItemInAppHolder(ItemInAppBinding.inflate(inflater, parent, false))
            else -> return EmptyViewHolder(parent)
        }
        // A single package fills the row; a holder keeps this width when it is reused.
        holder.itemView.setWidth(if (itemCount == 1) ViewGroup.LayoutParams.MATCH_PARENT else itemWidth)
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val item = getItem(holder.adapterPosition) ?: return
                if (item.isInApp()) {
                    listener?.onClickTopup(1, item)
                } else if (!AccountBusiness.instance.isSub(item.productId)) {
                    listener?.onClickTopup(2, item)
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        when (holder) {
            is ItemSubPremiumHolder -> holder.bindData(item)
            is ItemSubCoinHolder -> holder.bindData(item)
            is ItemInAppHolder -> holder.bindData(item)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemSubPremiumHolder) {
            holder.bindShimmerEffect()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemSubPremiumHolder) {
            holder.stopShimmerEffect()
        }
    }
}
