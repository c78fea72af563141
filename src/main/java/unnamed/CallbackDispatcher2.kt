/*
 * Bundles many unrelated callbacks into one class. Three untyped slots, primary, tertiary and
 * secondary, hold the captured values, and mode picks the branch in the interface methods that
 * serve more than one caller. Each override casts the slots to the types its caller expects. It
 * then either does the work inline or passes them, with the callback's own arguments, to a static
 * helper. Most of the inline work is in apply, which handles three jobs on a SQLiteEventStore:
 * writing one event, reading events into a list, and building client metrics. A slot holding the
 * wrong type for the chosen path throws ClassCastException, so whoever builds an instance must
 * match the slot contents to the callback and mode it will serve.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.transition.Transition
import androidx.work.DirectExecutor

import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.sollano.shortdrama.ads.AdsNativeHelper
import com.sollano.shortdrama.ads.NativeAdsListener
import com.sollano.shortdrama.ads.NativePaidEventListener
import com.sollano.shortdrama.ads.template.TemplateView
import com.sollano.shortdrama.business.TrackingBusiness

import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The slots are named by position only, and their meaning changes from method to method. The
 * primary constructor takes them in the order primary, mode, tertiary, secondary, and several
 * forwarding calls below also pass tertiary before secondary.
 */
class CallbackDispatcher2(
    @JvmField val primary: Any?,
    @JvmField val mode: Int,
    @JvmField val tertiary: Any?,
    @JvmField val secondary: Any?
) : NativeAd.OnNativeAdLoadedListener, Continuation<Any?, Any?>, OnFailureListener,
    SynchronizationGuard.CriticalSection<Any?>, CancellationSignal.OnCancelListener,
    CallbackToFutureAdapter.Resolver<Any?>, com.applovin.impl.q4.a_2, OnSuccessListener<Any?>,
    ResultListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, com.applovin.impl.q4.b, com.applovin.impl.p2.a_2 {

    /**
     * Fixes mode at 15 and binds the three values that the three-argument a callback later passes
     * to i8.a, together with the success flag and the two strings it receives.
     */
    constructor(
        primary: com.applovin.impl.i8?,
        secondary: AppLovinPostbackListener?,
        tertiary: String?
    ) : this(primary, 15, tertiary, secondary)

    /**
     * Mode 16 forwards to p.c and every other mode forwards to q.d, with the two callback
     * arguments after the captured slots. The sdk.k value sits in tertiary for mode 16 but in
     * secondary for the other branch, so slot contents differ by mode.
     */
    override fun a(maxSignalCollectionAdapter: com.applovin.impl.i2?, s: com.applovin.impl.o2?) {
        when (mode) {
            16 -> {
                val adPayload = secondary as com.applovin.impl.n?
                com.applovin.impl.p.c(
                    primary as com.applovin.impl.p?,
                    tertiary as com.applovin.impl.sdk.k?,
                    adPayload,
                    maxSignalCollectionAdapter,
                    s
                )
            }
            else -> {
                val sdkContext = secondary as com.applovin.impl.sdk.k?
                com.applovin.impl.q.d(
                    primary as com.applovin.impl.q?,
                    tertiary as MutableList<com.applovin.impl.i2>?,
                    sdkContext,
                    maxSignalCollectionAdapter,
                    s
                )
            }
        }
    }

    /**
     * Dispatches on mode. With 10 it inserts one event and returns its row id or -1. With 11 it
     * appends decoded rows to a list and returns null. Any other mode returns built ClientMetrics.
     */
    override fun apply(obj: Any?): Any? {
        return when (mode) {
            10 -> {
                val sqLiteDatabase = obj as SQLiteDatabase
                val defaultEncoding = SQLiteEventStore.f
                val store = primary as SQLiteEventStore
                val pageCount = store.h()
                val cacheSize = store.d().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val storeConfig = store.d as StoreConfig
                val maxStorageSize = storeConfig.maxStorageSizeInBytes
                val eventInternal = tertiary as EventInternal

                // At or above the limit nothing is inserted. A drop of count 1 with reason
                // CACHE_FULL is recorded under the event's transport name, and -1 is returned in
                // place of a row id.
                if (cacheSize >= maxStorageSize) {
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, eventInternal.transportName)
                    -1L
                } else {
                    val transportContext = secondary as TransportContext
                    // Reuses the transport_contexts row id when one already exists for this
                    // context. Otherwise a row is inserted and insert's returned id is used, so
                    // the event row below can reference it through context_id.
                    val existingContextId = SQLiteEventStore.i(sqLiteDatabase, transportContext)

                    val contextId = if (existingContextId != null) {
                        existingContextId
                    } else {
                        val contextValues = ContentValues()
                        contextValues.put("backend_name", transportContext.backendName)
                        contextValues.put("priority", PriorityMapping.toInt(transportContext.priority))
                        contextValues.put("next_request_ms", 0)
                        if (transportContext.extras != null) {
                            // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks.
                            // When extras is null the column is left out rather than stored empty.
                            contextValues.put("extras", Base64.encodeToString(transportContext.extras, 0))
                        }
                        sqLiteDatabase.insert("transport_contexts", null, contextValues)
                    }

                    val bytes = eventInternal.encodedPayload.bytes
                    val maxBlobSize = storeConfig.maxBlobByteSizePerRow
                    // A payload up to and including maxBlobByteSizePerRow goes into the events row
                    // itself. A larger one stores an empty array with inline false, and its bytes
                    // are written to event_payloads below.
                    val isInline = bytes.size <= maxBlobSize

                    val eventValues = ContentValues()
                    eventValues.put("context_id", contextId)
                    eventValues.put("transport_name", eventInternal.transportName)
                    eventValues.put("timestamp_ms", eventInternal.eventMillis)
                    eventValues.put("uptime_ms", eventInternal.uptimeMillis)
                    eventValues.put("payload_encoding", eventInternal.encodedPayload.encoding.name)
                    eventValues.put("code", eventInternal.code)
                    eventValues.put("num_attempts", 0)
                    eventValues.put("inline", isInline)
                    eventValues.put("payload", if (isInline) bytes else ByteArray(0))
                    eventValues.put("product_id", eventInternal.productId)
                    eventValues.put("pseudonymous_id", eventInternal.pseudonymousId)
                    eventValues.put("experiment_ids_clear_blob", eventInternal.experimentIdsClear)
                    eventValues.put("experiment_ids_encrypted_blob", eventInternal.experimentIdsEncrypted)
                    // The returned row id keys every chunk and metadata row written after it.
                    val eventId = sqLiteDatabase.insert("events", null, eventValues)
                    // Payloads larger than one row are split into ordered event_payloads chunks
                    if (!isInline) {
                        // Example: 2500 bytes with a 1000-byte limit gives 3 slices, copied as
                        // [0,1000), [1000,2000) and [2000,2500), with Math.min clipping the last
                        // one. sequence_num starts at 1 so the reader can put the slices back in
                        // order.
                        val sliceCount: Int = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        for (sequenceNum in 1..sliceCount) {
                            val copyOfRange = Arrays.copyOfRange(
                                bytes,
                                (sequenceNum - 1) * maxBlobSize,
                                Math.min(sequenceNum * maxBlobSize, bytes.size)
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequenceNum)
                            chunkValues.put("bytes", copyOfRange)
                            sqLiteDatabase.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // Writes one event_metadata row per metadata entry, all tied to the same event
                    // id.
                    eventInternal.metadata.forEach { (t, u) ->
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", t)
                        metadataValues.put("value", u)
                        sqLiteDatabase.insert("event_metadata", null, metadataValues)
                    }
                    eventId
                }
            }
            // Expects the cursor columns in this order: 0 id, 1 transport name, 2 event millis, 3
            // uptime, 4 payload encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9
            // pseudonymous id, 10 and 11 the two experiment-id blobs. Each row becomes a
            // PersistedEvent for the context in secondary and is appended to the list in tertiary.
            11 -> {
                val cursor = obj as Cursor
                val defaultEncoding = SQLiteEventStore.f
                val store = primary as SQLiteEventStore

                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val inlineFlag = if (cursor.getInt(7) != 0) 1 else 0
                    val eventInternalBuilder = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3))

                    if (inlineFlag != 0) {
                        val string = cursor.getString(4)
                        // A null encoding name falls back to SQLiteEventStore.f; otherwise the
                        // stored name is turned back into an Encoding.
                        val encoding = if (string == null) SQLiteEventStore.f else Encoding.of(string)
                        val blob = cursor.getBlob(5)
                        eventInternalBuilder.setEncodedPayload(EncodedPayload(encoding, blob))
                    } else {
                        val string = cursor.getString(4)
                        val encoding = if (string == null) SQLiteEventStore.f else Encoding.of(string)
                        // A non-inline row reads its bytes from event_payloads. The rows are
                        // ordered by sequence_num, so chunks come back in the order the writer
                        // numbered them.
                        val payloadCursor = store.d().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(eventId.toString()),
                            null,
                            null,
                            "sequence_num"
                        )
                        // Reassemble the chunked payload in sequence order
                        val payload: ByteArray = try {
                            val chunkEncoding = SQLiteEventStore.f
                            val chunks = java.util.ArrayList<Any>()
                            var totalSize = 0
                            // Collects every chunk first to learn the total length, then copies
                            // each one into a single array at a running offset. For example,
                            // chunks of 1000, 1000 and 500 bytes land at offsets 0, 1000 and 2000
                            // of a 2500-byte array. With no chunk rows the result is an empty
                            // array.
                            while (payloadCursor.moveToNext()) {
                                val blob = payloadCursor.getBlob(0)
                                chunks.add(blob)
                                totalSize += blob.size
                            }
                            val assembled = ByteArray(totalSize)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index] as ByteArray
                                System.arraycopy(chunk, 0, assembled, offset, chunk.size)
                                offset += chunk.size
                            }
                            assembled
                        } finally {
                            // Closes the payload cursor even when reading a blob throws, before
                            // the exception leaves apply.
                            payloadCursor.close()
                        }
                        eventInternalBuilder.setEncodedPayload(EncodedPayload(encoding, payload))
                    }
                    // The optional columns are set on the builder only when they are not NULL, so
                    // missing values keep whatever the builder holds by default.
                    if (!cursor.isNull(6)) {
                        eventInternalBuilder.setCode(cursor.getInt(6))
                    }
                    if (!cursor.isNull(8)) {
                        eventInternalBuilder.setProductId(cursor.getInt(8))
                    }
                    if (!cursor.isNull(9)) {
                        eventInternalBuilder.setPseudonymousId(cursor.getString(9))
                    }
                    if (!cursor.isNull(10)) {
                        eventInternalBuilder.setExperimentIdsClear(cursor.getBlob(10))
                    }
                    if (!cursor.isNull(11)) {
                        eventInternalBuilder.setExperimentIdsEncrypted(cursor.getBlob(11))
                    }
                    val persistedEvent =
                        PersistedEvent.create(eventId, (secondary as TransportContext), eventInternalBuilder.build())
                    (tertiary as ArrayList<PersistedEvent>).add(persistedEvent)
                }
                null
            }
            else -> {
                // Any other mode builds ClientMetrics. Each cursor row supplies a log source, a
                // numeric drop reason and a count of dropped events.
                val cursor = obj as Cursor
                val defaultEncoding = SQLiteEventStore.f
                val store = primary as SQLiteEventStore
                val droppedByLogSource = tertiary as HashMap<String, MutableList<LogEventDropped>>

                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonNumber = cursor.getInt(1)
                    var reason = LogEventDropped.Reason.REASON_UNKNOWN
                    // Compares the number against each known reason in turn and stops at the first
                    // match. A number that matches none is logged and recorded as REASON_UNKNOWN.
                    if (reasonNumber != reason.number) {
                        reason = LogEventDropped.Reason.MESSAGE_TOO_OLD
                        if (reasonNumber != reason.number) {
                            reason = LogEventDropped.Reason.CACHE_FULL
                            if (reasonNumber != reason.number) {
                                reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG
                                if (reasonNumber != reason.number) {
                                    reason = LogEventDropped.Reason.MAX_RETRIES_REACHED
                                    if (reasonNumber != reason.number) {
                                        reason = LogEventDropped.Reason.INVALID_PAYLOD
                                        if (reasonNumber != reason.number) {
                                            reason = LogEventDropped.Reason.SERVER_ERROR
                                            if (reasonNumber != reason.number) {
                                                Logging.d(
                                                    "SQLiteEventStore",
                                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                    reasonNumber
                                                )
                                                // Unmatched codes fall back to REASON_UNKNOWN
                                                reason = LogEventDropped.Reason.REASON_UNKNOWN
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val eventsDroppedCount = cursor.getLong(2)
                    // Groups rows by log source. A source that appears in several rows collects
                    // all its entries in one list, in cursor order.
                    if (!droppedByLogSource.containsKey(logSource)) {
                        droppedByLogSource.put(logSource, java.util.ArrayList())
                    }
                    val dropped =
                        LogEventDropped.newBuilder()
                            .setReason(reason)
                            .setEventsDroppedCount(eventsDroppedCount)
                            .build()
                    (droppedByLogSource[logSource] as MutableList<LogEventDropped>).add(dropped)
                }
                val clientMetricsBuilder = (secondary as ClientMetrics.Builder)
                // Emits one LogSourceMetrics per map entry. The order follows HashMap iteration,
                // not the order of the cursor rows.
                droppedByLogSource.entries.forEach { (t, u) ->
                    val logSourceMetricsObj: LogSourceMetrics =
                        LogSourceMetrics.newBuilder()
                            .setLogSource(t)
                            .setLogEventDroppedList(u)
                            .build()
                    clientMetricsBuilder.addLogSourceMetrics(logSourceMetricsObj)
                }
                val currentTime: Long = store.b.time

                val database = store.d()
                // The read of last_metrics_upload_ms runs inside a transaction.
                // setTransactionSuccessful is reached only if the query and read finish without
                // throwing, and endTransaction runs in every case.
                database.beginTransaction()
                val timeWindow: TimeWindow = try {
                    val rawQuery: Cursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )

                    val window: TimeWindow = try {
                        val queryEncoding = SQLiteEventStore.f
                        rawQuery.moveToNext()
                        val lastMetricsTimestamp: Long = rawQuery.getLong(0)

                        // The window starts at the stored last upload time and ends at
                        // store.b.time, which is read before the transaction begins.
                        TimeWindow.newBuilder()
                            .setStartMs(lastMetricsTimestamp)
                            .setEndMs(currentTime)
                            .build()
                    } finally {
                        rawQuery.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }

                val clientMetrics = clientMetricsBuilder.setWindow(timeWindow)
                val globalMetrics = GlobalMetrics.newBuilder()
                val storageMetrics = StorageMetrics.newBuilder()
                // The current cache size uses the same page_size times h() product as mode 10. The
                // reported maximum is taken from StoreConfigDefaults.DEFAULT.
                val pageCount = store.h()
                clientMetrics
                    .setGlobalMetrics(
                        globalMetrics
                            .setStorageMetrics(
                                storageMetrics
                                    .setCurrentCacheSizeBytes(
                                        store.d().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                                    )
                                    .setMaxCacheSizeBytes(StoreConfigDefaults.DEFAULT.maxStorageSizeInBytes)
                                    .build()
                            )
                            .build()
                    )
                    .setAppNamespace(store.e.get() as String)
                    .build()
            }
        }
    }

    /**
     * The flag starts false and flips to true when the future is cancelled. DirectExecutor runs
     * that listener on the cancelling thread without any hand-off. The flag, the completer and the
     * function in secondary go to a CompleterTask run on the executor in primary. Tertiary is
     * returned as the resolver's debug description.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val atomicBoolean = AtomicBoolean(false)
        completer.addCancellationListener({ atomicBoolean.set(true) },
            DirectExecutor.INSTANCE
        )
        (primary as Executor).execute(CompleterTask(atomicBoolean, completer, secondary as Function0<*>, 0))
        return tertiary as String?
    }

    /**
     * Runs inside the guard's critical section. It calls persist on defaultScheduler.d for the
     * event in secondary and the context in tertiary, then calls schedule on defaultScheduler.a
     * with 1, so the persist call comes before the schedule call. It always returns null.
     */
    override fun execute(): Any? {
        val defaultScheduler = (primary as DefaultScheduler)
        defaultScheduler.d.persist((tertiary as TransportContext), (secondary as EventInternal))
        defaultScheduler.a.schedule((tertiary as TransportContext), 1)
        return null
    }

    /**
     * When primary holds a Runnable, only that Runnable runs. When primary is null, the Transition
     * in tertiary is cancelled first and then the Runnable in secondary runs, so both of those
     * must be non-null.
     */
    override fun onCancel() {
        val runnable: Runnable? = (primary as Runnable?)
        if (runnable == null) {
            (tertiary as Transition).cancel()
            (secondary as Runnable).run()
            return
        }
        runnable.run()
    }

    /**
     * Passes the controller, the listener, the FormError captured in secondary and the new
     * formError to cmp.a_2.c, in that order.
     */
    override fun onConsentFormLoadFailure(formError: FormError) {
        val consentFormController = (primary as com.applovin.impl.privacy.cmp.a_2?)
        val consentFormListener = (tertiary as com.applovin.impl.privacy.cmp.a_2.a_3?)
        com.applovin.impl.privacy.cmp.a_2.c(consentFormController, consentFormListener, (secondary as FormError?), formError)
    }

    /**
     * Forwards the controller from primary, the activity from tertiary and the listener from
     * secondary to cmp.a_2.b.
     */
    override fun onConsentInfoUpdateSuccess() {
        val consentFormController = (primary as com.applovin.impl.privacy.cmp.a_2?)
        val activity: Activity? = (tertiary as Activity?)
        val consentFormListener = (secondary as com.applovin.impl.privacy.cmp.a_2.a_3?)
        com.applovin.impl.privacy.cmp.a_2.b(consentFormController, activity, consentFormListener)
    }

    /**
     * Hands the cancellation signal from primary, the executor from tertiary, the callback from
     * secondary and the exception to a static helper on CredentialProviderPlayServicesImpl.
     */
    override fun onFailure(exc: Exception) {
        val resultReceiver: CredentialManagerCallback<*, *>? =
            secondary as CredentialManagerCallback<*, *>?
        CredentialProviderPlayServicesImpl.`$r8$lambda$Cl2BKCsAmVhsKuatXKmGSWVFLNg`(
            (primary as android.os.CancellationSignal?),
            (tertiary as Executor?),
            resultReceiver,
            exc
        )
    }

    /**
     * Clears isRequesting and stores the ad before anything else, so the helper's state is updated
     * whatever follows. A null ad is still tracked as a load success and still reaches renderAd,
     * but no paid-event listener is attached.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        val adsNativeHelper: AdsNativeHelper = (primary as AdsNativeHelper)
        adsNativeHelper.isRequesting = false
        adsNativeHelper.nativeAd = nativeAd
        val adGoogleId: String = (tertiary as String)
        val listener: NativeAdsListener? = (secondary as NativeAdsListener?)
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(NativePaidEventListener(adGoogleId, listener))
        }
        TrackingBusiness.instance.trackAdsNativeLoadSuccess(adGoogleId)
        val pendingViews: MutableList<TemplateView?> = adsNativeHelper.pendingViews
        // Only the first pending view is adopted, and only when it is non-null; the whole list is
        // then emptied, so any other pending views are dropped. When the first entry is null the
        // list is left as it is.
        if (!pendingViews.isEmpty() && pendingViews[0] != null) {
            adsNativeHelper.templateView = pendingViews[0]
            pendingViews.clear()
        }
        adsNativeHelper.renderAd()
    }

    /**
     * Casts the success result to ConfigContainer, allowing null, and forwards it with the
     * handler, the task and the subscriber to RolloutsStateSubscriptionsHandler.a.
     */
    override fun onSuccess(obj: Any?) {
        val rolloutsStateSubscriptionsHandler: RolloutsStateSubscriptionsHandler = (primary as RolloutsStateSubscriptionsHandler)
        val task: Task<ConfigContainer> = (tertiary as Task<ConfigContainer>)
        val rolloutsStateSubscriber: RolloutsStateSubscriber = (secondary as RolloutsStateSubscriber)
        RolloutsStateSubscriptionsHandler.a(rolloutsStateSubscriptionsHandler, task, rolloutsStateSubscriber, obj as ConfigContainer?)
    }

    /**
     * Mode 1 gives the two captured tasks and the finished task to ConfigRealtimeHttpClient.b;
     * every other mode gives them to FirebaseRemoteConfig.h. Whatever the helper returns becomes
     * the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (mode) {
            1 -> {
                val configRealtimeHttpClient: ConfigRealtimeHttpClient? = (primary as ConfigRealtimeHttpClient?)
                val tertiaryTask: Task<String?> = (tertiary as Task<String?>)
                val secondaryTask: Task<Any> = (secondary as Task<Any>)
                ConfigRealtimeHttpClient.b(configRealtimeHttpClient, tertiaryTask, secondaryTask, task)
            }
            else -> {
                val firebaseRemoteConfig: FirebaseRemoteConfig = (primary as FirebaseRemoteConfig)
                val tertiaryTask: Task<Boolean> = (tertiary as Task<Boolean>)
                val secondaryTask: Task<Any> = (secondary as Task<Any>)
                FirebaseRemoteConfig.h(firebaseRemoteConfig, tertiaryTask, secondaryTask, task)
            }
        }
    }

    /**
     * Mode 7 passes the string to MediationServiceImpl.b with the h and q4 values. Any other mode
     * passes it to MediationServiceImpl.a with the v2 and a_2.a_3 values. In both branches
     * tertiary is passed before secondary.
     */
    override fun a(obj: Any?) {
        when (mode) {
            7 -> {
                MediationServiceImpl.b(
                    (primary as MediationServiceImpl?),
                    (tertiary as com.applovin.impl.mediation.h?),
                    (secondary as com.applovin.impl.q4?),
                    (obj as String?)
                )
            }
            else -> {
                MediationServiceImpl.a(
                    (primary as MediationServiceImpl?),
                    (tertiary as com.applovin.impl.v2?),
                    (secondary as com.applovin.impl.mediation.ads.a_2.a_3?),
                    (obj as String?)
                )
            }
        }
    }

    /**
     * Ignores mode. Both extra arguments must be Strings or null, and they follow the captured
     * slots and the success flag in the call to i8.a.
     */
    override fun a(success: Boolean, firstArg: Any?, secondArg: Any?) {
        val str = firstArg as String?
        val str2 = secondArg as String?
        com.applovin.impl.i8.a(
            primary as com.applovin.impl.i8?,
            secondary as AppLovinPostbackListener?,
            tertiary as String?,
            success,
            str,
            str2
        )
    }
}
