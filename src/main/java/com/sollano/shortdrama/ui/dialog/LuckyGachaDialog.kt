/*
 * Prompt for a user without enough coins, in one of two modes chosen by its arguments. With ad
 * spins available it offers watching an ad, showing remaining/total spins, or topping up.
 * Otherwise it shows the coin amount and offers top-up or cancel. Both action buttons report to
 * the listener and then dismiss, while the close button only dismisses.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.DialogLuckyGachaBinding
import com.sollano.shortdrama.interfaces.listener.OnLuckyGachaListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants

class LuckyGachaDialog : BaseDialogFragment() {
    private val binding by lazy { DialogLuckyGachaBinding.inflate(layoutInflater) }
    var listener: OnLuckyGachaListener? = null

    companion object {
        /**
         * Only the coin amount is stored; the total of ad spins then reads as 0, so initData picks
         * the top-up mode.
         */
        fun newInstance(coin: Int): LuckyGachaDialog {
            val fragment = LuckyGachaDialog()
            val args = Bundle()
            args.putInt(Constants.KEY_DATA, coin)
            fragment.arguments = args
            return fragment
        }

        /**
         * A totalAdSpins of 0 still leads to the top-up mode, with a coin value of 0.
         */
        fun newInstance(remainAdSpins: Int, totalAdSpins: Int): LuckyGachaDialog {
            val fragment = LuckyGachaDialog()
            val args = Bundle()
            args.putInt(Constants.KEY_REMAIN_AD_SPIN, remainAdSpins)
            args.putInt(Constants.KEY_TOTAL_AD_SPIN, totalAdSpins)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setStyleDialog() {
        this.setStyle(
            STYLE_NO_TITLE,
            R.style.DialogWatchForceAdStyle
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            // Keys missing from the bundle read as 0.
            val coin = bundle.getInt(Constants.KEY_DATA)
            val remainAdSpin = bundle.getInt(Constants.KEY_REMAIN_AD_SPIN)
            val totalAdSpin = bundle.getInt(Constants.KEY_TOTAL_AD_SPIN)
            
            // With 2 spins left of 5, the button text is formatted with "(2/5)".
            if (totalAdSpin > 0) {
                // Show ad spin option
                binding.tvTitle.setText(App.instance.getString(com.sollano.shortdrama.R.string.msg_account_not_enough_coins))
                binding.btnPositive.setText(App.instance.getString(com.sollano.shortdrama.R.string.label_watch_ads, "($remainAdSpin/$totalAdSpin)"))
                binding.btnNegative.setText(App.instance.getString(com.sollano.shortdrama.R.string.topup))
            } else {
                // Show coin purchase option
                binding.tvTitle.setText(App.instance.getString(com.sollano.shortdrama.R.string.msg_account_not_enough_ads, coin.toString()))
                binding.btnPositive.setText(App.instance.getString(com.sollano.shortdrama.R.string.label_topup_now))
                binding.btnNegative.setText(App.instance.getString(com.sollano.shortdrama.R.string.cancel))
            }
        }
    }

    override fun initView(): View {
        mCancelableDialog = false
        mCanceledOnTouchOutsideDialog = false

        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Closes the dialog without telling the listener.
                dismissAllowingStateLoss()
            }
        })

        binding.btnPositive.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The listener is called before dismissal; with a null listener the button only
                // closes the dialog.
                listener?.onPositiveClick()
                dismissAllowingStateLoss()
            }
        })

        binding.btnNegative.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.onNegativeClick()
                dismissAllowingStateLoss()
            }
        })

        return binding.root
    }

    /**
     * The JVM name is renamed because the var listener property already generates a setter with
     * the same signature.
     */
    @JvmName("setListenerValue")
    fun setListener(listener: OnLuckyGachaListener?) {
        this.listener = listener
    }
}
