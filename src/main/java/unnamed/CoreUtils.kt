/*
 * Small stateless helpers: string builders that join their arguments in a fixed order, numeric
 * one-liners, builder starters that null-check named arguments first, collection helpers and a
 * segment write for kotlinx-io. Only the functions that take a StringBuilder or map from the
 * caller change anything outside themselves. The CoreUtils object forwards two of these functions
 * so callers can reach them through an object name.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import okio.Path
import com.sollano.shortdrama.databinding.ItemBestOfferSubPremiumBinding
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlinx.io.Buffer
import kotlinx.io.Segment

/**
 * Draws a line to (x, y), then a vertical line dy further from there, then closes back to the
 * subpath start; for example (10, 20) with dy 5 ends at (10, 25) before closing.
 */
fun PathBuilder.closePathWithLine(x: Float, y: Float, dy: Float) {
    lineTo(x, y); verticalLineToRelative(dy); close()
}

/**
 * Resolves the color resource against the context of the binding's root view.
 */
fun ItemBestOfferSubPremiumBinding.applyTextColor(colorRes: Int, textView: AppCompatTextView) {
    textView.setTextColor(ContextCompat.getColor(root.context, colorRes))
}

// The holders call these through the class name: CoreUtils.applyTextColor(binding, …), CoreUtils.concatLong("0", n).
object CoreUtils {
    fun applyTextColor(binding: ItemBestOfferSubPremiumBinding, colorRes: Int, textView: AppCompatTextView) = binding.applyTextColor(colorRes, textView)
    fun concatLong(p: String, value: Long): String = unnamed.concatLong(p, value)
}

fun StringBuilder.appendFour(s1: String, s2: String, s3: String, s4: String) {
    append(s1); append(s2); append(s3); append(s4)
}

fun unsupportedOperation(): Nothing {
    throw UnsupportedOperationException()
}

/**
 * Maps value linearly: value 5, min 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
 */
fun scaleAndOffset(value: Float, min: Float, scale: Float, offset: Float): Float {
    return (value - min) * scale + offset
}

/**
 * Uses the float's bit-based hash, not its numeric value; the sum and the product wrap silently on
 * Int overflow.
 */
fun combineHash(propsHashCode: Float, position: Int, multiplier: Int): Int {
    return (propsHashCode.hashCode() + position) * multiplier
}

/**
 * The result's x is size, not offset.x: offset (4, 10), deltaY 3, size 7 gives (7, 13).
 */
fun shiftOffsetY(offset: IntOffset, deltaY: Int, size: Int): IntOffset {
    return IntOffset(size, offset.y + deltaY)
}

// kotlinx-io has no public member for committing bytes to a given segment.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun Segment.writeSegmentData(data: ByteArray, startIndex: Int, byteLength: Int, buffer: Buffer): Long {
    // Copies data into this segment, then moves limit forward by byteLength so those bytes become
    // readable; buffer.size is only read here, never changed.
    writeBackData(data, startIndex)
    limit += byteLength
    return buffer.size
}

/**
 * prefix "rows ", start 2, separator "-", end 9 yields "rows 2-9".
 */
fun concatWithNumbers(start: Int, end: Int, prefix: String, separator: String): String {
    return StringBuilder(prefix).append(start).append(separator).append(end).toString()
}

fun concatIntString(value: Int, str: String): String = value.toString() + str

/**
 * The string argument comes first in the result even though it is the second parameter; the same
 * holds for concatFile, concatClass and concatOkioPath.
 */
fun concatPath(p1: Path, p2: String): String = StringBuilder(p2).append(p1).toString()

fun concatFile(f: File, p: String): String = StringBuilder(p).append(f).toString()

fun concatClass(c: Class<*>, prefix: String): String = StringBuilder(prefix).append(c).toString()

/**
 * Mutates the caller's builder; a null message is appended as the text "null".
 */
fun appendExceptionMessage(e: Exception, p: StringBuilder): String {
    p.append(e.message)
    return p.toString()
}

fun concatLong(p: String, value: Long): String = StringBuilder(p).append(value).toString()

fun concatFragment(prefix: String, f: Fragment, d: String): String {
    return StringBuilder(prefix).append(f).append(d).toString()
}

fun concatFour(s1: String, s2: String, s3: String, s4: String): String {
    return StringBuilder(s1).append(s2).append(s3).append(s4).toString()
}

/**
 * Appends the number before d and mutates p: builder "w=", d "px", value 1.5 gives "w=1.5px".
 */
fun appendFloatAndString(p: StringBuilder, d: String, value: Float): String {
    p.append(value)
    p.append(d)
    return p.toString()
}

fun appendThree(p: StringBuilder, p1: String, p2: String, p3: String): String {
    p.append(p1); p.append(p2); p.append(p3)
    return p.toString()
}

fun appendFourToString(p: StringBuilder, p1: String, p2: String, p3: String, p4: String): String {
    p.append(p1); p.append(p2); p.append(p3); p.append(p4)
    return p.toString()
}

fun concatOkioPath(p1: okio.Path, p2: String): String = StringBuilder(p2).append(p1).toString()

// Checks the named arguments for null, then starts a new builder with the given text.
fun appendAfterChecks(
    value: CharSequence?,
    valueName: String,
    other: CharSequence?,
    otherName: String,
    text: CharSequence
): StringBuilder {
    // Throws NullPointerException naming valueName if value is null; value and other are only
    // checked and are never appended.
    Intrinsics.checkNotNullParameter(value, valueName)
    Intrinsics.checkNotNullParameter(other, otherName)
    return StringBuilder().append(text)
}

fun appendWithFunction1(
    value: CharSequence?,
    valueName: String,
    function: Function1<*, *>?,
    functionName: String,
    text: CharSequence
): StringBuilder {
    Intrinsics.checkNotNullParameter(value, valueName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return StringBuilder().append(text)
}

fun appendWithFunction2(
    value: CharSequence?,
    valueName: String,
    function: Function2<*, *, *>?,
    functionName: String,
    text: CharSequence
): StringBuilder {
    Intrinsics.checkNotNullParameter(value, valueName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return StringBuilder().append(text)
}

fun appendCharTo(s: String, c: Char): StringBuilder {
    return StringBuilder().append(s).append(c)
}

/**
 * Replaces any list already stored for key, so the entries under the old list drop out of the map.
 */
fun <K, V> LinkedHashMap<K, ArrayList<V>>.putNewList(key: K): ArrayList<V> {
    val newList = ArrayList<V>()
    this[key] = newList
    return newList
}

fun <K, V> newSynchronizedMap(): Map<K, V> {
    // Each single call locks the map, but the caller must still synchronize on the map to iterate
    // it or to check and then put.
    return Collections.synchronizedMap(HashMap<K, V>())
}

fun unsupportedFlowOperation(): Nothing {
    throw UnsupportedOperationException("Not implemented, should not be called")
}

// Rethrows a failed coroutine result before handing out a fresh, empty ref.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <T> newObjectRef(result: Any?): Ref.ObjectRef<T> {
    // An ordinary value passes through and is discarded; only a failed result has an effect, by
    // throwing its exception.
    Result.success(result).getOrThrow()
    return Ref.ObjectRef<T>()
}

inline fun invokeWithSum(taskId: Int, offset: Int, block: Function1<Int, *>) {
    // taskId 3 and offset 10 pass 13 to block; the sum wraps on overflow.
    block.invoke(taskId + offset)
}
