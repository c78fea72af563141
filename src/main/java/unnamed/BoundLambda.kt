/*
 * Packs many small callbacks into one Function1: kind selects a case, and each case combines the
 * captured first and second values with the argument passed to invoke. The cases cover Ktor cookie
 * matching, request setup, header formatting, channel writes, close and cancel, and header
 * merging; SQLite execution and parameter binding; bridging a Deferred to a CompletableFuture;
 * mutex and handler cleanup; a DAO insert; and plain forwarding to other functions. Nothing checks
 * that first and second suit the chosen kind, so a mismatch only shows as a ClassCastException
 * when invoke runs. Cases run for their side effects return Unit; the others return what they
 * compute.
 */
package unnamed

import android.content.Context
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import com.moloco.sdk.common_adapter_internal.ScreenData
import com.moloco.sdk.internal.publisher.F
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.N
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.`N$a`
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.local.db.dao.LogKQIDao_Impl
import com.sollano.shortdrama.data.local.db.entity.LogKQI
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.matches
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.HttpResponseCancelled
import io.ktor.http.Cookie
import io.ktor.http.HeaderValueParam
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.encodeURLParameter
import io.ktor.http.escapeIfNeeded
import io.ktor.http.quote
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.sync.MutexImpl
import xyz.doikki.videoplayer.model.LogModel

internal class BoundLambda(val kind: Int, val first: Any?, val second: Any?) :
    kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 23 falls into the else branch, so an unknown kind still runs the last
     * case.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cookie = (p1 as CookieEntry).cookie
                // Kind 0 is a predicate: a stored entry passes only when its cookie has the same
                // name as the cookie in first and Ktor's matches says it applies to the Url in
                // second.
                return cookie.name == (first as Cookie).name && cookie.matches(second as Url)
            }
            1 -> {
                val db = p1 as SupportSQLiteDatabase
                // Kind 1 runs the SQL text in first with the bind arguments in second and returns
                // Unit.
                db.execSQL(first as String, second as Array<Any?>)
                return Unit
            }
            2 -> {
                val db = p1 as SupportSQLiteDatabase
                val spec = first as SqlStatementArgs
                // Kind 2 compiles the SQL held in the spec, binds each parameter by its type code,
                // then hands the statement on.
                val stmt = db.compileStatement(spec.sql)
                // Binding type codes: 1 long, 2 double, 3 string, 4 blob, 5 null
                for (i in 1 until spec.bindingTypes.size) {
                    when (spec.bindingTypes[i]) {
                        1 -> stmt.bindLong(i, spec.longBindings[i])
                        2 -> stmt.bindDouble(i, spec.doubleBindings[i])
                        3 -> stmt.bindString(i, spec.stringBindings[i]!!)
                        4 -> stmt.bindBlob(i, spec.blobBindings[i]!!)
                        5 -> stmt.bindNull(i)
                    }
                }
                // The callback in second gets the fully bound statement, and its result becomes
                // the result of invoke.
                return (second as kotlin.jvm.functions.Function1<SupportSQLiteProgram, Any?>)(stmt)
            }
            3 -> {
                (first as Ref.IntRef).element =
                    (second as WritableByteChannel).write(p1 as ByteBuffer)
                return Unit
            }
            4 -> {
                val b = p1 as HttpRequestBuilder
                // Kind 4 always switches to secure WebSocket and sets the port only when first is
                // non-null; the block in second runs last, so it can still override both.
                b.url.protocol = URLProtocol.WSS
                (first as Int?)?.let { b.url.port = it }
                (second as kotlin.jvm.functions.Function1<HttpRequestBuilder, Any?>)(b)
                return Unit
            }
            5 -> {
                // Kinds 5 and 6 do nothing for a null cause, which means normal completion; only a
                // failure is passed on to both channels.
                val cause = p1 as Throwable? ?: return Unit
                (first as ByteWriteChannel).close(cause)
                (second as ByteWriteChannel).close(cause)
                return Unit
            }
            6 -> {
                val cause = p1 as Throwable? ?: return Unit
                (first as ByteChannel).cancel(cause)
                (second as ByteChannel).cancel(cause)
                return Unit
            }
            7 -> {
                val future = first as CompletableFuture<Any?>
                val deferred = second as Deferred<Any?>
                try {
                    // Kind 7 should run once the Deferred has finished: getCompleted rethrows the
                    // Deferred's failure, or throws IllegalStateException if it is still active,
                    // and either way the catch completes the future exceptionally.
                    future.complete(deferred.getCompleted())
                } catch (t: Throwable) {
                    future.completeExceptionally(t)
                }
                return Unit
            }
            8 -> {
                (first as HandlerContext).handler.removeCallbacks(second as DelayedRunnable)
                return Unit
            }
            9 -> {
                val header = p1 as HeaderValueParam
                // Kind 9 writes one header parameter as name=value, with the encoding in second
                // choosing the value's form; under URI_ENCODE, a b becomes a%20b. first is not
                // read.
                return buildString {
                    append(header.name)
                    append('=')
                    val encode = second as HeaderValueEncoding
                    val value = header.value
                    append(
                        when (encode) {
                            HeaderValueEncoding.QUOTED_WHEN_REQUIRED ->
                                value.escapeIfNeeded()
                            HeaderValueEncoding.QUOTED_ALWAYS ->
                                value.quote()
                            HeaderValueEncoding.URI_ENCODE ->
                                value.encodeURLParameter()
                        },
                    )
                }
            }
            10 -> {
                // Kind 10 raises HttpResponseCancelled on the client's monitor only when a
                // non-null cause arrives.
                if (p1 != null) (first as HttpClient).monitor.raise(
                    HttpResponseCancelled,
                    second as HttpResponse,
                )
                return Unit
            }
            11 -> {
                // Kind 11 inserts the LogKQI in second through the DAO's insertion adapter on the
                // given connection and returns the new row id.
                return (first as LogKQIDao_Impl).insertionAdapter.insertAndReturnId(
                    p1 as SQLiteConnection,
                    second as LogKQI,
                )
            }
            12 -> {
                (first as MutexImpl).unlock((second as TokenHolder).owner)
                return Unit
            }
            13 -> {
                // Kinds 13 and 17 onward only pass first, second and the argument to another
                // function and return its result, with no logic of their own here.
                return OfferWallActivity.a(
                    first as OfferWallActivity,
                    second as com.alvarel.sdkone.offerwall.g0,
                    p1 as String?,
                )
            }
            14 -> {
                // Kind 14 hands the response to the listener if there is one; only when the
                // LogModel's state is START does it also notify history listeners and clear the
                // load-history flag.
                val response = p1 as BaseResponse?
                (first as CallbackApiListener<*>?)?.onLoadedSuccess(response!!)
                if (((second) as LogModel).getState() == "START") {
                    App.Companion.getInstance().getListenerUtils().notifyChangeHistory()
                    AccountBusiness.Companion.getInstance().setLoadHistory(false)
                }
                return Unit
            }
            15 -> {
                // Lets everything through except the first element equal to [second]
                val removed = first as Ref.BooleanRef
                // The BooleanRef persists across calls, so one instance drops at most one match:
                // filtering [a, b, a] with second = a gives [b, a].
                if (!removed.element && p1 == second) {
                    removed.element = true
                    return false
                }
                return true
            }
            16 -> {
                val builder = p1 as HeadersBuilder
                // Kind 16 adds the headers in first and then the content's own headers; appendAll
                // adds values rather than replacing them, so a name present in both keeps both
                // values.
                builder.appendAll(first as Headers)
                builder.appendAll((second as OutgoingContent).headers)
                return Unit
            }
            17 -> {
                return F.a(
                    first as RewardedInterstitialAdShowListener,
                    second as F,
                    p1 as Boolean,
                )
            }
            18 -> {
                val fullscreenAdContainer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.x
                return `N$a`.a(
                    first as N,
                    fullscreenAdContainer,
                    p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b,
                )
            }
            19 -> {
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.modifiers.a_2.a(
                    first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c,
                    second as Function1<Any?, Unit>,
                    p1 as LayoutCoordinates,
                )
            }
            20 -> {
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.w.a(
                    first as Function1<Any?, Unit>,
                    second as MutableState<Long?>,
                    p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c,
                )
            }
            21 -> {
                val adm = first as Function2<Any?, Any?, Any?>
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.c.a(
                    adm,
                    second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2,
                    p1 as Context,
                )
            }
            22 -> {
                val screenData = second as ScreenData
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.a(
                    first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e,
                    screenData,
                    p1 as List<*>,
                )
            }
            23 -> {
                return com.alvarel.sdkone.offerwall.h0.a(
                    first as com.alvarel.sdkone.offerwall.h0,
                    second as Function1<String, Unit>,
                    p1 as String?,
                )
            }
            else -> {
                return com.alvarel.sdkone.offerwall.j.a(
                    first as ValueCallback<Any?>,
                    second as com.alvarel.sdkone.offerwall.j,
                    p1 as List<*>,
                )
            }
        }
    }
}
