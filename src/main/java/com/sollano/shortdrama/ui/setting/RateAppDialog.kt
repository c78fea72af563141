/*
 * Shows a rating dialog whose star bar starts at five. The rate button logs the chosen star count,
 * then hands five-star ratings to rateApp, which dismisses the dialog in its callback. Lower
 * ratings show a thank-you toast and close at once, and "not now" just closes.
 */
package com.sollano.shortdrama.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.databinding.DialogRateAppBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.dialog.BaseDialogFragment
import com.sollano.shortdrama.utils.rateApp

class RateAppDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(): RateAppDialog {
            return RateAppDialog()
        }
    }

    private val binding by lazy { DialogRateAppBinding.inflate(layoutInflater) }

    /**
     * Builds the dialog's view from the lazily inflated binding and returns its root.
     */
    override fun initView(): View = binding.run {
        btnRateApp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val json = JsonObject().apply {
                    addProperty("star", binding.ratingBar.rating.toInt())
                }
                TrackingBusiness.instance.logDebugServer("action_rate_app", json.toString())
                // The rating is truncated, so 4.5 stars becomes 4 and only a full five goes to
                // rateApp.
                if (binding.ratingBar.rating.toInt() > 4) {
                    rateApp(activity) {
                        dismissAllowingStateLoss()
                    }
                } else {
                    ToastUtils.showShort(R.string.send_rate_success)
                    dismissAllowingStateLoss()
                }
            }

            override fun isCheckNetwork(): Boolean = true
        })
        btnNotNow.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        root
    }

    /**
     * Sets the star drawables and the default rating of 5.
     */
    override fun initData(bundle: Bundle?) {
        binding.run {
            ratingBar.setFilledDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_fill))
            ratingBar.setEmptyDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star))
            ratingBar.rating = 5f
        }
    }
}
