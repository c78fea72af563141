/*
 * Shows the user's membership entries as cards, using one of two layouts for each VipInfo.
 * Subscription and gacha-subscription entries get a premium card, and sub-coin entries get a coin
 * card. Entries matching neither, and null entries, get an empty holder. Each bind first sizes the
 * row for the current orientation flag, then styles it by package type: background, icon, text
 * colours and a formatted expiry date. Tapping either card type opens PremiumActivity, whatever
 * the entry.
 */
package com.sollano.shortdrama.ui.more.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.VipInfo
import com.sollano.shortdrama.databinding.ItemMembershipSubCoinBinding
import com.sollano.shortdrama.databinding.ItemMembershipSubPremiumBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.premium.PremiumActivity
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginEnd
import com.sollano.shortdrama.utils.setMarginStart
import com.sollano.shortdrama.utils.setWidth
import com.sollano.shortdrama.utils.visible
import unnamed.DimensionSupplier
import unnamed.MembershipPremiumViewHolder
import unnamed.MembershipSubCoinViewHolder

class MembershipSubscriptionAdapter : BaseAdapter<VipInfo, RecyclerView.ViewHolder>() {

    /**
     * Computed lazily on first access and then kept for the adapter's lifetime; it is used only
     * for horizontal rows when there is more than one item.
     */
    private val itemWidth by lazy(DimensionSupplier(17))

    /**
     * Read on every bind, so changing it affects only rows bound after the change.
     */
    var isVertical = false

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The checks run in order, so an entry flagged both as a subscription and as a sub-coin
        // gets the premium layout. An entry with no flag set falls through to the empty type.
        return if (item?.isSub == true || item?.isSubGacha == true) ITEM_NORMAL
        else if (item?.isSubCoin == true) ITEM_OTHER else ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Sizing happens before the null check below, so empty holders are sized the same way as
        // cards.
        if (isVertical) {
            // Vertical rows span the parent with 16dp on each side.
            holder.itemView.setWidth(MATCH_PARENT)
            val padding = SizeUtils.dp2px(16f)
            holder.itemView.setMarginStart(padding)
            holder.itemView.setMarginEnd(padding)
        } else {
            // In a horizontal list, a single item fills the width; with two or more, every row
            // takes the fixed itemWidth.
            val width =
                if (itemCount == 1) MATCH_PARENT else (itemWidth as Number).toInt()
            holder.itemView.setWidth(width)
        }
        val item = getItem(position) ?: return
        when (holder) {
            is MembershipPremiumViewHolder -> {
                holder.binding.apply {
                    tvName.setText(item.productName)
                    // The icon is made visible first because a recycled view may still have it
                    // hidden from an earlier gacha entry.
                    icPackage.visible()
                    // A null packageType becomes "" and so takes the else branch.
                    when (item.packageType ?: "") {
                        "MONTHLY" -> {
                            ivBackground.setImageResource(R.drawable.bg_subs_premium_monthly)
                            icPackage.setImageResource(R.drawable.ic_crown_monthly)
                            tvName.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.color_label_package_month
                                )
                            )
                            tvDesc.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.color_label_desc_month
                                )
                            )
                        }

                        "YEARLY" -> {
                            ivBackground.setImageResource(R.drawable.bg_subs_premium_yearly)
                            icPackage.setImageResource(R.drawable.ic_crown_yearly)
                            tvName.setTextColor(
                                ContextCompat.getColor(
                                    root.context, R.color.color_label_package_year
                                )
                            )
                            tvDesc.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.color_label_desc_year
                                )
                            )
                        }

                        "WEEKLY" -> {
                            ivBackground.setImageResource(R.drawable.bg_membership_sub_premium_weekly)
                            icPackage.setImageResource(R.drawable.ic_crown_weekly)
                            tvName.setTextColor(
                                ContextCompat.getColor(
                                    root.context, R.color.color_label_package_week
                                )
                            )
                            tvDesc.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.color_label_desc_week
                                )
                            )
                        }

                        else -> {
                            ivBackground.setImageResource(R.drawable.bg_subs_premium_weekly)
                            // A gacha entry with no known package type shows no crown; any other
                            // entry there gets the weekly crown.
                            if (item.isSubGacha) {
                                icPackage.gone()
                            } else {
                                icPackage.setImageResource(R.drawable.ic_crown_weekly)
                            }
                            tvName.setTextColor(
                                ContextCompat.getColor(
                                    root.context, R.color.color_label_package_week
                                )
                            )
                            tvDesc.setTextColor(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.color_label_desc_week
                                )
                            )
                        }
                    }
                    // A null expiredDate falls back to 0 millis. That formats as the epoch date in
                    // the device time zone, for example 01/01/1970 under UTC.
                    tvDesc.text = root.context.getString(
                        R.string.expired_date, TimeUtils.millis2String(item.expiredDate ?: 0, "dd/MM/yyyy")
                    )
                }
            }

            is MembershipSubCoinViewHolder -> {
                holder.binding.apply {
                    tvName.setText(item.totalSubCoin.toString())
                    tvDesc.text = root.context.getString(
                        R.string.expired_date,
                        TimeUtils.millis2String(item.expiredDate ?: 0, "dd/MM/yyyy")
                    )

                    // Each branch sets the background and the per-period label, then yields the
                    // accent colour used below. Only MONTHLY has its own background and colour;
                    // YEARLY, WEEKLY and unknown types share the weekly background and colour.
                    val color = when (item.packageType ?: "") {
                        "MONTHLY" -> {
                            ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_monthly)
                            tvPricePer.setText(R.string.label_per_month)
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_label_sub_coin_month
                            )
                        }

                        "YEARLY" -> {
                            ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                            tvPricePer.setText(R.string.label_per_year)
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_label_sub_coin_week
                            )
                        }

                        "WEEKLY" -> {
                            ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                            tvPricePer.setText(R.string.label_per_week)
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_label_sub_coin_week
                            )
                        }

                        else -> {
                            ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                            // The label is cleared so that a recycled view does not keep the
                            // period text of an earlier entry.
                            tvPricePer.text = ""
                            ContextCompat.getColor(
                                root.context,
                                R.color.color_label_sub_coin_week
                            )
                        }
                    }
                    // The one accent colour is applied to the description, the "view more" label,
                    // the info panel and the arrow icon, so they always match.
                    tvDesc.setTextColor(color)
                    labelViewMore.setTextColor(color)
                    layoutInfo.setBackgroundColorRound(color)
                    icMore.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            ITEM_NORMAL -> {
                val binding = ItemMembershipSubPremiumBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // This action needs no item, so it is attached once when the view is created
                // rather than on each bind.
                binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        ActivityUtils.startActivity(PremiumActivity::class.java)
                    }
                })
                MembershipPremiumViewHolder(binding)
            }

            ITEM_OTHER -> {
                val binding = ItemMembershipSubCoinBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // The coin card opens the same screen as the premium card.
                binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        ActivityUtils.startActivity(PremiumActivity::class.java)
                    }
                })
                MembershipSubCoinViewHolder(binding)
            }

            else -> EmptyViewHolder(parent)
        }
    }
}
