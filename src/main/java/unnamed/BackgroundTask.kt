/*
 * Packs up to five untyped arguments and a kind code into one Runnable, so one class can carry
 * several different deferred jobs. run() casts the five fields back to the types that the branch
 * chosen by kind expects, so the argument order at construction must match that branch or run()
 * fails with ClassCastException. One branch fetches a JSON document and hands one string field to
 * a thread waiting on a lock condition. Another runs a block inside a trace section and reports
 * the outcome to live data and a future. The rest pass their arguments on to library calls.
 */
package unnamed

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.Tracer
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.security.OidcSecurityUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.ui.view.WebViewAPI
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

// kind selects which of the bundled callbacks run() performs.
class BackgroundTask(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quinary: Any?,
    private val quaternary: Any?,
    private val kind: Int
) : Runnable {
    /**
     * Fixes kind at 5, which run() handles in its else branch; activity is stored in quinary and
     * container in quaternary, the slots that branch reads them from.
     */
    constructor(
        adViewRenderer: com.applovin.impl.m2,
        lifecycle: Lifecycle,
        ad: AppLovinAd,
        container: ViewGroup,
        activity: Activity
    ) : this(adViewRenderer, lifecycle, ad, activity, container, 5)

    override fun run() {
        when (kind) {
            0 -> {
                MediationServiceImpl.h(
                    primary as MediationServiceImpl,
                    secondary as com.applovin.impl.z2,
                    tertiary as com.applovin.impl.mediation.h,
                    quinary as Activity,
                    quaternary as com.applovin.impl.mediation.ads.a_2.a_3
                )
            }

            // The caller is expected to hold lock and await condition; the fetched value comes
            // back through ref, not through a return value.
            1 -> {
                val ref = secondary as Ref.ObjectRef<String>
                val responseKey = tertiary as String
                val condition = quaternary as Condition
                val lock = quinary as ReentrantLock

                val connection =
                    FirebasePerfUrlConnection.instrument((primary as URL).openConnection()) as HttpURLConnection
                try {
                    val response = BufferedReader(
                        InputStreamReader(
                            connection.inputStream,
                            Charsets.UTF_8
                        )
                    ).readText()
                    connection.inputStream.close()
                    // optString yields an empty string rather than null when the key is absent, so
                    // ref then holds "" instead of keeping its old value.
                    ref.element = JSONObject(response).optString(responseKey)
                } catch (e: Exception) {
                    // A failure anywhere in the read or the JSON parse leaves ref untouched and is
                    // only logged.
                    Log.d(OidcSecurityUtil.javaClass.name, e.message ?: "Error getting public key")
                } finally {
                    // Wake the thread waiting for the key, whether or not it was found.
                    connection.disconnect()
                    // Condition.signal requires the lock to be held, so the lock is taken just for
                    // the signal and released in a nested finally.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }

            2 -> {
                val traceTag = secondary as String
                val block = tertiary as Function0<*>
                val liveData = quinary as MutableLiveData<Operation.State>
                val future = quaternary as CallbackToFutureAdapter.Completer<Operation.State>

                val tracer = primary as Tracer
                // Read once, so the begin and end calls stay paired even if tracing is switched on
                // or off while the block runs.
                val sectionEnabled = tracer.isEnabled()

                try {
                    if (sectionEnabled) {
                        tracer.beginSection(traceTag)
                    }
                    try {
                        block.invoke()
                        // On both success and failure the live data is updated before the future
                        // completes; postValue delivers later on the main thread, so observers may
                        // see the state after the future's listeners have run.
                        liveData.postValue(Operation.SUCCESS)
                        future.set(Operation.SUCCESS)
                    } catch (exc: Throwable) {
                        // Any Throwable, errors included, becomes a FAILURE state and a failed
                        // future rather than escaping from run().
                        val failureState = Operation.State.FAILURE(exc)
                        liveData.postValue(failureState)
                        future.setException(exc)
                    }
                } finally {
                    if (sectionEnabled) {
                        tracer.endSection()
                    }
                }
            }

            3 -> {
                VungleWebClient.c(
                    primary as WebViewAPI.MraidDelegate,
                    secondary as String,
                    tertiary as JsonObject,
                    quinary as VungleWebClient,
                    quaternary as WebView
                )
            }

            4 -> {
                val observer = quinary as ViewTreeObserver
                val l = quaternary as PreDrawListener
                com.applovin.impl.d1.b(
                    primary as com.applovin.impl.d1,
                    secondary as View,
                    tertiary as FrameLayout,
                    observer,
                    l
                )
            }

            else -> {
                // Reached for kind 5 from the secondary constructor and for any other kind not
                // listed above.
                com.applovin.impl.m2.d(
                    primary as com.applovin.impl.m2,
                    secondary as Lifecycle,
                    tertiary as AppLovinAd,
                    quaternary as ViewGroup,
                    quinary as Activity
                )
            }
        }
    }
}
