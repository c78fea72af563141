/*
 * Runs one deferred callback picked by an integer code, passing a stored argument to a stored
 * target. Each case casts both values to the types it expects and forwards the argument, so a
 * mismatched pair fails with a ClassCastException at run time. The cases deliver results to ad,
 * media, work-scheduling, event-bus, analytics and credential callbacks. Some cases add their own
 * handling: restoring state in finally, shutting down an executor, or routing errors to a handler.
 * Any code outside 0 to 28 is treated as a successful credential creation.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import androidx.core.util.Consumer
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.PreferenceUtils
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.Callables
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.model.AdAsset
import com.vungle.ads.internal.platform.AndroidPlatform
import java.nio.channels.OverlappingFileLockException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.util.AsyncExecutor
import org.greenrobot.eventbus.util.HasExecutionScope

/**
 * Runs one of several posted actions, selected by [kind], on [target] with [argument].
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) :
    Runnable {
    /**
     * kind, target and argument are all fixed at construction, so each run repeats the same
     * dispatch.
     */
    override fun run() {
        when(kind){
            // The ad group index and the index within that group both come from the media period
            // id passed as the argument.
            0 -> {
                (target as com.google.android.exoplayer2.source.ads.a_2).b.m.handlePrepareComplete(
                    target.b, (argument as MediaSource.MediaPeriodId).adGroupIndex,
                    argument.adIndexInAdGroup
                )
            }

            1 -> {
                // The whole update is skipped when b is true.
                if (!(target as com.google.android.exoplayer2.source.ads.b).b) {
                    val adsMediaSource = target.c
                    val playbackState = argument as AdPlaybackState
                    // The first state that arrives (u is null) sizes v with one empty array per ad
                    // group; for example, 3 groups give 3 empty arrays. Every later state must
                    // keep the same group count, or checkState throws IllegalStateException.
                    if (adsMediaSource.u == null) {
                        adsMediaSource.v =
                            Array(playbackState.adGroupCount) { arrayOf<MediaPeriodHolder>() }
                    } else {
                        Assertions.checkState(playbackState.adGroupCount == adsMediaSource.u!!.adGroupCount)
                    }
                    // The new state is stored before a() and b() run, so both of them see it.
                    adsMediaSource.u = playbackState
                    adsMediaSource.a()
                    adsMediaSource.b()
                }
            }

            2 -> {
                (target as com.google.common.util.concurrent.t<*, *>).l(argument as ImmutableCollection<Nothing>)
            }

            3 -> {
                AndroidPlatform.b(target as AndroidPlatform, argument as Consumer<*>)
            }

            4 -> {
                (target as App).let { app ->
                    val executorService = argument as ExecutorService
                    // This start time is taken before initialization and handed to
                    // SdkInitCallback.
                    val t1 = System.currentTimeMillis()
                    Log.e("App", "initAppLovinSdk")
                    try {
                        // The builder uses the SDK key from ConfigBusiness and the "max" mediation
                        // provider. The SDK's own exception handler is enabled.
                        val initConfig =
                            AppLovinSdkInitializationConfiguration.builder(ConfigBusiness.getInstance().maxSdkKey, app)
                        initConfig.setMediationProvider("max")
                        initConfig.setExceptionHandlerEnabled(true)

                        // Initialize the SDK
                        val sdk = AppLovinSdk.getInstance(app)

                        // Verbose logging and the creative debugger are switched off before
                        // initialize is called, so these settings apply from the start.
                        sdk.settings.setVerboseLogging(false)
                        sdk.settings.isCreativeDebuggerEnabled = false

                        sdk.initialize(initConfig.build(), SdkInitCallback(t1))
                    } catch (e: OverlappingFileLockException) {
                        // Only a file-lock clash is reported to the tracking server, under a fixed
                        // tag. Other exceptions are just printed.
                        TrackingBusiness.getInstance().logDebugServer("OverlappingFileLockException_2", e.message)
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // The executor is shut down whichever path is taken. This stops it
                        // accepting new tasks, while tasks already submitted still finish.
                        executorService.shutdown()
                    }
                }
            }

            5 -> {
                val runnable = argument as Runnable
                val scopeGuard = target as ScopeGuard
                // The guard is released in finally, so it is released even when the runnable
                // throws. The exception itself still propagates to the caller.
                try {
                    runnable.run()
                } finally {
                    scopeGuard.release()
                }
            }

            6 -> {
                // Only codes not found in a reach handleError, together with the list and the
                // fixed value 5.
                if (!AppEventsConversionsAPITransformerWebRequests.a.contains(target as Int?)) {
                    AppEventsConversionsAPITransformerWebRequests.handleError(target, argument as List<*>,5)
                }
            }

            7 -> {
                // Cases 7 to 11 forward to static helpers on the named classes, with the target
                // first and the cast argument second.
                AppLovinAdServiceImpl.e(
                    target as AppLovinAdLoadListener,
                    argument as com.applovin.impl.sdk.ad.b
                )
            }

            8 -> {
                AppLovinAdapterAdViewListener.a(
                    target as AppLovinAdapterAdViewListener,
                    argument as AppLovinAd
                )
            }

            9 -> {
                AppLovinFullscreenActivity.c(
                    target as AppLovinFullscreenActivity,
                    argument as Long?
                )
            }

            10 -> {
                AppLovinFullscreenActivity.d(
                    target as AppLovinFullscreenActivity,
                    argument as com.applovin.impl.m2
                )
            }

            11 -> {
                AppStartTrace.a(target as AppStartTrace, argument as TraceMetric.Builder)
            }

            12 -> {
                var runnableEx = argument as AsyncExecutor.RunnableEx
                var asyncExecutor = target as AsyncExecutor
                var eventBus = asyncExecutor.c
                // When the task succeeds, nothing is posted.
                try {
                    runnableEx.run()
                } catch (e: Exception) {
                    var failEvent: Any = e
                    try {
                        // The failure event is built from b through reflection, with the exception
                        // as its single argument. If that construction fails, the original
                        // exception is logged at SEVERE and a RuntimeException wrapping the
                        // construction error is thrown instead of posting anything.
                        failEvent = asyncExecutor.b.newInstance(e)
                    } catch (creationError: java.lang.Exception) {
                        eventBus.getLogger().log(Level.SEVERE, "Original exception:", e)
                        throw java.lang.RuntimeException("Could not create failure event", creationError)
                    }
                    // An event that implements HasExecutionScope is tagged with scope d before
                    // posting, so subscribers can tell which executor it came from.
                    if (failEvent is HasExecutionScope) {
                        (failEvent as HasExecutionScope).setExecutionScope(asyncExecutor.d)
                    }
                    eventBus.post(failEvent)
                }
            }

            13 -> {
                val onDecoderReleasedListener =
                    Util.castNonNull((target as AudioRendererEventListener.EventDispatcher).b)
                // The released decoder's name, passed as the argument, is forwarded to the
                // listener held in b.
                onDecoderReleasedListener.onAudioDecoderReleased(argument as String)
            }

            14 -> {
                `BaseAdLoader$assetDownloadListener$1`.b(target as BaseAdLoader, argument as AdAsset)
            }

            15 -> {
                BiddingBaseManager.a(target as BiddingBaseManager, argument as BiddingSignals)
            }

            16 -> {
                BiddingBaseManager.b(target as BiddingBaseManager, argument as String)
            }

            17 -> {
                // The current thread name is captured before Callables.b is called with the
                // supplier's string and the thread. When that call returns true, b is called again
                // with the old name in finally, so the second call happens even if the runnable
                // throws.
                val oldName: String? = Thread.currentThread().name
                val s = Callables.b((target as Supplier<String>).get(), Thread.currentThread())
                try {
                    (argument as Runnable).run()
                } finally {
                    if (s) {
                        Callables.b(oldName, Thread.currentThread())
                    }
                }
            }

            18 -> {
                val workDatabase = target as WorkDatabase
                // Every unfinished work spec is cancelled one at a time. With an empty list, only
                // the timestamp is written.
                val unfinishedWorkWithName = workDatabase.workSpecDao().allUnfinishedWork
                val workManager = argument as WorkManagerImpl
                for (workSpecId in unfinishedWorkWithName) {
                    CancelWorkRunnable.a(workManager, workSpecId)
                }
                // The cancel-all time comes from the configuration's clock and is read after every
                // cancellation has been issued.
                PreferenceUtils(workDatabase)
                    .setLastCancelAllTimeMillis( workManager.configuration.clock.currentTimeMillis())
            }

            19 -> {
                // The UUID is converted to its string form and used as the work spec id.
                CancelWorkRunnable.a(target as WorkManagerImpl,(argument as UUID).toString())
            }

            20 -> {
                // Logging is skipped entirely while CrashShieldHandler marks the listener class as
                // crashing. Any throwable raised while logging goes to CrashShieldHandler instead
                // of out of run().
                if (!CrashShieldHandler.isObjectCrashing(CodelessLoggingEventListener::class.java)) {
                    try {
                        val applicationContext = FacebookSdk.getApplicationContext()
                        AppEventsLogger.newLogger(applicationContext)
                            .logEvent(target as String, argument as Bundle)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, CodelessLoggingEventListener::class.java)
                    }
                }
            }

            21 -> {
                // Every listener receives the same tracker value e, in list order. An empty list
                // does nothing.
                val iterator: Iterator<*> = (target as List<ConstraintListener<Any?>>).iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next() as ConstraintListener<Any?>
                    listener.onConstraintChanged((argument as ConstraintTracker<*>).e)
                }
            }

            22 -> {
                (target as CredentialProviderBeginSignInController).callback.onResult(
                    argument as GetCredentialResponse
                )
            }

            23 -> {
                ((target as CredentialProviderBeginSignInController).callback as CredentialManagerCallback<*, Throwable>).onError(
                    (argument as Ref.ObjectRef<*>).element as Throwable
                )
            }

            24 -> {
                (target as CredentialProviderBeginSignInController).callback.onError(
                    argument as GetCredentialUnknownException
                )
            }

            25 -> {
                (target as CredentialManagerCallback<Any, Throwable>).onError(
                    argument as Throwable
                )
            }

            26 -> {
                (target as CredentialProviderCreatePasswordController).callback.onError(
                    argument as CreateCredentialException
                )
            }

            27 -> {
                (target as CredentialProviderCreatePasswordController).callback.onResult(
                    argument as CreateCredentialResponse
                )
            }

            28 -> {
                (target as CredentialProviderCreatePublicKeyCredentialController).callback.onResult(
                    argument as CreateCredentialResponse
                )
            }

            else -> {
                (target as CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>).onResult(argument as CreateCredentialResponse)
            }
        }
    }
}
