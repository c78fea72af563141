/*
 * Runs when the cover-hiding animation ends. It hides ivCover and clears its Glide request so the
 * loaded image is released.
 */
package com.sollano.shortdrama.ui.player.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bumptech.glide.Glide
import com.sollano.shortdrama.utils.gone

class HideCoverAnimatorListener constructor(private val activity: PlayerDetailActivity) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // When isCanShowDialog is false, the cover stays visible and keeps its image.
        if (activity.isCanShowDialog) {
            activity.binding.ivCover.gone()
            Glide.with(activity.binding.ivCover).clear(activity.binding.ivCover)
        }
    }
}
