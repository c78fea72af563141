/*
 * Full-screen rating form with a star bar, a feedback box and back, "not now" and submit buttons,
 * all routed to one onClick. Submit logs the star count and trimmed feedback text. A five-star
 * rating starts the Play in-app review flow and leaves the screen once that flow completes
 * successfully. Lower ratings show a thank-you toast and go back straight away.
 */
package com.sollano.shortdrama.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.JsonObject
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.databinding.FragmentRateAppBinding
import com.sollano.shortdrama.ui.base.BaseFragment

class RateAppFragment : BaseFragment<FragmentRateAppBinding, RateAppViewModel>(), View.OnClickListener {
    override fun initViewBinding(): FragmentRateAppBinding = FragmentRateAppBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stars default to 5, and all three buttons share this fragment as their click listener.
     */
    override fun initView() {
        binding.run {
            ratingBar.setFilledDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_fill))
            ratingBar.setEmptyDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star))
            ratingBar.rating = 5f
            icBackToolbar.setOnClickListener(this@RateAppFragment)
            btnNotNow.setOnClickListener(this@RateAppFragment)
            btnSubmit.setOnClickListener(this@RateAppFragment)
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; the view is asserted non-null.
        when (v!!.id) {
            R.id.icBackToolbar, R.id.btnNotNow -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            R.id.btnSubmit -> {
                val json = JsonObject().apply {
                    addProperty("star", binding.ratingBar.rating.toInt())
                    addProperty("content", binding.edtFeedback.text.toString().trim())
                }
                TrackingBusiness.instance.logDebugServer("action_rate_app", json.toString())
                // Truncation means only a full five stars (4.5 becomes 4) requests a review.
                if (binding.ratingBar.rating.toInt() > 4) {
                    val manager = ReviewManagerFactory.create(requireContext())
                    val request = manager.requestReviewFlow()
                    // The review request is asynchronous, so this runs later on completion.
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // We got the ReviewInfo object
                            val reviewInfo = task.result
                            // If the fragment has lost its activity by then, nothing happens and
                            // the screen stays.
                            val hostActivity = activity ?: return@addOnCompleteListener
                            val flowLauncher = manager.launchReviewFlow(hostActivity, reviewInfo)
                            // The screen is left only when launching the flow succeeds; a failed
                            // launch keeps the user here.
                            flowLauncher.addOnCompleteListener { launchTask ->
                                if (launchTask.isSuccessful) {
                                    // Checked because the callback can arrive after the fragment
                                    // is detached.
                                    if (isAdded) {
                                        activity?.onBackPressedDispatcher?.onBackPressed()
                                    }
                                }
                            }
                        } else {
                            // A failed review request still closes the screen.
                            if (isAdded) {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(R.string.send_rate_success)
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }
}
