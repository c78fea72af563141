/*
 * Adapts one set of four captured values to several callback interfaces from AppLovin, AndroidX
 * fragments, AndroidX Credentials, Play services tasks and the UMP consent SDK. Each callback
 * method casts the four stored values to the types it needs and hands them, with the callback's
 * own arguments, to a static handler. Only the callback an instance was built for can succeed: any
 * other fails at the first cast that doesn't match. A null captured value fails the same way,
 * because every cast is to a non-null type. The bridge holds no mutable state of its own.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.core.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.Executor
import org.json.JSONObject

class CallbackBridge(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?
) : com.applovin.impl.sdk.d.a_2,
    OnFailureListener,
    CancellationSignal.OnCancelListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    com.applovin.impl.sdk.c.c_2,
    com.applovin.impl.d.b,
    com.applovin.impl.p2.a_2 {

    /**
     * Activity callback: the activity must be a MaxDebuggerAdUnitDetailActivity, and it is passed
     * to l.b last, after the four values.
     */
    override fun a(activity: Activity) {
        val detailActivity = activity as MaxDebuggerAdUnitDetailActivity
        com.applovin.impl.l.b(
            primary as com.applovin.impl.o2,
            secondary as com.applovin.impl.n,
            tertiary as com.applovin.impl.o,
            quaternary as com.applovin.impl.sdk.k,
            detailActivity
        )
    }

    /**
     * Cancels a fragment animation. It stops the view's animation, lets the container finish the
     * transition it held the view for, and calls a() on the animation info before logging.
     */
    override fun onCancel() {
        var target = primary
        var controller = (secondary as DefaultSpecialEffectsController)
        var animationInfo: androidx.fragment.app.e = tertiary as androidx.fragment.app.d
        var operation = quaternary as SpecialEffectsController.Operation

        var view = target as View
        // The animation is cleared first, so endViewTransition releases a view that is no longer
        // animating.
        view.clearAnimation()
        var container = controller.container
        container.endViewTransition(view)
        animationInfo.a()
        // Level 2 is Log.VERBOSE, which matches the Log.v call below.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation $operation has been cancelled.")
        }
    }

    /**
     * The loaded form may be null and is passed after the four captured values, so the third value
     * must be a non-null FormError even on success.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm?) {
        com.applovin.impl.privacy.cmp.a_2.g(
            primary as com.applovin.impl.privacy.cmp.a_2,
            secondary as com.applovin.impl.privacy.cmp.a_2.a_3,
            tertiary as FormError,
            quaternary as com.applovin.impl.k0,
            consentForm
        )
    }

    /**
     * On task failure, forwards the exception to a static helper on
     * CredentialProviderPlayServicesImpl. It goes with the captured provider, OS cancellation
     * signal, executor and credential callback.
     */
    override fun onFailure(exception: Exception) {
        CredentialProviderPlayServicesImpl.`$r8$lambda$EEPRZu6PiJcReImfv141_6oqzqk`(
            primary as CredentialProviderPlayServicesImpl,
            secondary as android.os.CancellationSignal,
            tertiary as Executor,
            quaternary as CredentialManagerCallback<*, *>,
            exception
        )
    }

    /**
     * Passes the item and ad unit after the four values to l.c. The order differs from the
     * activity callback above: here l comes first and k comes second.
     */
    override fun a(item: com.applovin.impl.i2, adUnit: com.applovin.impl.o2) {
        com.applovin.impl.l.c(
            primary as com.applovin.impl.l,
            secondary as com.applovin.impl.sdk.k,
            tertiary as com.applovin.impl.n,
            quaternary as com.applovin.impl.o,
            item,
            adUnit
        )
    }

    /**
     * The ad may be null. It is forwarded after the service, load listener, JSON object and u to
     * AppLovinAdServiceImpl.a.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b?) {
        AppLovinAdServiceImpl.a(
            primary as AppLovinAdServiceImpl,
            secondary as AppLovinAdLoadListener,
            tertiary as JSONObject,
            quaternary as com.applovin.impl.u,
            ad
        )
    }

    /**
     * The result may be null and the string may be null. Both follow the four captured values into
     * the static d.a.
     */
    override fun a(result: com.applovin.impl.sdk.ad.b?, str: String?) {
        com.applovin.impl.sdk.d.a(
            primary as com.applovin.impl.sdk.d,
            secondary as com.applovin.impl.sdk.d.a_2,
            tertiary as com.applovin.impl.sdk.c.a_2,
            quaternary as com.applovin.impl.u,
            result,
            str
        )
    }
}
