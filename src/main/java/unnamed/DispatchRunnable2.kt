/*
 * Packs an opcode and four untyped argument slots into a Runnable so that a call into one of
 * several SDK routines can be queued and run later. The general constructor fills all five fields
 * directly. The two typed constructors fix opcode 15 or 1 and place their arguments in the slots
 * that run() reads back for that opcode. run() switches on the opcode, casts each slot to the type
 * that branch expects and calls the matching routine, so a slot of the wrong type fails only when
 * the runnable executes. The fields are vals, so the same instance repeats the same call each time
 * it runs.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinAd
import com.appsflyer.internal.AFc1bSDK
import com.appsflyer.internal.AFj1rSDK
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.ump.FormError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import org.json.JSONObject

class DispatchRunnable2 : Runnable {
    /**
     * 任务类型
     */
    val opcode: Int
    /**
     * 参数一
     */
    val target: Any?
    /**
     * 参数二
     */
    val payload: Any?
    /**
     * 参数三
     */
    val loc: Any?
    /**
     * 参数四
     */
    val temp: Any?

    constructor(opcode: Int, target: Any?, payload: Any?, loc: Any?, temp: Any?) {
        // Slots are stored as given, with no type or null check; their meaning comes only from the
        // branch of run() that opcode selects.
        this.opcode = opcode
        this.target = target
        this.payload = payload
        this.loc = loc
        this.temp = temp
    }

    /**
     * Needed for casts to generic types such as List<String> and Map<String, String>: erasure
     * means only the outer type is checked, so a list or map holding other element types passes
     * here and fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Casts to a nullable type let a null slot through to the callee, while casts to a
        // non-null type throw when the slot is null; any opcode not listed, negative or above 23,
        // runs the last branch.
        when (this.opcode) {
            0 -> {
                // Opcode 0 passes the slots in their own order: target, payload, loc, temp.
                `BaseAdLoader$assetDownloadListener$1`.a(this.target as File, this.payload as `BaseAdLoader$assetDownloadListener$1`, this.loc as DownloadRequest, this.temp as BaseAdLoader)
            }
            1 -> {
                // Opcode 1 passes loc, temp, payload, target, which is the parameter order of the
                // typed constructor that stores a download error, so its arguments reach the
                // callee in the order they were given.
                `BaseAdLoader$assetDownloadListener$1`.c(this.loc as DownloadRequest, this.temp as BaseAdLoader, this.payload as `BaseAdLoader$assetDownloadListener$1`, this.target as AssetDownloadListener.DownloadError)
            }
            2 -> {
                // Opcode 2 hands one event to a transport backend chosen by the context's backend
                // name and reports the outcome through the callback.
                val transportContext = this.payload as TransportContext
                val transportScheduleCallback = this.loc as TransportScheduleCallback
                val event = this.temp as EventInternal
                val logger = DefaultScheduler.f
                val scheduler = this.target as DefaultScheduler
                val logger2 = DefaultScheduler.f
                // Lookup, decoration and the critical section all run inside the try, so an
                // Exception from any of them reaches the callback instead of the caller of run().
                try {
                    val transportBackend = scheduler.c.get(transportContext.getBackendName())
                    // A name with no registered backend is logged and reported as
                    // IllegalArgumentException; the event is neither decorated nor passed on.
                    if (transportBackend == null) {
                        logger2.warning("Transport backend '" + transportContext.getBackendName() + "' is not registered")
                        transportScheduleCallback.onSchedule(IllegalArgumentException("Transport backend '" + transportContext.getBackendName() + "' is not registered"))
                    } else {
                        // The result of decorate, not the original event, is what the critical
                        // section receives.
                        val decoratedEvent = transportBackend.decorate(event)
                        // onSchedule(null) runs only after runCriticalSection returns without
                        // throwing; if onSchedule(null) itself throws, the catch below calls
                        // onSchedule again with that exception.
                        scheduler.e.runCriticalSection(CallbackDispatcher2(scheduler, 3, transportContext, decoratedEvent))
                        // 调度结果回调
                        transportScheduleCallback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // 调度异常回调
                    logger2.warning("Error scheduling event " + e.message)
                    // Exceptions are reported through the callback and not rethrown; Errors are
                    // not caught by this block.
                    transportScheduleCallback.onSchedule(e)
                }
            }
            // Opcode 3 forwards all four slots in order; both map casts are unchecked and every
            // slot may be null.
            3 -> {
                EventServiceImpl.b(this.target as EventServiceImpl?, this.payload as String?, this.loc as Map<String, String>?, this.temp as Map<String, String>?)
            }
            4 -> {
                // Opcode 4 forwards all four slots in order, each cast accepting null.
                ImageViewUtils.e(this.target as String?, this.payload as com.applovin.impl.sdk.k?, this.loc as ImageView?, this.temp as Uri?)
            }
            5 -> {
                // Opcode 5 builds a listener proxy and passes it, with the parameters from
                // getSkuDetailsParams, to a reflective call on the billing client; these casts run
                // before the try, so a wrong slot type throws out of run() instead of reaching
                // CrashShieldHandler.
                val inAppPurchaseBillingClientWrapperV2V4 = this.target as InAppPurchaseBillingClientWrapperV2V4
                val runnable = this.payload as Runnable
                val iAPProductType = this.loc as InAppPurchaseUtils.IAPProductType
                val list = this.temp as List<String>
                val companion = InAppPurchaseBillingClientWrapperV2V4.Companion
                // When CrashShieldHandler reports this wrapper class as crashing, the whole
                // request is skipped silently.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        // The proxy implements g, is loaded through g's own class loader, and
                        // sends every call made on it to a SkuDetailsResponseListenerWrapper that
                        // holds runnable.
                        val newProxyInstance = Proxy.newProxyInstance(
                            inAppPurchaseBillingClientWrapperV2V4.g.classLoader,
                            arrayOf(inAppPurchaseBillingClientWrapperV2V4.g),
                            inAppPurchaseBillingClientWrapperV2V4.SkuDetailsResponseListenerWrapper(
                                runnable
                            )
                        )
                        val bundle = inAppPurchaseBillingClientWrapperV2V4.p.getSkuDetailsParams(iAPProductType, list)
                        // The reflective call takes b and n from the wrapper, then the client, the
                        // parameters and the proxy as the callback argument.
                        InAppPurchaseUtils.invokeMethod(
                            inAppPurchaseBillingClientWrapperV2V4.b,
                            inAppPurchaseBillingClientWrapperV2V4.n,
                            inAppPurchaseBillingClientWrapperV2V4.getBillingClient(),
                            bundle,
                            newProxyInstance
                        )
                    } catch (t: Throwable) {
                        // Any Throwable, Errors included, is passed to CrashShieldHandler instead
                        // of being rethrown here.
                        CrashShieldHandler.handleThrowable(t, InAppPurchaseBillingClientWrapperV2V4::class.java)
                    }
                }
            }
            6 -> {
                // Opcode 6 follows the same steps for the V5V7 wrapper, with the proxy built from
                // p and handled by ListenerWrapper.
                val subsBillingWrapper = this.target as InAppPurchaseBillingClientWrapperV5V7
                val runnable2 = this.payload as Runnable
                val iAPProductType2 = this.loc as InAppPurchaseUtils.IAPProductType
                // The slot must be an ArrayList, not just any List, or this cast throws before the
                // crash-shield check runs.
                val list2 = this.temp as ArrayList<String>
                val companion2 = InAppPurchaseBillingClientWrapperV5V7.Companion
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        val newProxyInstance2 = Proxy.newProxyInstance(
                            subsBillingWrapper.p.classLoader,
                            arrayOf(subsBillingWrapper.p),
                            subsBillingWrapper.ListenerWrapper(
                                runnable2
                            )
                        )
                        val productList = subsBillingWrapper.b(iAPProductType2, list2)
                        // When b returns null the reflective call is skipped and nothing further
                        // happens for this request.
                        if (productList != null) {
                            InAppPurchaseUtils.invokeMethod(
                                subsBillingWrapper.b,
                                subsBillingWrapper.C,
                                subsBillingWrapper.getBillingClient(),
                                productList,
                                newProxyInstance2
                            )
                        }
                    } catch (t2: Throwable) {
                        CrashShieldHandler.handleThrowable(t2, InAppPurchaseBillingClientWrapperV5V7::class.java)
                    }
                }
            }
            7 -> {
                // Opcodes 7 and 8 forward target, payload, loc and temp in order; each cast
                // accepts null.
                MaxFullscreenAdImpl.p(this.target as MaxFullscreenAdImpl?, this.payload as Activity?, this.loc as Context?, this.temp as com.applovin.impl.i?)
            }
            8 -> {
                MaxFullscreenAdImpl.d(this.target as MaxFullscreenAdImpl?, this.payload as String?, this.loc as String?, this.temp as Activity?)
            }
            9 -> {
                // Opcode 9 reads the window index from the dispatcher in target and reports the
                // discarded upstream data to the listener in payload; the period id and load data
                // may be null.
                val windowIndex = (this.target as MediaSourceEventListener.EventDispatcher).windowIndex
                (this.payload as MediaSourceEventListener).onUpstreamDiscarded(
                    windowIndex,
                    this.loc as MediaSource.MediaPeriodId?,
                    this.temp as MediaLoadData?
                )
            }
            10 -> {
                // Opcode 10: loc is a boxed Long, so a null slot reaches the callee as null rather
                // than zero.
                MediationServiceImpl.e(this.target as MediationServiceImpl?, this.payload as com.applovin.impl.z2?, this.loc as Long?, this.temp as MaxAdListener?)
            }
            11 -> {
                // Opcode 11 first cancels the work spec id on every scheduler in the list, then
                // schedules again through that same list; with an empty list no cancel runs and
                // schedule receives the empty list.
                val list5 = this.target as List<Scheduler>
                val str = this.payload as WorkGenerationalId
                val it5 = list5.iterator()
                while (it5.hasNext()) {
                    it5.next().cancel(str.workSpecId)
                }
                Schedulers.schedule(this.loc as Configuration, this.temp as WorkDatabase, list5)
            }
            12 -> {
                // Opcode 12 predicts an event for a clicked view and records it, all guarded by
                // CrashShieldHandler for ViewOnClickListener.
                val jsonObject = this.target as JSONObject
                val viewName = this.payload as String
                val viewOnClickListener = this.loc as ViewOnClickListener
                val onClickedViewPath = this.temp as String
                val companion3 = ViewOnClickListener.Companion
                if (!CrashShieldHandler.isObjectCrashing(ViewOnClickListener::class.java)) {
                    try {
                        // The inner catch drops any Exception silently, including an index error
                        // from an empty prediction array; only Throwables that are not Exceptions
                        // reach CrashShieldHandler.
                        try {
                            // The app name is lowercased with the default locale, so the feature
                            // text can differ between device locales.
                            val appName = Utility.getAppName(FacebookSdk.getApplicationContext()).lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.getDenseFeatures(jsonObject, appName)
                            val textFeature = FeatureExtractor.getTextFeature(viewName, viewOnClickListener.d, appName)
                            // A null feature vector ends the work with no prediction recorded.
                            if (denseFeatures != null) {
                                val predictions = ModelManager.predict(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is read, since a single input row
                                    // was passed in.
                                    val predictedEvent = predictions[0]
                                    // Every prediction is stored in the history for the clicked
                                    // view's path before it is filtered.
                                    PredictionHistoryManager.addPrediction(onClickedViewPath, predictedEvent)
                                    // Only a label other than "other" is processed further; for
                                    // example, "other" is recorded above but not processed.
                                    if (predictedEvent != "other") {
                                        ViewOnClickListener.processPredictedResult(predictedEvent, viewName, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (t4: Throwable) {
                        CrashShieldHandler.handleThrowable(t4, ViewOnClickListener::class.java)
                    }
                }
            }
            13 -> {
                // Opcode 13 forwards target, payload, loc and temp in order; none of them may be
                // null.
                VungleInitializer.a(this.target as VungleInitializer, this.payload as Context, this.loc as String, this.temp as Lazy<*>)
            }
            14 -> {
                // Opcode 14 passes loc, temp, target, then payload, each nullable.
                com.applovin.impl.privacy.cmp.a_2.d(this.loc as com.applovin.impl.k0?, this.temp as com.applovin.impl.privacy.cmp.a_2.a_3?, this.target as com.applovin.impl.privacy.cmp.a_2?, this.payload as FormError?)
            }
            15 -> {
                // Opcode 15 passes payload, target, loc, temp, which matches the parameter order
                // of the typed constructor that sets opcode 15.
                com.applovin.impl.sdk.c.b(this.payload as com.applovin.impl.sdk.c?, this.target as File?, this.loc as com.applovin.impl.sdk.c.c_2?, this.temp as com.applovin.impl.sdk.c.a_2?)
            }
            16 -> {
                // Opcode 16: the Runnable in loc is passed on, not run here.
                AFj1rSDK.b(this.target as AFj1rSDK?, this.payload as Context?, this.loc as Runnable?, this.temp as AFc1bSDK?)
            }
            17 -> {
                com.applovin.impl.d2.a(this.target as com.applovin.impl.d2?, this.payload as String?, this.loc as com.applovin.impl.c2?, this.temp as JSONObject?)
            }
            18 -> {
                com.applovin.impl.e1.c(this.target as com.applovin.impl.e1?, this.payload as com.applovin.impl.adview.a_2?, this.loc as Activity?, this.temp as String?)
            }
            19 -> {
                // Opcodes 19 and 20 call different routines on the same mediation.h target; both
                // read the Activity from temp.
                com.applovin.impl.mediation.h.h(this.target as com.applovin.impl.mediation.h?, this.payload as MaxAdapterResponseParameters?, this.loc as MaxAdFormat?, this.temp as Activity?)
            }
            20 -> {
                com.applovin.impl.mediation.h.o(this.target as com.applovin.impl.mediation.h?, this.payload as MaxAdapter.OnCompletionListener?, this.loc as MaxAdapterInitializationParameters?, this.temp as Activity?)
            }
            21 -> {
                com.applovin.impl.j.a(this.target as com.applovin.impl.j?, this.payload as com.applovin.impl.j.b?, this.loc as String?, this.temp as String?)
            }
            22 -> {
                // Opcode 22 passes target, loc and temp first, with the ViewGroup from payload
                // last.
                com.applovin.impl.m2.e(this.target as com.applovin.impl.m2?, this.loc as Activity?, this.temp as AppLovinFullscreenAdViewObserver?, this.payload as ViewGroup?)
            }
            23 -> {
                com.applovin.impl.q1.e(this.target as com.applovin.impl.q1?, this.payload as String?, this.loc as String?, this.temp as Throwable?)
            }
            else -> {
                // Reached by opcode 24 and by every other unlisted value; the slots are read as an
                // ad view listener, ad, ad view and display error code.
                com.applovin.impl.q2.j(this.target as AppLovinAdViewEventListener?, this.payload as AppLovinAd?, this.loc as AppLovinAdView?, this.temp as AppLovinAdViewDisplayErrorCode?)
            }
        }
    }

    /**
     * Fixes opcode 15, putting the file in target and the cache object in payload, the slots that
     * branch 15 reads back.
     */
    constructor(payload: com.applovin.impl.sdk.c, file: File, fileCacheCallback: com.applovin.impl.sdk.c.c_2, fileCacheErrorListener: com.applovin.impl.sdk.c.a_2) {
        this.opcode = 15
        this.target = file
        this.payload = payload
        this.loc = fileCacheCallback
        this.temp = fileCacheErrorListener
    }

    /**
     * Fixes opcode 1; the error goes in target and the request in loc, so branch 1 can restore the
     * order given here.
     */
    constructor(downloadRequest: DownloadRequest, baseAdLoader: BaseAdLoader, downloader: `BaseAdLoader$assetDownloadListener$1`, downloadError: AssetDownloadListener.DownloadError) {
        this.opcode = 1
        this.target = downloadError
        this.payload = downloader
        this.loc = downloadRequest
        this.temp = baseAdLoader
    }
}
