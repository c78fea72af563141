package unnamed

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.App
import com.sollano.shortdrama.databinding.ItemSubscriptionPremiumBinding
import com.sollano.shortdrama.utils.ShimmerUtils

/**
 * ViewHolder for premium subscription items
 */
class SubscriptionPremiumViewHolder(
    val binding: ItemSubscriptionPremiumBinding
) : RecyclerView.ViewHolder(binding.root) {

    var shimmerAnimator: ObjectAnimator? = null

    fun bindShimmerEffect() {
        // Check if app is in review mode - if so, don't show shimmer effect
        if (App.getInstance().isAppReview) {
            // Review mode both stops the animator and hides the shimmer views.
            stopShimmerEffect()
            return
        }

        // A recycled holder may still have a running animator. It is stopped first so two never
        // run at once.
        ShimmerUtils.stopShimmer(shimmerAnimator)
        shimmerAnimator = null
        shimmerAnimator = ShimmerUtils.startShimmer(binding.shimmerLine, binding.layoutGradient)
    }

    fun stopShimmerEffect() {
        ShimmerUtils.stopShimmer(shimmerAnimator)
        shimmerAnimator = null
        
        // Also hide shimmer views when stopping
        binding.shimmerLine.visibility = View.GONE
        binding.layoutGradient.visibility = View.GONE
    }
}
