/*
 * Runs one of many unrelated background steps chosen by kind, an integer fixed at construction.
 * Each branch of run makes a single call or a short sequence on an analytics, attribution,
 * purchase or ad SDK, or on app code such as the daily check-in worker, the image loader or the
 * event bus. Branches for Facebook SDK internals first ask CrashShieldHandler whether their class
 * is marked as crashing and hand any Throwable back to it. Each branch ends the call after its own
 * work, so one run never performs two kinds.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.appsflyer.internal.AFj1rSDK
import com.facebook.FacebookSdk
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.aam.MetadataRule
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseEventManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.integrity.IntegrityManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sollano.shortdrama.App
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.eventBus.SelectTabRewardEvent
import com.sollano.shortdrama.worker.DailyCheckInWork
import com.tiktok.appevents.TTCrashHandler
import com.tiktok.util.SystemInfoUtil
import com.vungle.ads.AnalyticsClient
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Classes: DelayedTask
class DelayedTask(val kind: Int) : Runnable {
    /**
     * Dispatch depends only on kind, and any value outside 0 to 28, negative ones included, falls
     * into the final branch that refreshes app settings.
     */
    override fun run() {

        when (kind) {

            // The ANR check is skipped entirely once ANRDetector is marked as crashing; plain
            // Exceptions are swallowed without report, while other Throwables such as Errors go to
            // the shield.
            0 -> {
                if (!CrashShieldHandler.isObjectCrashing(ANRDetector::class.java)) {
                    try {
                        val activityManager =
                            FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        ANRDetector.checkProcessError(activityManager)
                    } catch (ignored: Exception) {
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ANRDetector::class.java)
                    }
                }
                return
            }

            1 -> {
                InAppPurchaseManager.startTracking()
                return
            }

            2 -> {
                // The stored session is loaded only while the field is still null, so a value
                // already in place is not overwritten by a later run of this kind.
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo.getStoredSessionInfo()
                }
                return
            }

            3 -> {
                // Nothing to do for this kind
                return
            }

            4 -> {
                AnalyticsClient.b()
                return
            }

            5 -> {
                DailyCheckInWork.startDailyCheckInWork()
                return
            }

            6 -> {
                // Nothing starts when ImageLoader has no animator set, so running this kind before
                // one exists does nothing.
                val executor = ImageLoader.animatorSet
                if (executor != null) {
                    executor.start()
                }
                return
            }

            7 -> {
                val applicationContext = FacebookSdk.getApplicationContext()
                val arrayList = InAppPurchaseEventManager.getPurchasesInapp(
                    applicationContext,
                    InAppPurchaseActivityLifecycleTracker.g
                )
                // When the current in-app purchase list is empty, the purchase history is logged
                // instead; a non-empty current list means the history is never queried.
                val purchases = if (arrayList.isEmpty()) {
                    InAppPurchaseEventManager.getPurchaseHistoryInapp(
                        applicationContext,
                        InAppPurchaseActivityLifecycleTracker.g
                    )
                } else {
                    arrayList
                }
                InAppPurchaseActivityLifecycleTracker.logPurchase(
                    applicationContext,
                    purchases,
                    false
                )
                return
            }

            8 -> {
                val applicationContext = FacebookSdk.getApplicationContext()
                val arrayList = InAppPurchaseEventManager.getPurchasesInapp(
                    applicationContext,
                    InAppPurchaseActivityLifecycleTracker.g
                )
                // In-app purchases and subscriptions are logged in two separate calls, with false
                // as the last argument for the in-app list and true for the subscription list, and
                // without the history fallback that kind 7 uses.
                InAppPurchaseActivityLifecycleTracker.logPurchase(applicationContext, arrayList, false)
                InAppPurchaseActivityLifecycleTracker.logPurchase(
                    applicationContext,
                    InAppPurchaseEventManager.getPurchasesSubs(
                        applicationContext,
                        InAppPurchaseActivityLifecycleTracker.g
                    ),
                    true
                )
                return
            }

            9 -> {
                // Kinds 9 and 10 differ only in the value passed to SelectTabRewardEvent, 1 here
                // and 0 below, and both go to subscribers of the default EventBus.
                EventBus.getDefault().post(SelectTabRewardEvent(1))
                return
            }

            10 -> {
                EventBus.getDefault().post(SelectTabRewardEvent(0))
                return
            }

            11 -> {
                if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer::class.java)) {
                    try {
                        val applicationContext = FacebookSdk.getApplicationContext()
                        // Если не включён режим ограниченного отслеживания
                        if (!AttributionIdentifiers.isTrackingLimited(applicationContext)) {
                            val metadataIndexer = MetadataIndexer
                            if (!CrashShieldHandler.isObjectCrashing(metadataIndexer)) {
                                try {
                                    // Settings are queried with false as the second argument,
                                    // unlike the final branch, which passes true; a null settings
                                    // object or null raw rules leaves the current metadata rules
                                    // unchanged.
                                    val appSettings: FetchedAppSettings? =
                                        FetchedAppSettingsManager.queryAppSettings(
                                            FacebookSdk.getApplicationId(),
                                            false
                                        )
                                    if (appSettings != null) {
                                        val rawRules = appSettings.rawAamRules
                                        if (rawRules != null) {
                                            MetadataRule.updateRules(rawRules)
                                        }
                                    }
                                } catch (th: Throwable) {
                                    CrashShieldHandler.handleThrowable(
                                        th,
                                        metadataIndexer
                                    )
                                }
                            }
                            // The flag is set after the rule update even when the inner shield
                            // skipped or caught it, but not when tracking is limited or an outer
                            // Throwable occurs first.
                            MetadataIndexer.a = true
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            MetadataIndexer::class.java
                        )
                    }
                }
                return
            }

            12 -> {
                if (!CrashShieldHandler.isObjectCrashing(
                        ModelManager::class.java
                    )
                ) {
                    try {
                        // Cached models and their fetch time live in the MODEL_STORE preferences;
                        // a missing or empty models string becomes an empty JSONObject, which
                        // forces a fresh request.
                        val prefs = FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val models = prefs.getString("models", null)
                        var modelInfo: JSONObject

                        modelInfo = if (models != null && models.length != 0) {
                            JSONObject(models)
                        } else {
                            JSONObject()
                        }

                        val timestamp = prefs.getLong("model_request_timestamp", 0)

                        // The do-while(false) runs once and acts as a block that break can leave,
                        // so when the cache is usable the fetch and store are skipped and the
                        // cached modelInfo goes straight to ModelManager.
                        do {
                            // Cached models are reused for up to three days
                            val useCached =
                                (FeatureManager.isEnabled(
                                    FeatureManager.Feature.ModelRequest
                                )
                                        && modelInfo.length() != 0
                                        && !CrashShieldHandler.isObjectCrashing(ModelManager)
                                        && timestamp != 0L
                                        && try {
                                    // For example, a stored timestamp of 1,000 and a current time
                                    // of 100,001,000 give 100,000,000, which is under the limit,
                                    // so the cache is kept; a stored timestamp of 0 never reaches
                                    // this test.
                                    System.currentTimeMillis() - timestamp < 259200000
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, ModelManager)
                                    false
                                })
                            if (useCached) break

                            // A null fetch result returns from run at once, so neither the
                            // preferences nor the two calls after the loop are reached.
                            modelInfo = ModelManager.c() ?: return

                            // Models and timestamp are written together, so the next run measures
                            // the cache age from this fetch.
                            prefs.edit()
                                .putString("models", modelInfo.toString())
                                .putLong(
                                    "model_request_timestamp",
                                    System.currentTimeMillis()
                                )
                                .apply()
                        } while (false)

                        // These calls get modelInfo whether it was cached or freshly fetched;
                        // apply writes the preferences asynchronously, so they do not wait for the
                        // write.
                        ModelManager.a(modelInfo)
                        ModelManager.b()

                    } catch (ignored: Exception) {
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            ModelManager::class.java
                        )
                    }
                }
                return
            }

            13 -> {
                if (!CrashShieldHandler.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        // Kinds 13 and 14 check and report against ModelManager's crash state, not
                        // against the manager they enable.
                        SuggestedEventsManager.enable()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            ModelManager::class.java
                        )
                    }
                }
                return
            }

            14 -> {
                if (!CrashShieldHandler.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        IntegrityManager.enable()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            ModelManager::class.java
                        )
                    }
                }
                return
            }

            15 -> {
                if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsManager::class.java)) {
                    try {
                        // The flag is set before the call, so a later run of this kind finds it
                        // true and skips the call.
                        val enabled: AtomicBoolean = SuggestedEventsManager.a
                        if (!enabled.get()) {
                            enabled.set(true)
                            SuggestedEventsManager.a()
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            SuggestedEventsManager::class.java
                        )
                    }
                }
                return
            }

            16 -> {
                SystemInfoUtil.updateSensigInfo()
                return
            }

            17 -> {
                SystemInfoUtil.initUserAgent()
                return
            }

            18 -> {
                run {
                    // Here run is the Kotlin scope function, so the block executes at once on the
                    // current thread, the same as calling it directly.
                    DeferredJob.execute()
                }
                return
            }

            19 -> {
                run {
                    DeferredAction.execute()
                }
                return
            }

            20 -> {
                TTCrashHandler.persistToFile()
                return
            }

            21 -> {
                com.tiktok.appevents.b.b(null)
                return
            }

            22 -> {
                TTCrashHandler.initCrashReporter()
                return
            }

            23 -> {
                SystemInfoUtil.initAppSessionId()
                return
            }

            24 -> {
                SystemInfoUtil.initInstallReferrer()
                return
            }

            25 -> {
                run {
                    AFj1rSDK.d()
                }
                return
            }

            26 -> {
                AnalyticsUserIDStore.a()
                return
            }

            27 -> {
                if (!CrashShieldHandler.isObjectCrashing(
                        AppEventQueue::class.java
                    )
                ) {
                    try {
                        // Events are persisted before the queue's collection is replaced with an
                        // empty one; swapping first would drop the pending events instead of
                        // saving them.
                        AppEventStore.persistEvents(AppEventQueue.a)
                        AppEventQueue.a = AppEventCollection()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            AppEventQueue::class.java
                        )
                    }
                }
                return
            }

            28 -> {
                if (!CrashShieldHandler.isObjectCrashing(
                        AppEventQueue::class.java
                    )
                ) {
                    try {
                        // The field is cleared first, then a TIMER flush runs and waits unless the
                        // flush behavior is EXPLICIT_ONLY, in which case only the clear happens.
                        AppEventQueue.c = null
                        if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            AppEventQueue.flushAndWait(FlushReason.TIMER)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            e,
                            AppEventQueue::class.java
                        )
                    }
                }
                return
            }

            else -> {
                // Application ids are gathered into a HashSet, so several keys sharing one id
                // still lead to a single settings query for that id.
                val applicationIdsSet = HashSet<String>()
                for (accessTokenAppId in AppEventQueue.getKeySet()) {
                    applicationIdsSet.add(accessTokenAppId.applicationId)
                }

                // Iterate over the set of applications and query the Settings
                for (applicationId in applicationIdsSet) {
                    // True is passed here, while kind 11 passes false for its own application id.
                    FetchedAppSettingsManager.queryAppSettings(applicationId, true)
                }
            }
        }
    }

}
