/*
 * Stateless helpers grouped in one object, each working only on its arguments: string building and
 * formatting, Compose PathBuilder sequences, Compose composition helpers, Kotlin null checks, and
 * small Android calls for spans, canvas restore and SQLite errors. The composition helpers must be
 * paired. rememberTopStartMeasurePolicy opens a replaceable group that a later end call, such as
 * the one in rememberUpdatedColorAndEndGroup, has to close. No state is shared between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("MiscUtilsKt")

package unnamed

import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.sqlite.throwSQLiteException
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics

object ColorStateUtils {
    /**
     * Appends the number and then the three strings with no separators, and a null string is
     * appended as "null". For example, 5, "a", "b", null gives "5abnull".
     */
    fun appendIntAndStrings(builder: StringBuilder, number: Int, first: String?, second: String?, third: String?) {
        builder.append(number)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /**
     * A null part becomes "null" in the concatenation, so (null, "x") matches "nullx". A null
     * candidate never matches.
     */
    fun isConcatenation(first: String?, second: String?, candidate: String?): Boolean =
        candidate == first + second

    /**
     * Each offset is measured from the current point, so from (0,0) the offsets (10,0) then (0,10)
     * reach (10,0) and (10,10) before closing to the subpath start. The returned list holds every
     * node in the builder, including earlier ones.
     */
    fun lineToRelativeTwiceAndClose(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
        builder.lineToRelative(dx1, dy1)
        builder.lineToRelative(dx2, dy2)
        builder.close()
        return builder.nodes
    }

    /**
     * Builds the same text as appendIntAndStrings, including anything already in the builder, then
     * throws IllegalStateException with it, so it never returns normally.
     */
    fun throwWithIntAndStrings(builder: StringBuilder, number: Int, first: String?, second: String?, third: String?) {
        builder.append(number)
        builder.append(first)
        builder.append(second)
        builder.append(third)
        error(builder.toString())
    }

    /**
     * For example, factor 2, multiplier 3, value 10 and divisor 2 give (10 - 6) / 2 = 2. A zero
     * divisor yields Infinity or NaN rather than an exception.
     */
    fun subtractProductAndDivide(factor: Float, multiplier: Float, value: Float, divisor: Float): Float =
        (value - factor * multiplier) / divisor

    /**
     * Int arithmetic wraps silently on overflow.
     */
    fun colorHash(color: Color, offset: Int, multiplier: Int): Int = (color.hashCode() + offset) * multiplier

    /**
     * The State is remembered inside the group this call closes, and its value follows the latest
     * color on each recomposition. A matching start of a replaceable group must already be open,
     * or the composer's groups become unbalanced.
     */
    @Composable
    fun rememberUpdatedColorAndEndGroup(color: Color): State<Color> {
        val state = rememberUpdatedState(color)
        currentComposer.endReplaceableGroup()
        return state
    }

    /**
     * The path is left open, so the caller can keep adding segments from (endX, endY).
     */
    fun startLine(startX: Float, startY: Float, endX: Float, endY: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.lineTo(endX, endY)
        return builder
    }

    /**
     * The policy is remembered before the new group starts, so it sits outside that group. The
     * caller must later end the group opened with groupKey.
     */
    @Composable
    fun rememberTopStartMeasurePolicy(
        companion: Alignment.Companion,
        propagateMinConstraints: Boolean,
        groupKey: Int
    ): MeasurePolicy {
        val policy = rememberBoxMeasurePolicy(companion.TopStart, propagateMinConstraints)
        currentComposer.startReplaceableGroup(groupKey)
        return policy
    }

    /**
     * The value is written into sequence, but the return is info.properties, which need not be the
     * same sequence.
     */
    fun setInspectorValue(
        value: Boolean,
        sequence: ValueElementSequence,
        name: String,
        info: InspectorInfo
    ): ValueElementSequence {
        sequence[name] = value
        return info.properties
    }

    /**
     * An offset of 1 gives the last element, so size 4 and offset 1 read index 3. An offset of 0
     * or one above size throws IndexOutOfBoundsException.
     */
    fun getFromEnd(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

    fun concatWithChar(suffix: Char, first: String, second: String?): String =
        StringBuilder(first).append(second).append(suffix).toString()

    /**
     * Negative values print as unsigned lowercase hex with no prefix: -1 gives "ffffffff" and 255
     * gives "ff". The whole builder contents are returned.
     */
    fun appendHex(value: Int, builder: StringBuilder): String {
        builder.append(Integer.toHexString(value))
        return builder.toString()
    }

    /**
     * If the Remote Config lookup yields null, the check throws NullPointerException naming
     * expression.
     */
    fun getRemoteConfigString(firebase: Firebase, key: String, expression: String): String {
        val string = firebase.remoteConfig.getString(key)
        Intrinsics.checkNotNullExpressionValue(string, expression)
        return string
    }

    fun concat(first: String, second: String?): String = StringBuilder(first).append(second).toString()

    /**
     * Arrays.copyOf trims args to count, or pads them with nulls when count exceeds their size.
     * For example, "%d-%d" with [1,2,3] and count 2 gives "1-2".
     */
    fun formatArgs(format: String, expression: String, count: Int, args: Array<Any?>): String {
        val result = String.format(format, *Arrays.copyOf(args, count))
        Intrinsics.checkNotNullExpressionValue(result, expression)
        return result
    }

    /**
     * A null message is appended as "null".
     */
    fun appendMessage(error: Throwable, builder: StringBuilder): String {
        builder.append(error.message)
        return builder.toString()
    }

    /**
     * locale is only null-checked, and the lowercasing follows targetLocale's rules.
     */
    fun lowercaseChecked(
        locale: Locale?,
        localeExpression: String,
        text: String,
        targetLocale: Locale,
        resultExpression: String
    ): String {
        Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
        val result = text.lowercase(targetLocale)
        Intrinsics.checkNotNullExpressionValue(result, resultExpression)
        return result
    }

    /**
     * The order is first, second, third, number, fourth, so "a", "b", "c", 7, "d" gives "abc7d".
     */
    fun buildWithNumber(number: Int, first: String, second: String?, third: String?, fourth: String?): StringBuilder =
        StringBuilder(first).append(second).append(third).append(number).append(fourth)

    fun builderOf(text: String?): StringBuilder = StringBuilder().append(text)

    /**
     * For example, "a", ',', "b", ';', "c" gives "a,b;c".
     */
    fun joinWithChars(first: String?, separator: Char, second: String?, secondSeparator: Char, third: String?): StringBuilder =
        StringBuilder().append(first).append(separator).append(second).append(secondSeparator).append(third)

    /**
     * value is only checked, not stored, and a fresh empty builder is returned.
     */
    fun newBuilderChecked(value: String?, expression: String): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return StringBuilder()
    }

    /**
     * iterable is checked before function, and function is only checked, never called.
     */
    fun iteratorChecked(
        iterable: Iterable<*>?,
        iterableName: String,
        function: Function1<*, *>?,
        functionName: String
    ): Iterator<*> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable!!.iterator()
    }

    /**
     * Unlike lineToRelativeTwiceAndClose, these are absolute coordinates.
     */
    fun lineToTwiceAndClose(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
        builder.lineTo(x1, y1)
        builder.lineTo(x2, y2)
        builder.close()
        return builder.nodes
    }

    fun raiseSQLiteException(errorCode: Int, message: String?): Nothing {
        // This never returns.
        throwSQLiteException(errorCode, message)
    }

    /**
     * Typeface style constants select the span style. A start or end outside the text makes
     * setSpan throw IndexOutOfBoundsException.
     */
    fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
        builder.setSpan(StyleSpan(style), start, end, flags)
    }

    /**
     * firstKey is written before secondKey, so when the keys are equal secondValue is the one
     * kept. HashMap accepts null keys and values.
     */
    fun putPair(secondValue: Int, firstValue: Int?, firstKey: String?, secondKey: String?, map: HashMap<String?, Any?>) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    // Restores the canvas inside a finally block of an inlined call.
    fun restoreCanvasInFinally(canvas: Canvas, startMarker: Int, saveCount: Int, endMarker: Int) {
        InlineMarker.finallyStart(startMarker)
        // Pops every save made after saveCount, returning the canvas matrix and clip to that
        // level.
        canvas.restoreToCount(saveCount)
        InlineMarker.finallyEnd(endMarker)
    }

    /**
     * Draws an open L shape. From (0,0) with dx 5 and dy 3 it goes to (5,0) and then to (5,3).
     */
    fun moveAndLineRelative(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        builder.moveTo(x, y)
        builder.horizontalLineToRelative(dx)
        builder.verticalLineToRelative(dy)
    }

    fun passConcatenation(first: String, second: String?, tag: String?) {
        // This handed the text to a Mintegral SDK internal, which is not in this build and whose
        // work no file shows.
        throw UnsupportedOperationException("Mintegral call for $tag: " + StringBuilder(first).append(second))
    }
}

// Java reaches the concatenation as MiscUtilsKt.concat(first, second).
fun concat(first: String, second: String?): String = ColorStateUtils.concat(first, second)
