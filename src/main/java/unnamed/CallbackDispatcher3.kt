/*
 * Acts as a one-argument callback whose integer kind selects one of thirty bodies. Each body casts
 * the captured target and the passed value to the types it expects, so a mismatched pair throws
 * ClassCastException. The bodies cover toString helpers for collections and maps, completion and
 * cancellation handlers for Ktor clients, coroutine channels, jobs and futures, serializer
 * descriptor setup, and screen callbacks that load paged lists or show the update dialog. No state
 * is shared beyond the two constructor values. Where a library keeps a needed member private,
 * privateField reads it by name, and the file-level suppression lets the compiler accept
 * references to members that are not otherwise visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.daily.shortdrama.R
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.DataApiResponse
import com.sollano.shortdrama.data.model.GachaHistoryModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.UpdateAppModel
import com.sollano.shortdrama.databinding.FragmentForYouBinding
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.ui.category.CategoryFragment
import com.sollano.shortdrama.ui.dialog.GachaHistoryDialog
import com.sollano.shortdrama.ui.gacha.adapter.GachaHistoryAdapter
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import com.sollano.shortdrama.ui.setting.DeactivateAccountFragment
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.INITIAL_MIMES_LIST_SIZE
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.HttpHeadersMap
import io.ktor.http.cio.MultipartEvent
import io.ktor.util.Attributes
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.toLowerCasePreservingASCIIRules
import io.ktor.utils.io.cancel
import java.io.RandomAccessFile
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import io.reactivex.Scheduler
import kotlin.text.MatchGroupCollection
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/**
 * Single-argument callback whose body is chosen by [kind]; [target] is the captured object.
 */
class CallbackDispatcher3(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0, 2, 4, 10, 13, 14, 26 and 27 return a value (text, an entry, the callable's result,
     * a Runnable, a match group or a pair). Every other kind acts for its side effect and returns
     * Unit.
     */
    override fun invoke(value: Any?): Any? {
        // Any kind outside 0 to 28, negatives included, falls to the else branch, which expects an
        // ObjectSerializer target.
        return when (kind) {
            // AbstractCollection.toString's element text: the collection itself is not recursed into.
            0 -> if (value === (target as AbstractCollection<Any?>)) "(this Collection)" else value.toString()
            1 -> {
                val element = value as JsonElement
                // The JSON tree encoder puts the element at its current tag.
                val collector = target as JsonEncoder
                collector.encodeJsonElement(element)
                Unit
            }
            // AbstractMap.toString's entry text, "key=value", with the map itself shown as "(this Map)".
            2 -> (target as AbstractMap<Any?, Any?>).let { map -> (value as Map.Entry<*, *>).let { (if (it.key === map) "(this Map)" else it.key.toString()) + "=" + (if (it.value === map) "(this Map)" else it.value.toString()) } }
            // Applies the captured Locale to whichever database is passed in.
            3 -> {
                val database = value as SupportSQLiteDatabase
                database.setLocale(target as Locale)
                Unit
            }
            4 -> {
                val intValue = value as Int
                // The entry for the header at that offset of the headers' map, which CIOHeaders keeps
                // private (its own Entry class is private too): name and single value as strings.
                val headers = privateField(target as CIOHeaders, "headers") as HttpHeadersMap
                // Each offset yields its own entry, so the value list always holds exactly one
                // string, even when the same header name occurs at several offsets.
                java.util.AbstractMap.SimpleImmutableEntry(headers.nameAtOffset(intValue).toString(), listOf(headers.valueAtOffset(intValue).toString()))
            }
            // Loads a page of movies into the category screen. The first page replaces the
            // adapter's rows, later pages are appended, and only the first page gets the ad row.
            // The incoming list is changed in place, and reading the lazy creates the ad model on
            // first use.
            5 -> {
                val items = value as ArrayList<MovieInfo>
                val type = CategoryActivity.DEFAULT_TYPE
                val activity = target as CategoryActivity
                if (activity.viewModel.isFirstPage()) {
                    if (activity.nativeAdShowing) {
                        val size = items.size
                        val adsModelLazy = activity.adsModelLazy
                        // Index 3 puts the ad fourth: 10 movies become 11, with the ad after the
                        // third movie. With 1 to 3 movies the ad goes last, so 3 movies also end
                        // with it at index 3. With no movies no ad is added, and the adapter is
                        // left empty.
                        if (size > 3) {
                            items.add(3, adsModelLazy.value as MovieInfo)
                        } else if (items.size > 0) {
                            items.add(adsModelLazy.value as MovieInfo)
                        }
                    }
                    activity.adapter.updateItems(items)
                } else {
                    // Later pages are appended as they arrive, without an ad row.
                    activity.adapter.addItems(items)
                }
                Unit
            }
            // Same paging and ad placement as kind 5, for the fragment form of the category
            // screen, using its showingNativeAd flag and adsModel lazy.
            6 -> {
                val items = value as ArrayList<MovieInfo>
                val fragment = target as CategoryFragment
                if (fragment.viewModel.isFirstPage()) {
                    if (fragment.showingNativeAd) {
                        val size = items.size
                        val adsModel = fragment.adsModel
                        if (size > 3) {
                            items.add(3, adsModel.value as MovieInfo)
                        } else if (items.size > 0) {
                            items.add(adsModel.value as MovieInfo)
                        }
                    }
                    fragment.adapter.updateItems(items)
                } else {
                    fragment.adapter.addItems(items)
                }
                Unit
            }
            // Cancels every channel in the array with the given cause, which may be null. A
            // failing channel does not stop the loop, so each channel is still tried.
            7 -> {
                val e1 = value as Throwable?
                val channels = target as Array<ReceiveChannel<*>>
                var firstError: Throwable? = null
                for (channel in channels) {
                    try {
                        channel.cancelConsumed(e1)
                    } catch (e2: Throwable) {
                        if (firstError == null) {
                            // With three channels where the second and third throw, the second's
                            // error is kept and the third's is attached to it as suppressed.
                            firstError = e2
                        } else {
                            firstError.addSuppressed(e2)
                        }
                    }
                }
                if (firstError != null) {
                    // Thrown only after every channel has been tried.
                    throw firstError
                }
                Unit
            }
            8 -> {
                // The byte percent-encoded, as in URL paths: 0x2F gives "%2F".
                val s = "%%%02X".format(value as Byte)
                (target as StringBuilder).append(s)
                // Formatter treats a Byte as unsigned for %X, so a negative byte such as -1 is
                // written as "%FF".
                Unit
            }
            9 -> {
                val builder = value as ClassSerialDescriptorBuilder
                var annotations: List<Annotation>? = null
                // The contextual serializer's descriptor carries its fallback serializer's annotations.
                val b2 = privateField(target as ContextualSerializer<*>, "fallbackSerializer") as KSerializer<*>?
                if (b2 != null) {
                    val descriptor = b2.descriptor
                    if (descriptor != null) {
                        annotations = descriptor.annotations
                    }
                }
                // The builder always receives a non-null list, empty when there is no fallback
                // serializer.
                if (annotations == null) {
                    annotations = emptyList()
                }
                builder.annotations = annotations
                Unit
            }
            // Runs the captured Callable and returns its result. Anything it throws propagates to
            // the caller of invoke.
            10 -> (target as Callable<*>).call()
            // Handles the account deactivation response. The loading dialog is hidden first,
            // whatever the outcome.
            11 -> {
                val response = value as DataApiResponse<*>
                val fragment = target as DeactivateAccountFragment
                fragment.hideDialogLoading()
                // Only a data value equal to true counts as success. Null, false or any other
                // value shows the failure toast.
                if (response.data == true) {
                    val activity = fragment.activity
                    // The activity is null once the fragment is detached. The success toast is
                    // still shown in that case.
                    if (activity != null) {
                        activity.finish()
                    }
                    ToastUtils.showShort(R.string.deactivate_account_successfully)
                } else {
                    ToastUtils.showShort(R.string.deactivate_account_failure)
                }
                Unit
            }
            12 -> {
                // The throwable is not used: the context is cancelled without a cause, whatever
                // the throwable holds.
                val e1 = value as Throwable?
                val session = target as DefaultClientSSESession
                // Cancelling the session's context also runs its own completion handler, which
                // cancels the session's input channel.
                session.coroutineContext.cancel()
                Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val function = value as (Any?) -> Any?
                // A task for a scheduler made by CoroutineDispatcher.asScheduler: the Runnable
                // launches it on that scheduler's dispatcher.
                val dispatcher = (target as Scheduler).asCoroutineDispatcher()
                // Each run starts a new coroutine in a fresh scope over the dispatcher. The
                // Runnable returns at once, without waiting for the task.
                Runnable { CoroutineScope(dispatcher).launch { (function as suspend () -> Unit)() } }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val function = value as (Any?) -> Any?
                // The same for one of that scheduler's workers: the task goes into the worker's
                // private channel, whose tasks the worker runs in turn.
                val blockChannel = privateField(target as Scheduler.Worker, "blockChannel") as SendChannel<Any?>
                // trySend does not suspend, and its result is dropped, so the Runnable returns
                // whether or not the channel took the task.
                Runnable { blockChannel.trySend(function) }
            }
            15 -> {
                val e1 = value as Throwable?
                ((target as Lazy<*>).value as RandomAccessFile).close()
                Unit
            }
            // Feeds a page of drama details into the vertical player feed. A delivery is handled
            // only while isNewData is set, and the flag is cleared afterwards, so a repeated
            // delivery of the same data does nothing.
            16 -> {
                val items = value as ArrayList<MovieDetailModel>?
                val forYouFragment = target as ForYouFragment
                if (!forYouFragment.viewModel.isNewData) {
                    return Unit
                }
                val isFirstPage = forYouFragment.viewModel.isFirstPage()
                val list = forYouFragment.movieList
                // A first page resets the feed: the position is marked -1, a playing video is
                // released and its control listener detached, and the list is emptied. This
                // happens even when items is null, which leaves the feed empty.
                if (isFirstPage) {
                    forYouFragment.currentPosition = -1
                    val f = forYouFragment.videoView
                    if (f != null && f.isPlaying) {
                        val f1 = forYouFragment.videoView
                        f1?.release()
                        val m = forYouFragment.currentTikTokView
                        m?.setShortControlListener(null)
                    }
                    list.clear()
                }
                if (items != null) {
                    list.addAll(items)
                }
                forYouFragment.viewModel.isNewData = false
                val j = forYouFragment.adapter
                // The adapter keeps its own copy of the rows, so it is handed the refilled list.
                j?.setItems(list)
                // Only a first-page load leaves the position at -1, so only that load scrolls back
                // to item 0 and starts it. Later pages keep the current video playing.
                if (forYouFragment.currentPosition == -1) {
                    (forYouFragment.binding as FragmentForYouBinding).viewPagerForYou.setCurrentItem(0, false)
                    forYouFragment.playVideo(0)
                }
                Unit
            }
            // Mirrors a completion into the future: a null throwable completes it with Unit, and
            // any other completes it exceptionally. A future that is already complete ignores both
            // calls.
            17 -> {
                val e1 = value as Throwable?
                val future = target as CompletableFuture<Unit>
                if (e1 == null) {
                    future.complete(Unit)
                } else {
                    future.completeExceptionally(e1)
                }
                Unit
            }
            // Same first-page replace and later-page append as the category screens, without ad
            // rows. Null entries in the list are passed on as they are.
            18 -> {
                val items = value as ArrayList<GachaHistoryModel?>
                val companion = GachaHistoryDialog.Companion
                val dialog = target as GachaHistoryDialog
                val isFirstPage = dialog.viewModel.isFirstPage()
                val adapterLazy = dialog.adapter
                if (isFirstPage) {
                    (adapterLazy.value as GachaHistoryAdapter).updateItems(items)
                } else {
                    (adapterLazy.value as GachaHistoryAdapter).addItems(items)
                }
                Unit
            }
            19 -> {
                // The client's engine is cancelled only on failure. A null throwable leaves it running.
                if (value as Throwable? != null) {
                    (target as HttpClient).engine.cancel()
                }
                Unit
            }
            // Installs one plugin into a client. The registry of installed plugins is created on
            // first use as a concurrent Attributes.
            20 -> {
                val client = value as HttpClient
                // Map of installed plugins, created on first use
                val attributes = client.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST) { Attributes(true) }
                // The configuration blocks by plugin key, private to the client's config
                val c2 = privateField(client.config, "pluginConfigurations") as Map<*, *>
                val plugin = target as HttpClientPlugin<Any, Any>
                // The !! throws NullPointerException if no configuration block was registered
                // under this plugin's key.
                val installer = c2[plugin.key]!!
                // prepare builds the plugin's configured instance by running the block. install
                // attaches it to the client, and the instance is then recorded under its key so
                // later lookups find it.
                val obj = plugin.prepare(installer as Function1<Any?, Unit>)
                plugin.install(obj, client)
                attributes.put(plugin.key, obj)
                Unit
            }
            21 -> {
                val e1 = value as Throwable?
                (target as HttpClientEngine).close()
                Unit
            }
            22 -> {
                val e1 = value as Throwable?
                val logger = KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle")
                (target as DisposableHandle).dispose()
                Unit
            }
            23 -> {
                val e1 = value as Throwable?
                val logger = KtorSimpleLogger("io.ktor.client.plugins.HttpRequestRetry")
                // The cast requires the builder's execution context to be a CompletableJob. A null
                // throwable completes it normally; any other completes it exceptionally with that
                // throwable.
                val executionContext = (target as HttpRequestBuilder).executionContext
                val job = executionContext as CompletableJob
                if (e1 == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(e1)
                }
                Unit
            }
            24 -> {
                val e1 = value as Throwable?
                val logger = KtorSimpleLogger("io.ktor.client.plugins.HttpTimeout")
                (target as Job).cancel()
                Unit
            }
            // Decides whether to show the backend update dialog. Nothing happens when the model is
            // null or isShowUpdate is false, and exceptions are printed and swallowed.
            25 -> {
                val model = value as UpdateAppModel?
                val mainActivity = target as MainActivity
                val s = mainActivity.tagUpdateAppBackend
                if (model != null && model.isShowUpdate) {
                    try {
                        // A forced update is shown unless a dialog with the forced tag is already
                        // up, and it is not limited to once a day.
                        if (model.isForceUpdate) {
                            val p = mainActivity.tagForceUpdateAppBackend
                            val fragment = mainActivity.updateDialog
                            if (p == fragment?.tag) {
                                return Unit
                            }
                            mainActivity.showUpdateDialog(model, p)
                            TrackingBusiness.getInstance().trackShowDialogForceUpdate()
                        } else {
                            val fragment = mainActivity.updateDialog
                            if (s == fragment?.tag) {
                                return Unit
                            }
                            val p = mainActivity.tagForceUpdateAppBackend
                            val fragment2 = mainActivity.updateDialog
                            // A forced dialog on screen is replaced by the optional one. If the
                            // optional one was already shown today, this leaves no dialog on
                            // screen.
                            if (p == fragment2?.tag) {
                                mainActivity.dismissUpdateDialog()
                            }
                            val lTime = SPUtils.getInstance("user").getLong("PREF_KEY_LAST_TIME_SHOW_UPDATE_BACKEND", 0L)
                            // The optional dialog appears at most once per calendar day. The
                            // default of 0 is never today, so the first check shows it. A dialog
                            // shown at 09:00 blocks one due at 15:00, but not one due after
                            // midnight.
                            if (!TimeUtils.isToday(lTime)) {
                                mainActivity.showUpdateDialog(model, s)
                                SPUtils.getInstance("user").put("PREF_KEY_LAST_TIME_SHOW_UPDATE_BACKEND", System.currentTimeMillis())
                                TrackingBusiness.getInstance().trackShowDialogHasNewVersion()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Unit
            }
            26 -> {
                val intValue = value as Int
                (target as MatchGroupCollection).get(intValue)
            }
            27 -> {
                val s = value as String
                val initialSize = INITIAL_MIMES_LIST_SIZE
                // ASCII rules make the key independent of the device locale, so "JSON" maps to
                // "json" on any device.
                s.toLowerCasePreservingASCIIRules() to (target as ContentType)
            }
            // Only on failure, releases the part's parsed header map. getCompleted throws if the
            // headers are not yet available, and rethrows their exception if they failed.
            28 -> {
                if (value as Throwable? != null) {
                    val httpHeadersMap = (target as MultipartEvent.MultipartPart).headers.getCompleted() as HttpHeadersMap
                    httpHeadersMap.release()
                }
                Unit
            }
            else -> {
                val builder = value as ClassSerialDescriptorBuilder
                // An object serializer's descriptor carries the annotations it was made with, read
                // from the serializer, since its descriptor is the one being built.
                builder.annotations = privateField(target as ObjectSerializer<*>, "_annotations") as List<Annotation>
                Unit
            }
        }
    }

    // A library's private field, read by its own name where no public member reaches it.
    private fun privateField(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
