/*
 * Switches on type to run one deferred call on the two captured values, casting each to what that
 * case needs. Cases 1 to 11 hand the pair to a library call and return its result. Case 0 runs a
 * callable under a temporary thread name, case 12 resolves a worker, and every other code stores a
 * callable's result in a latch-guarded variable.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.WorkerWrapper.Resolution.Failed
import androidx.work.impl.WorkerWrapper.Resolution.Finished
import androidx.work.impl.WorkerWrapper.Resolution.ResetWorkerStatus
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.facebook.internal.LockOnGetVariable
import com.google.common.util.concurrent.Callables
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import java.io.InputStream
import java.util.concurrent.Callable
import okio.Source
import org.json.JSONObject

/** Runs one of several deferred calls on its two captured values, picked by [type]. */
class DeferredTask(
    val type: Int,
    val lambda: Any?,
    val action: Any?
) : Callable<Any?> {

    /**
     * Puts the callable in action and the function in lambda, which is the order case 11 reads
     * them back in.
     */
    constructor(action: Callable<*>, lambda: () -> Unit) : this(11, lambda, action)

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        when (type) {
            0 -> {
                val callable = action as Callable<*>
                val currentThread = Thread.currentThread()
                val threadName = currentThread.name
                // trySetName reports whether the rename took effect, and that result decides
                // whether the old name is restored.
                val renamed =
                    Callables.trySetName(
                        (lambda as ThreadNameSupplier).get() as String,
                        currentThread
                    )

                return try {
                    callable.call()
                } finally {
                    // Restoring in finally puts the thread's name back even when the callable
                    // throws, so a pooled thread does not keep the borrowed name.
                    if (renamed) Callables.trySetName(threadName, currentThread)
                }
            }
            1 -> return ConfigCacheClient.b(lambda as ConfigCacheClient, action as ConfigContainer)
            2 -> return FcmBroadcastProcessor.b(lambda as Context, action as Intent)
            3 -> return FirebaseRemoteConfig.a(lambda as FirebaseRemoteConfig, action as FirebaseRemoteConfigSettings)
            4 -> {
                val view = lambda as LottieAnimationView
                val cacheComposition = view.cacheComposition
                val assetName = action as String
                // With cacheComposition set, the two-argument load caches under a key taken from
                // the asset name; otherwise the null cache key loads without caching.
                return if (cacheComposition) {
                    LottieCompositionFactory.fromAssetSync(view.context, assetName)
                } else {
                    LottieCompositionFactory.fromAssetSync(view.context, assetName, null)
                }
            }
            // Cases 5 to 9 read JSON from the lambda value and use action as the cache key.
            5 -> return LottieCompositionFactory.fromJsonSourceSync(lambda as Source, action as String)
            6 -> return LottieCompositionFactory.fromJsonStringSync(lambda as String, action as String)
            7 -> return LottieCompositionFactory.fromJsonReaderSync(lambda as JsonReader, action as String)
            8 -> return LottieCompositionFactory.fromJsonInputStreamSync(lambda as InputStream, action as String)
            9 -> return LottieCompositionFactory.fromJsonSync(lambda as JSONObject, action as String)
            10 -> return UserMetadata.a(lambda as UserMetadata, action as List<*>)
            // See the secondary constructor for which value holds the callable.
            11 -> return VungleThreadPoolExecutor.Companion.a(action as Callable<*>, lambda as () -> Unit)
            12 -> {
                val resolution = lambda as WorkerResolution
                val worker = action as WorkerWrapper
                // A Failed resolution marks the worker failed and yields false; the other two
                // return what the worker call returns.
                val outcome = when (resolution) {
                    is Finished -> worker.onWorkFinished(resolution.result)
                    is Failed -> {
                        worker.setFailed(resolution.result)
                        false
                    }
                    is ResetWorkerStatus -> worker.resetWorkerStatus(resolution.reason)
                    else -> throw NoWhenBranchMatchedException()
                }
                return outcome
            }
            else -> {
                val variable = lambda as LockOnGetVariable<Any?>
                val callable = action as Callable<*>
                try {
                    // The latch is counted down in finally, so threads waiting on it are released
                    // even if the callable throws; in that case the exception propagates and
                    // storedValue is not assigned.
                    variable.storedValue = callable.call()
                } finally {
                    variable.initLatch?.countDown()
                }
                return null
            }
        }
    }
}
