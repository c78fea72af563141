/*
 * Stateless static helpers that callers use one at a time, with no shared state and no required
 * call order. They fill HashMaps, build or extend strings and StringBuilders, and pass tag and
 * text pairs or derived values straight on to third-party SDK functions.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.mediation.MaxAdFormat
import com.bytedance.sdk.openadsdk.rzj.xoo.psq
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.internal.ads.zzds
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

object AppUtils2 {
    @JvmStatic
    fun textEquals(element: com.bytedance.sdk.component.adexpress.dynamic.yd.zt, s: String): Boolean {
        // TextUtils.equals compares by content and treats two nulls as equal, so the result is
        // true only when the value reached through ni().xoo() matches s.
        return TextUtils.equals(element.ni().xoo(), s)
    }

    @JvmStatic
    fun putIntPair(
        value: Int,
        destination: HashMap<Any?, Any?>,
        key1: String,
        value2: Int,
        key2: String
    ) {
        // If key1 equals key2, the second put overwrites the first, so value2 wins.
        destination[key1] = value
        destination[key2] = value2
    }

    @JvmStatic
    fun logConcat(prefix: String, message: String, tag: String) {
        com.mbridge.msdk.foundation.tools.p0.a(tag, prefix + message)
    }

    @JvmStatic
    fun logConcatReversed(prefix: String, message: String, tag: String) {
        // The order is reversed from logConcat: prefix "a" and message "b" give "ba".
        zzds.zzc(tag, message + prefix)
    }

    @JvmStatic
    fun sumLengths(a: Int, b: Int, s: String): Int {
        // Int addition wraps silently on overflow.
        return a + b + s.length
    }

    @JvmStatic
    fun createWithTimeout(url: String, timeout: Long, unit: TimeUnit): com.applovin.impl.v4 {
        // The timeout is always passed as milliseconds, for example 5 with SECONDS gives 5000.
        return com.applovin.impl.v4.a(url, unit.toMillis(timeout))
    }

    @JvmStatic
    fun createPsq(s: String): psq {
        val p = psq()
        p.xoo(s)
        return p
    }

    @JvmStatic
    fun resolveSetting(settings: com.mbridge.msdk.setting.h): com.mbridge.msdk.setting.g {
        return settings.d(com.mbridge.msdk.foundation.controller.c.m().b())
    }

    @JvmStatic
    fun putIntKeyPair(a: Int, b: Int?, prefix: String, suffix: String, target: HashMap<Any?, Any?>): Int? {
        // The order matters: if a equals b, suffix overwrites prefix under that key. HashMap
        // accepts a null b as a key. For example, a=1, b=2, "x", "y" gives {2="x", 1="y"} and
        // returns 1.
        target[b] = prefix
        val key: Int? = a
        target[key] = suffix
        return key
    }

    @JvmStatic
    fun applyUByte(data: UByteArray, index: Int, transform: (Any?) -> Any?): Any? {
        // An index outside 0 until size throws IndexOutOfBoundsException, and the element is boxed
        // before transform sees it.
        return transform(data[index])
    }
    @JvmStatic
    fun applyUInt(data: UIntArray, index: Int, transform: (Any?) -> Any?): Any? {
        return transform(data[index])
    }
    @JvmStatic
    fun applyUShort(data: UShortArray, index: Int, transform: (Any?) -> Any?): Any? {
        return transform(data[index])
    }

    @JvmStatic
    fun typeNameWith(value: Number, suffix: String): String {
        // This uses the runtime class, so an Int argument of 3 gives "java.lang.Integer" followed
        // by suffix.
        return value.javaClass.name + suffix
    }

    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    @JvmStatic
    fun joinWithComma(parts: Array<CharSequence>): String {
        val b = StringBuilder()
        // An empty array yields "". ["a","b","c"] yields "a,b,c", with no spaces.
        if (parts.size > 0) {
            b.append(parts[0])
            for (i in 1 until parts.size) {
                b.append(",")
                b.append(parts[i])
            }
        }
        return b.toString()
    }

    @JvmStatic
    fun formatLocalized(args: Array<Any?>, argCount: Int, locale: Locale, pattern: String, target: String): String {
        // copyOf truncates or pads with nulls, so args ["x","y"] with argCount 1 and "%s" gives
        // "x". A negative argCount throws.
        return String.format(locale, pattern, *args.copyOf(argCount))
    }

    @JvmStatic
    fun reportErrorBuilder(e: Throwable, reporter: com.mbridge.msdk.video.bt.component.a_2, tag: Any?, message: String): StringBuilder {
        // e.message may be null. The returned builder starts with message for the caller to
        // extend.
        reporter.a(tag, e.message)
        return StringBuilder(message)
    }

    @JvmStatic
    fun createMainScope(): CoroutineScope {
        return CoroutineScope(com.moloco.sdk.internal.scheduling.b.a().main)
    }

    @JvmStatic
    fun getJsonArray(key: String, json: JSONObject): JSONArray {
        // A fresh empty JSONArray is passed as the fallback argument.
        return JsonUtils.getJSONArray(json, key, JSONArray())
    }

    @JvmStatic
    fun putColor(r: Int, g: Int, b: Int, target: HashMap<Any?, Any?>, key: String) {
        // Color.rgb sets alpha to 0xFF and shifts the components without masking, so each should
        // lie in 0..255. For example, (255,0,0) gives 0xFFFF0000.
        target[key] = Color.rgb(r, g, b)
    }

    @JvmStatic
    fun putTwoInts(value: Int, target: HashMap<Any?, Any?>, key1: String, value2: Int, key2: String) {
        target[key1] = value
        target[key2] = value2
    }

    @JvmStatic
    fun putCurrentTime(bundle: Bundle, key: String) {
        // Bundle.putLong replaces any value already stored under key.
        bundle.putLong(key, zzt.zzk().currentTimeMillis())
    }

    @JvmStatic
    fun appendAdFormatLabel(adFormat: MaxAdFormat, target: StringBuilder, label: String) {
        // No separator is inserted between the format label and label.
        target.append(adFormat.label)
        target.append(label)
    }

    @JvmStatic
    fun logConcatWith(prefix: String, message: String, logger: com.applovin.impl.sdk.o, tag: String) {
        logger.a(tag, prefix + message)
    }

    @JvmStatic
    fun logWarning(prefix: String, message: String, tag: String) {
        Log.w(tag, prefix + message)
    }

    @JvmStatic
    fun logErrorMessage(tag: String, builder: StringBuilder, exception: Throwable) {
        // The caller's builder is mutated, and a null message appends the text "null".
        builder.append(exception.message)
        com.mbridge.msdk.foundation.tools.p0.a(tag, builder.toString())
    }

    @JvmStatic
    fun appendFourParts(target: StringBuilder, a: Int, s1: String, c: Int, s2: String) {
        // Ints are appended as decimal digits, for example 3,"x",4,"y" gives "3x4y".
        target.append(a)
        target.append(s1)
        target.append(c)
        target.append(s2)
    }

    @JvmStatic
    fun appendAndLog(target: StringBuilder, prefix: String, value: Int, loggerTag: String) {
        target.append(prefix)
        target.append(value)
        // Everything already in target is passed along, not only the parts appended here.
        zzds.zzc(loggerTag, target.toString())
    }

    @JvmStatic
    fun appendAll(target: StringBuilder, s1: String, i: Int, s2: String, j: Int) {
        target.append(s1)
        target.append(i)
        target.append(s2)
        target.append(j)
    }

    @JvmStatic
    fun appendAndLogTo(target: StringBuilder, prefix: String, logger: com.applovin.impl.sdk.o, tag: String) {
        // The full builder contents go to logger.a, including any earlier text.
        target.append(prefix)
        logger.a(tag, target.toString())
    }
}
