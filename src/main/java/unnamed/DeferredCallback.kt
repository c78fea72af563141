/*
 * Runnable that carries two values, an extra value and a flag, and passes them, when run, to the
 * call its type selects. Type 0 reports the end of a fragment shared-element transition, and the
 * other types forward the values to static methods of other classes. The first constructor fixes
 * type 0 and its argument types, while the other two accept any values and differ only in
 * parameter order. Fields are set once and never change, so running the same instance again
 * repeats the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.View
import androidx.collection.ArrayMap
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.SpecialEffectsController
import com.applovin.impl.q2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.vungle.ads.internal.network.TpatRequest
import com.vungle.ads.internal.network.TpatSender

// Runs one of several deferred callbacks, chosen by type; some targets are not public in their libraries.
class DeferredCallback : Runnable {
    /**
     * Selects the branch in run: 0 to 7 each have their own branch, and any other value takes the
     * last one.
     */
    val type: Int
    val viewModel: Any?
    val view: Any?
    val output: Boolean
    val error: Any?

    constructor(
        viewModel: SpecialEffectsController.Operation,
        view: SpecialEffectsController.Operation,
        output: Boolean,
        error: ArrayMap<String, View>
    ) {
        this.type = 0
        this.viewModel = viewModel
        this.view = view
        this.output = output
        this.error = error
    }

    override fun run() {
        when (type) {
            0 -> {
                val ignored = DefaultSpecialEffectsController.f
                val lastInViews = error as ArrayMap<String, View>
                // The trailing false selects the end callback, output is passed as the pop flag,
                // and the two operations supply the entering and exiting fragments in that order.
                FragmentTransition.callSharedElementStartEnd(
                    (viewModel as SpecialEffectsController.Operation).fragment,
                    (view as SpecialEffectsController.Operation).fragment,
                    output,
                    lastInViews,
                    false
                )
            }
            // From type 1 on, the fields are only forwarded, so which casts must hold depends on
            // the type chosen at construction.
            1 -> EventServiceImpl.a(viewModel as EventServiceImpl, view as String, error as Map<String, String>, output)
            2 -> TpatSender.a(viewModel as TpatSender, view as TpatRequest, error as String, output)
            3 -> q2.L(output, viewModel as MaxNativeAdListener, view as String, error as MaxError)
            4 -> q2.C(output, viewModel as MaxAdListener, view as String, error as MaxError)
            5 -> q2.h(output, viewModel as MaxAdExpirationListener, view as MaxAd, error as MaxAd)
            6 -> q2.B(output, viewModel as MaxNativeAdListener, view as MaxNativeAdView, error as MaxAd)
            7 -> q2.P(output, viewModel as MaxAdListener, view as MaxAd, error as MaxError)
            else -> q2.J(output, viewModel as MaxAdListener, view as MaxAd, error as MaxReward)
        }
    }

    /**
     * Passing type 0 here requires the same argument types as the first constructor, or run throws
     * ClassCastException.
     */
    constructor(viewModel: Any?, view: Any?, error: Any?, output: Boolean, type: Int) {
        this.type = type
        this.viewModel = viewModel
        this.view = view
        this.error = error
        this.output = output
    }

    /**
     * Sets the same fields as the previous constructor with the flag first, so equal values give
     * equal behaviour.
     */
    constructor(output: Boolean, viewModel: Any?, view: Any?, error: Any?, type: Int) {
        this.type = type
        this.output = output
        this.viewModel = viewModel
        this.view = view
        this.error = error
    }
}
