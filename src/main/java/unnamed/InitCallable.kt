/*
 * Runs one of several initialization or lookup tasks on a single source object, chosen by mode, so
 * that each can be run as a Callable. Mode 0 returns the source unchanged. Modes 1 to 8 cast it to
 * one concrete type and return the result of one call or constructor. Any higher mode runs the
 * Facebook SDK initialization sequence and returns null. A source of the wrong type fails with
 * ClassCastException when call() runs, not when the instance is built.
 */
package unnamed

import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewRenderProcessImpl
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.vungle.ads.internal.session.UnclosedAdDetector

import java.io.IOException
import java.util.concurrent.Callable

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface

// mode selects which task runs on the given source object
class InitCallable(private val source: Any?, private val mode: Int) : Callable<Any?> {

    /**
     * Declared so that Java callers of call() must handle IOException.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (mode) {
            0 -> {
                source
            }

            1 -> {
                (source as ConfigStorageClient).read()
            }

            2 -> {
                FirebaseInstallations.a(source as FirebaseInstallations)
            }

            3 -> {
                nextId((source as IdGenerator).a, "next_alarm_manager_id")
            }

            4 -> {
                // Modes 4 and 8 return a new wrapper around the given boundary interface on every
                // call.
                JavaScriptReplyProxyImpl(source as JsReplyProxyBoundaryInterface)
            }

            5 -> {
                (source as RemoteConfigComponent).getDefault()
            }

            6 -> {
                UnclosedAdDetector.b(source as UnclosedAdDetector)
            }

            7 -> {
                UserMetadata.b(source as UserMetadata)
            }

            8 -> {
                WebViewRenderProcessImpl(source as WebViewRendererBoundaryInterface)
            }

            else -> {
                val onInitializeCallback = source as FacebookSdk.InitializeCallback?
                AccessTokenManager.Companion.getInstance().loadCurrentAccessToken()
                ProfileManager.Companion.getInstance().loadCurrentProfile()
                if (AccessToken.Companion.isCurrentAccessTokenActive()) {
                    if (Profile.getCurrentProfile() == null) {
                        Profile.Companion.fetchProfileForCurrentAccessToken()
                    }
                }
                // The callback may be null, and it runs before the app events logger is set up.
                if (onInitializeCallback != null) {
                    onInitializeCallback.onInitialized()
                }
                AppEventsLogger.initializeLib(
                    FacebookSdk.getApplicationContext(),
                    FacebookSdk.c
                )
                UserSettingsManager.logIfAutoAppLinkEnabled()
                val applicationContext =
                    FacebookSdk.getApplicationContext().applicationContext
                AppEventsLogger.newLogger(applicationContext).flush()
                null
            }
        }
    }
}
