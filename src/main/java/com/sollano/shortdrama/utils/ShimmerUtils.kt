/*
 * Runs and stops an endless horizontal sweep of a shimmer line across its container. The running
 * animator is kept in the line's view tag, so startShimmer and stopShimmer can find it.
 */
package com.sollano.shortdrama.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.sollano.shortdrama.R

object ShimmerUtils {
    fun startShimmer(shimmerLine: View, container: View): ObjectAnimator? {
        if (shimmerLine.getContext() == null) {
            return null
        }
        // A visible line is taken as already animating, so its stored animator is returned instead
        // of a second one being started.
        if (shimmerLine.visibility == View.VISIBLE) {
            val existingAnimator = shimmerLine.getTag(R.id.shimmer_animator_tag) as? ObjectAnimator
            return existingAnimator
        }
        shimmerLine.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
        val cardWidth: Int = container.getWidth()
        // Before layout the width is 0, so 2000 px is used instead. With a 1080 px container the
        // line moves from -300 to 1380 every 2500 ms.
        val animationDistance = if (cardWidth > 0) cardWidth else 2000
        val animator = ObjectAnimator.ofFloat(
            shimmerLine,
            "translationX",
            -300f,
            (animationDistance + 300).toFloat()
        )
        animator.setDuration(2500)
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setRepeatMode(ValueAnimator.RESTART)
        animator.setInterpolator(LinearInterpolator())
        shimmerLine.setTag(R.id.shimmer_animator_tag, animator)
        animator.start()
        return animator
    }

    fun stopShimmer(animator: ObjectAnimator?) {
        if (animator == null) {
            return
        }
        val view = animator.target as? View
        animator.removeAllListeners()
        animator.cancel()
        animator.setTarget(null)
        // Visibility is not reset here, so a later startShimmer on a still-visible line returns
        // the now-null tag.
        if (view != null) {
            view.setTag(R.id.shimmer_animator_tag, null)
        }
    }
}
