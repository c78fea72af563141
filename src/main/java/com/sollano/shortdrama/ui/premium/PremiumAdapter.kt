/*
 * Shows the premium screen's rows, where each TopupModel's productType picks one of four layouts
 * or an empty holder. Two layouts host their own vertical RecyclerView of plans: one uses
 * SubscriptionPremiumAdapter fed from listSub, the other SubscriptionCoinAdapter fed from
 * listSubCoin. The other two show HTML rules text and a fixed set of benefit icons. Inner lists
 * and their adapters are built once per holder in onCreateViewHolder, and binding only pushes the
 * row's list into the adapter already attached. The listener goes to the inner adapters, so plan
 * clicks reach it from there.
 */
package com.sollano.shortdrama.ui.premium

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.EncodeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.HolderBenefitSubPremiumBinding
import com.sollano.shortdrama.databinding.HolderSubBinding
import com.sollano.shortdrama.databinding.HolderTipsBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.PremiumAdapterListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.topup.adapter.SubscriptionCoinAdapter
import com.sollano.shortdrama.ui.topup.adapter.SubscriptionPremiumAdapter
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

import unnamed.BenefitViewHolder
import unnamed.TipsViewHolder
import unnamed.CoinSubViewHolder
import unnamed.SubViewHolder

/**
 * The listener may be null and is passed unchanged to every inner plan adapter this class creates.
 */
class PremiumAdapter(
    val listener: PremiumAdapterListener?,
    val viewType: ViewType = ViewType.ADAPTER_SUB,
) : BaseAdapter<TopupModel, RecyclerView.ViewHolder>() {
    /**
     * Which of the premium screen's two lists this adapter feeds: the VIP plans or the coin plans.
     */
    enum class ViewType { ADAPTER_SUB, ADAPTER_SUB_COIN }

    /**
     * The row's productType is returned directly as the view type, so it must match one of the
     * branches in onCreateViewHolder. A missing item maps to ITEM_EMPTY, and any value with no
     * branch gets an EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.productType ?: ITEM_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view types are the items' product types
        return when (viewType) {
            // A type 2 row becomes a nested vertical list whose adapter and decorations are set up
            // here once. Later binds only swap data, so no setup is repeated on recycling.
            2 -> {
                val binding =
                    HolderSubBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                val recyclerView = binding.recyclerView
                // A layout manager is created only if the inflated layout did not already supply
                // one.
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager =
                        CustomLinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                }
                // The inner list does not scroll by itself; the outer list does all the scrolling.
                recyclerView.setHasFixedSize(true)
                recyclerView.isNestedScrollingEnabled = false
                // The divider is added only when the list has no decoration yet, so dividers never
                // stack.
                if (recyclerView.itemDecorationCount <= 0) {
                    val spacingItemDecoration =
                        LinearItemDecoration(parent.context, R.drawable.divider_vert, false)
                    recyclerView.addItemDecoration(spacingItemDecoration)
                }
                // With no item animator, updateItems redraws plans without change animations.
                recyclerView.itemAnimator = null
                val adapter =
                    SubscriptionPremiumAdapter(listener)
                adapter.isVertical = true
                recyclerView.adapter = adapter

                SubViewHolder(binding)
            }

            // Type 4 repeats the type 2 setup, but with the coin adapter and a CoinSubViewHolder.
            // Any change to one branch probably belongs in both.
            4 -> {
                val binding =
                    HolderSubBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                val recyclerView = binding.recyclerView
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager =
                        CustomLinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                }
                recyclerView.setHasFixedSize(true)
                recyclerView.isNestedScrollingEnabled = false
                if (recyclerView.itemDecorationCount <= 0) {
                    val spacingItemDecoration =
                        LinearItemDecoration(parent.context, R.drawable.divider_vert, false)
                    recyclerView.addItemDecoration(spacingItemDecoration)
                }
                recyclerView.itemAnimator = null
                val adapter =
                    SubscriptionCoinAdapter(
                        listener,
                    )
                adapter.isVertical = true
                recyclerView.adapter = adapter

                CoinSubViewHolder(binding)
            }

            // Type 6 becomes a tips holder whose texts are filled only at bind time.
            6 -> {
                val binding =
                    HolderTipsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                TipsViewHolder(binding)
            }

            // Type 9 becomes the benefit holder, with its icons set on every bind.
            9 -> {
                val binding =
                    HolderBenefitSubPremiumBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                BenefitViewHolder(binding)
            }

            else -> EmptyViewHolder(parent)
        }
    }

    /**
     * Work is chosen by holder class, not by view type, because the holder already matches the
     * type chosen at creation. A null item returns early and leaves the recycled holder's old
     * content as it was.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val currentItem = getItem(position) ?: return
        if (holder is TipsViewHolder) {
            val binding = holder.binding
            binding.run {
                tvTitle.setText(R.string.rules)
                // The rules string is passed through EncodeUtils.htmlDecode, so HTML in the server
                // rules shows as styled text rather than raw tags.
                tvDesc.text = EncodeUtils.htmlDecode(currentItem.rules)
                // When the App flag checked here is true, both texts are forced to white at 16 dip
                // and 13 dip.
                if (App.getInstance().isAppReview()) {
                    val colorStage = ContextCompat.getColor(root.context, R.color.white)
                    tvTitle.setTextColor(colorStage)
                    tvDesc.setTextColor(colorStage)
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                }
            }
        } else if (holder is SubViewHolder) {
            val binding = holder.binding
            binding.run {
                txtTitle.setText(R.string.plans)
                visible(txtTitle)
                val adapter = recyclerView.adapter
                // The adapter is checked by type, so if anything other than the one attached at
                // creation is present, the bind leaves the list unchanged.
                if (adapter is SubscriptionPremiumAdapter) {
                    adapter.updateItems(currentItem.listSub)
                }
            }
        } else if (holder is CoinSubViewHolder) {
            val binding = holder.binding
            binding.run {
                txtTitle.setText(R.string.plans)
                visible(txtTitle)
                val adapter = recyclerView.adapter
                // The coin holder reads listSubCoin, not listSub; the two inner lists come from
                // different fields of the same model type.
                if (adapter is SubscriptionCoinAdapter) {
                    adapter.updateItems(currentItem.listSubCoin)
                }
            }
        } else if (holder is BenefitViewHolder) {
            val binding = holder.binding
            binding.run {
                ImageLoader.setImageResource(ivWatchAllEpisodes, R.drawable.ic_benefit_watch_all_episodes)
                ImageLoader.setImageResource(ivWatchQualityHd, R.drawable.ic_benefit_watch_quality_hd)
                ImageLoader.setImageResource(ivFrameAvatar, R.drawable.ic_benefit_frame_avatar)
                ImageLoader.setImageResource(ivNoAds, R.drawable.ic_benefit_no_ads)
                // Visibility is set in both branches because holders are recycled, and a hidden
                // row must be shown again when the flag is false.
                layoutQualityHd.visibility = if (App.getInstance().isAppReview()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
