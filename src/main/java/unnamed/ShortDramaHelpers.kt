/*
 * Holds stateless helpers for string building, hashing arithmetic, null checks, reflection,
 * billing, Bundle and Compose support, and text color. Functions that take a StringBuilder append
 * into it, so the caller's builder is changed and its whole content is returned or used. Results
 * depend only on the arguments and on what they read: ROM info, the config instance or resources.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingResult
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.RomUtils
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.request.BaseRequest
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.databinding.ItemSubscriptionPremiumBinding
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.utils.TripleDESHelper

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

import kotlinx.coroutines.CoroutineScope

/**
 * Appends the prefix, the decimal value, then the suffix, so '[', 42, ']' adds "[42]".
 */
fun appendWithChars(
    builder: StringBuilder,
    prefix: Char,
    value: Long,
    suffix: Char
) {
    builder.append(prefix)
    builder.append(value)
    builder.append(suffix)
}

/**
 * A null number is appended as the text "null".
 */
fun appendMixed(
    builder: StringBuilder,
    number: Int?,
    separator: Char,
    text: String,
    end: Char
) {
    builder.append(number).append(separator).append(text).append(end)
}

/**
 * Wraps the throwable in CommonException before handing it to the listener's failure callback.
 */
fun reportLoadFailure(error: Throwable, listener: CallbackApiListener<*>) {
    listener.onLoadedFailure(CommonException(error))
}

/**
 * Compares exactly, with case, against the current ROM name.
 */
fun isRomNamed(name: String) = name == RomUtils.getRomInfo().name

/**
 * Computes (offset + x*y)*factor, so x=2, y=3, offset=1, factor=2 gives 14.
 */
fun scaleAffine(x: Float, y: Float, offset: Float, factor: Float) = (offset + x * y) * factor

/**
 * Uses Int arithmetic that can wrap on overflow; value 5 hashes to 5, so seed 1 and multiplier 31
 * give 186.
 */
fun hashLongScaled(value: Long, seed: Int, multiplier: Int) = (value.hashCode() + seed) * multiplier

fun hashListScaled(list: List<*>, seed: Int, multiplier: Int) = (list.hashCode() + seed) * multiplier

fun bundleOf(key: String, value: String) = Bundle().apply { putString(key, value) }

// Compose has no public member for this canceller.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
fun rememberCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    // Records the new canceller in the composer's current remembered slot and returns that same
    // instance.
    composer.updateRememberedValue(canceller)
    return canceller
}

fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult =
    BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()

/**
 * Counts from the end, with index 1 as the last element; index 0 or an index above the size
 * throws. With size 4, index 1 reads list[3].
 */
fun listFromEnd(index: Int, list: List<Any?>) = list[list.size - index]

fun mapCharAt(sequence: CharSequence, index: Int, transform: (Char) -> Any?) =
    transform(sequence[index])

/**
 * Reinterprets the Long bits as unsigned, so -1 becomes 18446744073709551615.
 */
fun mapULongAt(values: LongArray, index: Int, transform: (ULong) -> Any?) =
    transform(values[index].toULong())

/**
 * Builds text, then number, then suffix, so (7, "id=", ";") yields "id=7;".
 */
fun concatIntString(number: Int, text: String, suffix: String) =
    StringBuilder(text).append(number).append(suffix).toString()

fun concatUri(uri: Uri, text: String) =
    StringBuilder(text).append(uri).toString()

// RecyclerView's own exception label, built from its public members.
fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder) =
    builder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}").toString()

fun concatObject(value: Any?, text: String) =
    StringBuilder(text).append(value).toString()

/**
 * Returns the builder's whole content, not only the part just appended.
 */
fun appendObjectThenString(value: Any?, text: String, builder: StringBuilder) =
    builder.append(value).append(text).toString()

fun concatIntChar(text: String, number: Int, suffix: Char) =
    StringBuilder(text).append(number).append(suffix).toString()

fun concatLong(text: String, number: Long, suffix: String) =
    StringBuilder(text).append(number).append(suffix).toString()

fun concatStrings(left: String, right: String) = left + right

/**
 * Appends in a different order from the parameters: text, number, secondText, secondNumber. On an
 * empty builder, (1, "a", 2, "b") yields "a1b2".
 */
fun buildInterleaved(
    builder: StringBuilder,
    number: Int,
    text: String,
    secondNumber: Int,
    secondText: String
) = builder.append(text).append(number).append(secondText).append(secondNumber).toString()

/**
 * Encrypts the builder's full content after the join, not only the three appended parts.
 */
fun encryptBuilt(
    builder: StringBuilder,
    text: String,
    separator: Char,
    text2: String,
    key: String
) = TripleDESHelper.encrypt3DES(key, builder.append(text).append(separator).append(text2).toString())

fun addDataSignAndGetBaseUrl(
    builder: StringBuilder,
    prefix: String,
    request: BaseRequest,
    data: String,
    companion: ConfigBusiness.Companion
): String {
    // The sign is the builder's whole content after the prefix is appended; data is added to the
    // request before the sign.
    val sign = builder.append(prefix).toString()
    request.addData(data)
    request.addSign(sign)
    // The return value does not depend on the request; it is the video base URL of the companion's
    // instance.
    return companion.instance.baseUrlVideo
}

fun buildStringBuilder(text: String, value: Long, suffix: String) =
    StringBuilder(text).append(value).append(suffix)

/**
 * Replaces any existing value for key with a new empty list and returns that list.
 */
fun putNewList(map: MutableMap<Any?, Any?>, key: Any?) = 
    ArrayList<Any?>().also { map.put(key, it) }

// Null-checks both arguments, reporting the given parameter names, before iterating.
fun sequenceIterator(
    sequence: Sequence<*>?,
    sequenceName: String,
    function: Function1<*, *>?,
    functionName: String
): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    // The function is only null-checked; the returned iterator does not apply it.
    return sequence!!.iterator()
}

fun mutablePropertyOf(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): KMutableProperty1<*, *> = Reflection.mutableProperty1(
    MutablePropertyReference1Impl(owner, name, signature, flags)
)

fun logWarning(number: Int, text: String, tag: String) {
    // Logs text followed by number, so (3, "retry ", tag) logs "retry 3".
    Log.w(tag, StringBuilder(text).append(number).toString())
}

fun setTextColorFromResource(binding: ItemSubscriptionPremiumBinding, colorRes: Int, view: AppCompatTextView) {
    // Resolves colorRes against the context of the binding's root view.
    view.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
}

// The subscription holder calls it through the class name: ShortDramaHelpers.setTextColorFromResource(binding, res, tv).
object ShortDramaHelpers {
    fun setTextColorFromResource(binding: ItemSubscriptionPremiumBinding, colorRes: Int, view: AppCompatTextView) = unnamed.setTextColorFromResource(binding, colorRes, view)
}
