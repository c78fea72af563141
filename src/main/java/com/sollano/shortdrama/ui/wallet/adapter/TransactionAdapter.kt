/*
 * Renders purchase transactions in a RecyclerView, with null entries shown as an empty-state row.
 * For each purchase the title is either the product name or the coin count, followed by the
 * combined first-purchase and bonus coins through setAmountSpan when that sum is positive. The
 * price is shown as a negative formatted amount.
 */
package com.sollano.shortdrama.ui.wallet.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.data.model.TransactionModel
import com.sollano.shortdrama.databinding.ItemTransactionHistoryBinding
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import unnamed.TransactionHistoryHolder

class TransactionAdapter: BaseAdapter<TransactionModel?, RecyclerView.ViewHolder>() {

    companion object {
        // Appends the bonus amount to the title in a dimmer color.
        @JvmStatic
        fun setAmountSpan(txtTitle: TextView, value: String, amount: Long) {
            // For value 100 and amount 60 the text is "100 +60". The white span covers indices 0
            // to 3, and when amount is positive the second span covers 3 to 7, including the
            // leading space.
            val text = value + if (amount > 0) " +$amount" else ""
            val span = SpannableString(text)
            span.setSpan(ForegroundColorSpan(Color.WHITE), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (amount > 0) {
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#B3B3B3B3")),
                    value.length,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            txtTitle.text = span
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null) {
            ITEM_NORMAL
        } else {
            ITEM_EMPTY
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is TransactionHistoryHolder) {
            item?.let { data ->
                holder.binding.apply {
                    val coinBonus = data.coinBonus
                    // For example, 50 first-purchase coins and 10 bonus coins give a total of 60,
                    // shown as a suffix. A total of zero or less shows the title alone.
                    val total = data.coinFirstPurchase + coinBonus
                    // TextUtils.isEmpty is true for null as well as for an empty string, so the
                    // non-null assertion below only runs when a name is present.
                    if (!TextUtils.isEmpty(data.productName)) {
                        if (total > 0) {
                            setAmountSpan(txtTitle, data.productName!!, total)
                        } else {
                            txtTitle.text = data.productName
                        }
                        // A named product hides the subtitle, while a bare coin count shows it.
                        // Both branches set visibility so recycled rows stay consistent.
                        txtSubTitle.gone()
                    } else {
                        if (total > 0) {
                            setAmountSpan(txtTitle, data.coin.toString(), total)
                        } else {
                            txtTitle.text = data.coin.toString()
                        }
                        txtSubTitle.visible()
                    }
                    txtDate.text =
                        TimeUtils.millis2String(data.purchaseDate, "dd/MM/yyyy HH:mm:ss")
                    // A missing currency falls back to USD before formatting, and the amount
                    // carries a minus prefix.
                    txtAmount.text =
                        "-" + Utilities.formatPrice(data.price, data.currency ?: "USD")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = if (viewType == ITEM_NORMAL) {
            TransactionHistoryHolder(ItemTransactionHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        } else {
            EmptyViewHolder(parent)
        }
        return viewHolder
    }
}
