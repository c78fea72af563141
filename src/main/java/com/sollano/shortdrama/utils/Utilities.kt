/*
 * Gathers helpers, most of them stateless, used across the app: reading deep links and film ids
 * out of install-referrer strings, formatting durations, counts, sizes, prices and elapsed times,
 * opening browsers, store pages, share sheets and email, clipboard access, notification checks,
 * image saving, and merging store prices into package models. The three referrer parsers share one
 * search shape and route bare query strings through getUrlParameter. The only shared state is the
 * magnitudeSuffixes table, which shortenLongNumber reads and getSuffixes hands out. regDevice
 * fetches the FCM token and passes registration to AccountBusiness with RegDeviceCallback. The
 * price merge walks TopupModel lists through the PackageModel extension, which can also be reached
 * through the JvmName wrappers and the top-level extension.
 */
package com.sollano.shortdrama.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.TextView
import android.text.Editable
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.sollano.shortdrama.App
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.SubGachaInfo
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.data.model.User
import com.sollano.shortdrama.data.model.VipInfo
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.ui.base.AppLanguage
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import kotlin.math.ln
import kotlin.math.pow

/**
 * Lint is silenced because the String.format calls and getCurrentlyDateTime use the device default
 * locale, so digits and decimal separators follow it: formatTotalViews(1500) gives "1,5k" under a
 * German locale.
 */
@SuppressLint("DefaultLocale", "SimpleDateFormat")
object Utilities {
    /**
     * Maps each power of 1000 to its suffix. shortenLongNumber uses floorEntry to pick the largest
     * key that is not above a value. getSuffixes returns this same mutable map, so a change made
     * through it alters every later call.
     */
    private val magnitudeSuffixes = TreeMap<Long, String>().apply {
        put(1_000L, "k")
        put(1_000_000L, "M")
        put(1_000_000_000L, "G")
        put(1_000_000_000_000L, "T")
        put(1_000_000_000_000_000L, "P")
        put(1_000_000_000_000_000_000L, "E")
    }

    /**
     * Reads one query parameter from a string that is a bare query, plain or URL-encoded. Null or
     * empty input, an empty name, or a string that does not contain the name anywhere as a
     * substring returns null before any parsing.
     */
    fun getUrlParameter(url: String?, parameter: String): String? {
        if (url.isNullOrEmpty()) return null
        if (parameter.isEmpty()) return null
        if (!url.contains(parameter)) return null
        try {
            // The string is URL-decoded and placed after a dummy host and "?", so Uri treats all
            // of it as the query: "a=1&af_dp=x" yields "x" for af_dp. The callers below parse full
            // network URLs with Uri.parse themselves instead of passing them here.
            return Uri.parse("https://google.com?" + EncodeUtils.urlDecode(url))
                .getQueryParameter(parameter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Drops the sub-second remainder and shows hours only when there is at least one: 3_725_000 ms
     * gives "01:02:05" and 65_000 ms gives "01:05". Hours are not wrapped at 24.
     */
    @JvmStatic
    fun convertMillisecondsToDuration(milliseconds: Long): String {
        val totalSeconds = (milliseconds / 1000).toInt()
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Takes the power of 1000 from the base-1000 logarithm, then raises it one step when the
     * scaled value would round to 1000.0 at one decimal. For 999_999 the first exponent is 1 and
     * the scaled value 999.999 is at least 999.95, so it prints "1.0M" instead of "1000.0k";
     * 1_500_000 prints "1.5M". Values under 1000, negatives included, print as plain integers.
     */
    @JvmStatic
    fun formatTotalViews(viewCount: Long): String {
        if (viewCount < 1000) return viewCount.toString()

        val exp = (ln(viewCount.toDouble()) / ln(1000.0)).toInt()
            .let { if (viewCount / 1000.0.pow(it.toDouble()) >= 999.95) it + 1 else it }
        // Exponents run from 1 to 6 and index "kMGTPE"; Long.MAX_VALUE reaches 6 and prints
        // "9.2E".
        return String.format(
            "%.1f%s",
            viewCount / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1]
        )
    }

    @JvmStatic
    fun formatTotalViews(viewCount: Int): String {
        return formatTotalViews(viewCount.toLong())
    }

    /**
     * Extracts af_dp from an install referrer in one of three shapes: a bare query string, a
     * network URL with af_dp in its query, or a network URL whose referrer parameter holds a
     * nested query that contains af_dp. A string without af_dp, or any exception while parsing,
     * gives null.
     */
    @JvmStatic
    fun getDeepLinkAppsflyerFromReferrer(installReferrer: String?): String? {
        if (installReferrer.isNullOrEmpty()) return null
        if (!installReferrer.contains("af_dp")) return null

        try {
            // URLUtil.isNetworkUrl is true only for http and https strings; anything else is
            // parsed as a bare query by getUrlParameter.
            if (!URLUtil.isNetworkUrl(installReferrer)) {
                return getUrlParameter(installReferrer, "af_dp")
            } else {
                val uriReferrer = Uri.parse(installReferrer)
                val deeplink: String? = uriReferrer.getQueryParameter("af_dp")
                if (deeplink.isNullOrEmpty()) {
                    if (installReferrer.contains("referrer")) {
                        // getQueryParameter already returns the nested value decoded once, and
                        // getUrlParameter decodes it again before parsing, so a doubly encoded
                        // referrer still resolves.
                        val referrerNew = uriReferrer.getQueryParameter("referrer")
                        if (!referrerNew.isNullOrEmpty()) {
                            return getUrlParameter(referrerNew, "af_dp")
                        }
                    }
                } else {
                    return deeplink
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Runs the same three-shape search as getDeepLinkAppsflyerFromReferrer, keyed on the deeplink
     * parameter instead of af_dp.
     */
    @JvmStatic
    fun getDeepLinkFromReferrer(installReferrer: String?): String? {
        if (installReferrer.isNullOrEmpty()) return null
        if (!installReferrer.contains("deeplink")) return null

        try {
            if (!URLUtil.isNetworkUrl(installReferrer)) {
                return getUrlParameter(installReferrer, "deeplink")
            } else {
                val uriReferrer = Uri.parse(installReferrer)
                val deeplink: String? = uriReferrer.getQueryParameter("deeplink")
                if (deeplink.isNullOrEmpty()) {
                    if (installReferrer.contains("referrer")) {
                        val referrerNew = uriReferrer.getQueryParameter("referrer")
                        if (!referrerNew.isNullOrEmpty()) {
                            return getUrlParameter(referrerNew, "deeplink")
                        }
                    }
                } else {
                    return deeplink
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Runs the same three-shape search keyed on filmId and returns -1 when the id is absent, empty
     * or not a valid Long. toLong throws NumberFormatException on text such as "12a", and the
     * catch turns that into -1.
     */
    @JvmStatic
    fun getFilmIdFromReferrer(installReferrer: String?): Long {
        if (installReferrer.isNullOrEmpty()) return -1L
        if (!installReferrer.contains("filmId")) return -1L

        try {
            var filmId: String? = ""
            if (!URLUtil.isNetworkUrl(installReferrer)) {
                filmId = getUrlParameter(installReferrer, "filmId")
            } else {
                val uriReferrer = Uri.parse(installReferrer)
                filmId = uriReferrer.getQueryParameter("filmId")
                if (filmId.isNullOrEmpty()) {
                    if (installReferrer.contains("referrer")) {
                        val referrerNew = uriReferrer.getQueryParameter("referrer")
                        // A missing nested referrer sets the id to an empty string, which falls
                        // through to -1 at the end.
                        filmId =
                            if (referrerNew.isNullOrEmpty()) "" else getUrlParameter(
                                referrerNew,
                                "filmId"
                            )
                    }
                }
            }
            if (!filmId.isNullOrEmpty()) return filmId.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1L
    }

    /**
     * Lowercases the input before comparing it with each entry's source string using ==, so an
     * entry can only match if its source value is itself lowercase. Null or unmatched text gives
     * Other.
     */
    @JvmStatic
    fun getSourcePush(source: String?): Constants.PUSH_NOTIFICATION {
        return if (source != null) {
            val sourceLowerCase = source.lowercase()
            if (sourceLowerCase == Constants.PUSH_NOTIFICATION.Backend.source) {
                Constants.PUSH_NOTIFICATION.Backend
            } else if (sourceLowerCase == Constants.PUSH_NOTIFICATION.Firebase.source) {
                Constants.PUSH_NOTIFICATION.Firebase
            } else if (sourceLowerCase == Constants.PUSH_NOTIFICATION.Local.source) {
                Constants.PUSH_NOTIFICATION.Local
            } else {
                Constants.PUSH_NOTIFICATION.Other
            }
        } else Constants.PUSH_NOTIFICATION.Other
    }

    /**
     * Compares id, name, avatar, accessToken and tokenS in turn; two null users count as the same
     * and a single null user as different. Old values pass through orEmpty but new ones do not, so
     * a field that is null on both sides counts as different: the old null becomes "" and "" !=
     * null.
     */
    @JvmStatic
    fun isDifferent(user: User?, newUser: User?): Boolean {
        if (user == null && newUser == null) return false

        if (user == null) return true

        if (newUser == null) return true

        if (user.id.orEmpty() != newUser.id) return true

        if (user.name.orEmpty() != newUser.name) {
            return true
        }

        if (user.avatar.orEmpty() != newUser.avatar) return true

        if (user.accessToken.orEmpty() != newUser.accessToken) return true

        if (user.tokenS.orEmpty() != newUser.tokenS) return true

        return false
    }

    /**
     * Only on Android 13 and later, returns true when notifications are off and the system would
     * show no rationale. shouldShowRequestPermissionRationale is false both before the first
     * request and after a permanent denial, so true covers both of those cases. Earlier versions
     * always return false.
     */
    @JvmStatic
    fun isForceShowRequestNotification(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = NotificationManagerCompat.from(activity).areNotificationsEnabled()
            if (!isGranted) {
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    /**
     * Opens the target of a tapped tray notification, its deep link, as a notification source, on
     * the running app after the splash that calls it 3 s after the tap: while that splash still
     * shows (its wait or its ad), it would open Main over the target, so the link waits until the
     * splash has finished and the next screen runs, then the top activity opens it. An empty or
     * foreign link opens nothing and shows no toast.
     */
    fun sendNotify(activity: Activity?, deepLink: String?) {
        val running = ActivityUtils.getTopActivity()
        // Waiting continues while the passed activity is not destroyed and either ActivityUtils
        // still counts it alive or there is no top activity. Each pass reposts itself on the UI
        // thread 500 ms later, with no limit on the number of passes. A null activity skips the
        // wait and opens the link at once.
        if (activity != null && !activity.isDestroyed && (ActivityUtils.isActivityAlive(activity) || running == null)) {
            ThreadUtils.runOnUiThreadDelayed({ sendNotify(activity, deepLink) }, 500L)
            return
        }
        // The link opens on whatever activity is on top at this moment, not on the activity passed
        // in, with the last false argument passed straight to DeepLinkHelper.
        DeepLinkHelper.openSchemaLink(running, deepLink, Constants.LogView.Source.Notification, false)
    }

    /**
     * On Android 13 and later the answer is only the POST_NOTIFICATIONS runtime grant, checked
     * against the top activity. Earlier versions have no such permission, so the method falls back
     * to whether notifications are enabled for the app as a whole.
     */
    fun isNotificationGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                ActivityUtils.getTopActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            return granted
        }
        return NotificationManagerCompat.from(App.instance).areNotificationsEnabled()
    }

    /**
     * Null and empty give false before the pattern runs; otherwise the whole string must match
     * Android's EMAIL_ADDRESS pattern, and any thrown exception also gives false.
     */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean {
        try {
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Pins the intent to Chrome first; if no activity resolves for it, the package is cleared and
     * the system picks any handler. NEW_TASK lets a non-Activity context start the intent. Every
     * failure, including having no handler at all, is swallowed without notice.
     */
    @JvmStatic
    fun openUrlInBrowser(context: Context?, url: String?) {
        if (context == null) return
        if (url.isNullOrEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            intent.setPackage("com.android.chrome")
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                intent.setPackage(null)
                context.startActivity(intent)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The FCM token is stored on App.instance before the registration call is made. A failed
     * fetch or a null token skips registration.
     */
    fun regDevice(isForce: Boolean = false) {
        // The completion listener runs on the main thread once the token Task ends. isForce is
        // passed on unchanged, and on success RegDeviceCallback records the flag and the time in
        // preferences.
        Firebase.messaging.token.addOnCompleteListener {
            if (it.isSuccessful && it.result != null) {
                val token = it.result
                App.instance.tokenFcm = token
                AccountBusiness.instance.regDevice(isForce, RegDeviceCallback())
            }
        }
    }

    /**
     * Turns a count of seconds into one unit with singular or plural text, testing the largest
     * unit first: years of 365 days, months of 30 days, weeks for 7 to 29 days, then days, hours,
     * minutes and seconds. 1_000_000 s is 0 years, 0 months and 11 days, so it prints "1 " plus
     * the week string; 45 s prints "45 " plus the seconds string. Zero and negative values reach
     * the seconds branch.
     */
    fun calculateTimeHistory(history: Long, context: Context): String {
        if (history / 31536000 > 0) {
            val year: Int = (history / 31536000).toInt()
            return year.toString() + " " + context.getString(
                if (year == 1) R.string.year else R.string.years
            )
        } else if (history / 2592000 > 0) {
            val month: Int = (history / 2592000).toInt()
            return month.toString() + " " + context.getString(
                if (month == 1) R.string.month else R.string.months
            )
        } else if (history / (24 * 3600) > 0) {
            val day: Int = (history / (24 * 3600)).toInt()
            if (day / 7 > 0) {
                val week: Int = day / 7
                return week.toString() + " " + context.getString(
                    if (week == 1) R.string.week else R.string.weeks
                )
            }
            return day.toString() + " " + context.getString(
                if (day == 1) R.string.day else R.string.days
            )
        } else if (history / 3600 > 0) {
            val hour: Int = (history / 3600).toInt()
            return hour.toString() + " " + context.getString(
                if (hour == 1) R.string.hour else R.string.hours
            )
        } else if (history / 60 > 0) {
            val minute: Int = (history / 60).toInt()
            return minute.toString() + " " + context.getString(
                if (minute == 1) R.string.minute else R.string.minutes
            )
        } else {
            return history.toString() + " " + context.getString(
                if (history == 1L) R.string.second else R.string.seconds
            )
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, because Bitmap.createBitmap throws IllegalArgumentException for a zero width or
     * height.
     */
    fun captureScreenshot(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(returnedBitmap)
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * A null text is copied as an empty string. The toast appears only after setPrimaryClip
     * returns, and any failure, including a failed cast of the service, is printed and skipped
     * without a toast.
     */
    fun copyToClipboard(context: Context, text: String?, isShowToast: Boolean = true) {
        try {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "Copied Text",
                    text.orEmpty()
                )
            )
            if (isShowToast) ToastUtils.showShort(R.string.msg_text_copied_to_clipboard)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a rectangle with the same radius on all four corners (eight values, an x and a y for
     * each corner) and sets width and height as its intrinsic size. A zero color maps to
     * Color.TRANSPARENT, which is itself zero, so an omitted color leaves the fill or border
     * invisible; a zero border width draws no stroke.
     */
    @SuppressLint("WrongConstant")
    fun createShapeDrawable(
        width: Int,
        height: Int,
        radius: Float = 0f,
        backgroundColor: Int = 0,
        borderWidth: Int = 0,
        borderColor: Int = 0
    ): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE

        shape.cornerRadii = floatArrayOf(
            radius, radius, radius, radius,
            radius, radius, radius, radius
        )

        shape.setColor(if (backgroundColor == 0) Color.TRANSPARENT else backgroundColor)

        shape.setStroke(borderWidth, if (borderColor == 0) Color.TRANSPARENT else borderColor)

        shape.setSize(width, height)
        return shape
    }

    /**
     * Starts a plain-text send intent with no chooser and no NEW_TASK flag, so the context should
     * be an Activity. Failures such as having no matching app propagate to the caller.
     */
    fun doShareApp(context: Context, text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        context.startActivity(sendIntent)
    }

    /**
     * Formats with the currency pattern of the system language and the given ISO code, then
     * rebuilds a DecimalFormat from that pattern and its symbols. A whole price drops a dot and
     * trailing zeros only at the very end of the text, so a result such as "$5.00" becomes "$5",
     * while a result that ends in a symbol or uses a comma separator keeps its zeros. An unknown
     * code makes Currency.getInstance throw; that, or a failed cast, returns the raw price and the
     * code.
     */
    fun formatPrice(price: Double, currencyCode: String): String {
        try {
            val currency = Currency.getInstance(currencyCode)
            val format = NumberFormat.getCurrencyInstance(
                LanguageUtils.getSystemLanguage()
            ) as DecimalFormat

            format.currency = currency
            val symbols = format.decimalFormatSymbols

            val pattern = format.toPattern()
            val updatedFormat = DecimalFormat(pattern, symbols)

            var result = updatedFormat.format(price)
            if (price % 1.0 == 0.0) {
                result = result.replace("\\.0+$".toRegex(), "")
            }
            return result
        } catch (e: Exception) {
            return "$price $currencyCode"
        }
    }

    /**
     * Picks the binary unit from the index of the highest set bit divided by 10: 1536 has its top
     * bit at 10, so z is 1 and the value 1536 / 1024 prints as "1.5 KB". Values under 1024,
     * negatives included, print as whole bytes, so the leading space in " KMGTPE" is never
     * reached.
     */
    fun formatSize(v: Long): String {
        if (v < 1024) return "$v B"
        val z = (63 - java.lang.Long.numberOfLeadingZeros(v)) / 10
        return String.format("%.1f %sB", v.toDouble() / (1L shl z * 10), " KMGTPE"[z])
    }

    /**
     * Returns the current time in milliseconds, an underscore, then size characters drawn from 36
     * lowercase letters and digits. Math.random stays below 1, so the index stays within 0..35. A
     * size of 0 or less gives only the time and the underscore.
     */
    fun genRandomString(size: Int): String {
        val randomString = StringBuilder()
        val source = "abcdefghijklmnopqrstuvwxyz0123456789"
        for (i in 0 until size) {
            randomString.append(source[(Math.random() * source.length).toInt()])
        }
        return System.currentTimeMillis().toString() + "_" + randomString
    }

    /**
     * Returns the text of the first clip item, or null when there is no clip, the item holds no
     * text, or the read throws; errors are swallowed without notice.
     */
    fun getClipboardText(): String? {
        try {
            val clipboard =
                App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                val clip = clipboard.primaryClip
                if (clip != null) {
                    if (clip.itemCount > 0) {
                        val item = clip.getItemAt(0)
                        return item.text?.toString()
                    }
                }
            }
        } catch (ignore: Exception) {

        }
        return null
    }

    /**
     * Tries the SIM's country first, then the network's, then the default locale's, and uppercases
     * the first one that is not empty. A null context or a missing telephony service goes straight
     * to the locale, which can yield an empty string. Each source is logged at error level under
     * the object's class name.
     */
    fun getCountryCode(context: Context?): String {
        try {
            val tm: TelephonyManager? =
                context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.let {
                val simCountryIso = it.simCountryIso
                if (!simCountryIso.isNullOrEmpty()) {
                    Log.e(javaClass.canonicalName, "CountryCode from simCountryIso: $simCountryIso")
                    return simCountryIso.uppercase(Locale.getDefault())
                }

                val networkCountryIso = it.networkCountryIso
                if (!networkCountryIso.isNullOrEmpty()) {
                    Log.e(
                        javaClass.canonicalName,
                        "CountryCode from networkCountryIso: $networkCountryIso"
                    )
                    return networkCountryIso.uppercase(Locale.getDefault())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val country = Locale.getDefault().country.orEmpty()
        Log.e(javaClass.canonicalName, "CountryCode from Locale.getDefault: $country")
        return country.uppercase(Locale.getDefault())
    }

    /**
     * Formats the current time as a 14-digit year-month-day-hour-minute-second stamp in 24-hour
     * time, using the device default locale, unlike makeRequestTime, which pins Locale.US.
     */
    fun getCurrentlyDateTime(): String {
        val dateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss")
        return dateTimeFormat.format(Date())
    }

    /**
     * Lowercases the name with the default locale before the lookup. getIdentifier returns 0 for
     * an unknown name, which yields null, and any exception also yields null.
     */
    fun getDrawableByName(context: Context, drawableName: String): Drawable? {
        try {
            val resourceId = context.resources.getIdentifier(
                drawableName.lowercase(Locale.getDefault()), "drawable",
                context.packageName
            )
            if (resourceId != 0) {
                return ContextCompat.getDrawable(context, resourceId)
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        return null
    }

    fun getSuffixes(): TreeMap<Long, String> {
        return magnitudeSuffixes
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the app's content resolver and gives an empty
     * string when the read throws or returns null.
     */
    fun getUuidApp(): String {
        return try {
            Settings.Secure.getString(
                App.instance.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            ""
        }.orEmpty()
    }

    /**
     * Returns true when the package manager returns info for the name. Only NameNotFoundException
     * is caught, so other exceptions reach the caller. On Android 11 and later the answer also
     * depends on the platform's package visibility rules.
     */
    fun isPackageInstalled(packageName: String, context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Gives the same 14-digit stamp as getCurrentlyDateTime, but Locale.US keeps the digits ASCII
     * whatever the device locale; the time zone is still the device default.
     */
    fun makeRequestTime(): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        return dateFormat.format(Date(System.currentTimeMillis()))
    }

    /**
     * Opens this app's own store listing through the market scheme. If that start throws, such as
     * ActivityNotFoundException when no store app handles market links, it opens the https Play
     * listing with whatever handles web links. The fallback start is not guarded, so its failure
     * propagates.
     */
    fun openApp(context: Context) {
        try {
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            context.startActivity(goToMarket)
        } catch (e: Exception) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(goToMarket)
        }
    }

    /**
     * Works like the one-argument form, but for the given package name instead of this app's.
     */
    fun openApp(context: Context, packageName: String) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            context.startActivity(goToMarket)
        } catch (e: Exception) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(goToMarket)
        }
    }

    /**
     * Works like openApp(context, packageName), but builds the market and https URIs up front;
     * only the first start is guarded.
     */
    fun openAppOnPlayStore(context: Context, packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val uri1 = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        try {
            context.startActivity(intent)
        } catch (e1: Exception) {
            val fallbackIntent = Intent(Intent.ACTION_VIEW, uri1)
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(fallbackIntent)
        }
    }

    /**
     * Puts the first clip item's text into the view, or the fixed English placeholder when the
     * clipboard is empty or the item has no text, so every branch replaces the view's old content.
     */
    fun pasteTextFromClipboard(context: Context, textView: TextView) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val primaryClip = clipboardManager.primaryClip
        if (primaryClip != null && primaryClip.itemCount > 0) {
            val clipboardText = primaryClip.getItemAt(0).text
            if (clipboardText != null) {
                textView.setText(clipboardText)
            } else {
                textView.setText("No text in clipboard")
            }
        } else {
            textView.setText("No text in clipboard")
        }
    }

    /**
     * Works like the TextView form, but wraps the text in a new Editable before setting it on the
     * field.
     */
    fun pasteTextFromClipboard(context: Context, editText: EditText) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val primaryClip = clipboardManager.primaryClip
        if (primaryClip != null && primaryClip.itemCount > 0) {
            val clipboardText = primaryClip.getItemAt(0).text
            if (clipboardText != null) {
                editText.text = Editable.Factory.getInstance().newEditable(clipboardText)
            } else {
                editText.text = Editable.Factory.getInstance().newEditable("No text in clipboard")
            }
        } else {
            editText.text = Editable.Factory.getInstance().newEditable("No text in clipboard")
        }
    }

    /**
     * Prints to stdout, one line per signature, the Base64 of the SHA-1 digest (algorithm name
     * "SHA") of each of this app's signing certificates. A missing algorithm and any other error
     * are logged instead of thrown.
     */
    fun printHashKey() {
        try {
            val info = App.instance.packageManager.getPackageInfo(
                App.instance.packageName, PackageManager.GET_SIGNATURES
            )
            val signatures = info.signatures
            if (signatures != null) {
                for (signature in signatures) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    val hashKey = String(Base64.encode(md.digest(), 0))
                    System.out.println("HashKey: $hashKey")
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            Log.e("HashKey", "NoSuchAlgorithmException", e)
        } catch (e: Exception) {
            Log.e("HashKey", "Exception", e)
        }
    }

    /**
     * If the first clip item's text starts with DeepLinkHelper.startScheme, the clip is replaced
     * with one labelled "OK" that holds the current user id, so a later read no longer sees a link
     * with that prefix. Any other clipboard content is left untouched, and errors are printed and
     * skipped.
     */
    fun resetClipboardWithNeed() {
        try {
            val clipboard =
                App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                val clip = clipboard.primaryClip
                if (clip != null) {
                    if (clip.itemCount > 0) {
                        val item = clip.getItemAt(0)
                        val text = item.text.toString()
                        if (!text.startsWith(DeepLinkHelper.startScheme)) {
                            return
                        }
                        clipboard.setPrimaryClip(ClipData.newPlainText("OK", AccountBusiness.instance.userId))
                    }
                }
            }
        } catch (ignore: Exception) { ignore.printStackTrace() }
    }

    /**
     * Saves the bitmap as a quality-100 JPEG in Pictures and returns its URI. From Android 10 it
     * goes through a MediaStore insert with a relative path; earlier it writes a file in the
     * public Pictures directory and wraps it with Uri.fromFile. If no stream opens, as after a
     * failed insert or with a null context on Android 10 and later, it returns whatever URI it
     * holds without writing; any exception returns null.
     */
    fun saveImageToExternalStorage(context: Context?, bitmap: Bitmap): Uri? {
        var fileUri: Uri? = null
        try {
            val fileName = "IMG_${context?.getString(R.string.app_name)}_${System.currentTimeMillis()}.jpg"
            val contentResolver = context?.contentResolver
            var imageOutputStream: OutputStream? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                }
                fileUri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                if (fileUri != null) {
                    imageOutputStream = contentResolver?.openOutputStream(fileUri)
                }
            } else {
                val imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).toString()
                val file = File(imagesDir, fileName)
                imageOutputStream = FileOutputStream(file)
                fileUri = Uri.fromFile(file)
            }

            imageOutputStream ?: return fileUri

            // use closes the stream after compress, even if compress throws.
            imageOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            return fileUri
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds lines for the device, the app build, the account and the language, fills them into
     * the msg_feedback_email string, and opens an email chooser addressed to the support address
     * from ConfigBusiness. Both language codes appear only when they differ, and a null language
     * prints Unknown. Every failure, including having no email app, is swallowed, so the user sees
     * nothing.
     */
    fun sendEmailFeedback(context: Context) {
        try {
            val info = StringBuilder()
            info.append("+ Android : " + Build.VERSION.RELEASE + "\n")
            info.append("+ Version : " + BuildConfig.VERSION_NAME + " - " + BuildConfig.VERSION_CODE + " (" + BuildConfig.REVISION + ")" + "\n")
            info.append("+ DeviceName : " + DeviceUtils.getModel() + "\n")
            info.append("+ DeviceId : " + DeviceUtils.getAndroidID() + "\n")
            info.append("+ ID : " + AccountBusiness.instance.userId + "\n")
            info.append("+ Country : " + AccountBusiness.instance.country + "\n")

            val language = AppLanguage.getCurrentLanguage()
            if (language != null) {
                if (language.languageCode != language.contentCode) {
                    info.append("+ Language : " + language.name + " (" + language.languageCode + " - " + language.contentCode + ")" + "\n")
                } else {
                    info.append("+ Language : " + language.name + " (" + language.languageCode + ")" + "\n")
                }
            } else {
                info.append("+ Language : Unknown\n")
            }
            val emailSupport = ConfigBusiness.instance.getEmailSupport()
            val emailAddress = arrayOf(emailSupport)
            val subject = "[" + context.getString(R.string.app_name) + " Android]: Feedback"
            val text = context.getString(R.string.msg_feedback_email, info.toString())
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, emailAddress)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(intent, "Feedback"))
        } catch (ignore: Exception) {
        }
    }

    /**
     * A null context does nothing; the chooser title comes from label_share_reward.
     */
    fun shareImage(context: Context?, imageUri: Uri) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, imageUri)
            type = "image/jpeg"
        }
        context?.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.label_share_reward)))
    }

    /**
     * Tries three routes in order: the Facebook SDK link dialog on the top activity when the SDK
     * can show it, then a chooser over a send intent pinned to the Facebook app, then an unpinned
     * chooser if starting that one throws. Empty content returns at once. The dialog carries the
     * link with the content as its quote, but the intent routes send only the content. A null link
     * or no top activity throws inside the first try and falls through to the intents.
     */
    fun shareToFacebook(content: String?, link: String?) {
        if (content.isNullOrEmpty()) {
            return
        }
        try {
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                val shareContent = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(link))
                    .setQuote(content)
                    .build()

                val activity = ActivityUtils.getTopActivity()!!
                val shareDialog = ShareDialog(activity)
                shareDialog.show(shareContent)
                return
            }
        } catch (ignore: Exception) {
        }
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            // Đặt gói Facebook để người dùng có thể chọn ứng dụng Facebook
            shareIntent.setPackage("com.facebook.katana")
            ActivityUtils.startActivity(
                Intent.createChooser(
                    shareIntent,
                    App.instance.getString(R.string.share_via)
                )
            )
        } catch (e: Exception) {
            // Xử lý ngoại lệ nếu có lỗi
            // Gửi bằng bất kỳ ứng dụng nhắn tin hiện có
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            ActivityUtils.startActivity(
                Intent.createChooser(
                    shareIntent,
                    App.instance.getString(R.string.share_via)
                )
            )
        }
    }

    /**
     * Follows the intent routes of shareToFacebook, pinned to the Messenger package, with the
     * unpinned chooser as the fallback when starting throws.
     */
    fun shareToMessenger(content: String?) {
        if (content.isNullOrEmpty()) {
            return
        }

        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            shareIntent.setPackage("com.facebook.orca")
            ActivityUtils.startActivity(
                Intent.createChooser(
                    shareIntent,
                    App.instance.getString(R.string.share_via)
                )
            )
        } catch (e: Exception) {
            // Xử lý ngoại lệ nếu có lỗi
            // Gửi bằng bất kỳ ứng dụng nhắn tin hiện có
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            ActivityUtils.startActivity(
                Intent.createChooser(
                    shareIntent,
                    App.instance.getString(R.string.share_via)
                )
            )
        }
    }

    /**
     * Keeps one decimal only below ten of a unit, and only when that decimal is not zero.
     * 1_234_567 uses key 1_000_000 and divides by 100_000 to get 12, printing "1.2M"; 1_000_000
     * gives 10 and prints "1M"; 123_456 gives 1234, which is 100 or more, so it prints "123k".
     * Long.MAX_VALUE prints "9.2E".
     */
    fun shortenLongNumber(value: Long): String {
        // Long.MIN_VALUE has no positive counterpart, because negating it overflows back to
        // itself, so it is raised by one before the sign is split off.
        if (value == Long.MIN_VALUE) return shortenLongNumber(Long.MIN_VALUE + 1)
        if (value < 0) return "-" + shortenLongNumber(-value)
        if (value < 1000) return value.toString()

        val e = magnitudeSuffixes.floorEntry(value)
        val divideBy = e.key
        val suffix = e.value

        val truncated = value / (divideBy / 10) //the number part of the output times 10
        val hasDecimal = truncated < 100 && truncated / 10.0 != (truncated / 10).toDouble()
        return if (hasDecimal) (truncated / 10.0).toString() + suffix else (truncated / 10).toString() + suffix
    }

    /**
     * Copies the user id, name, description and expiry into a new VipInfo and fixes productType at
     * 4; other VipInfo fields keep their defaults.
     */
    fun SubGachaInfo.toSubInfo(): VipInfo {
        val subInfo = VipInfo()
        subInfo.userId = userId
        subInfo.productName = name
        subInfo.description = desc
        subInfo.expiredDate = expiredDate
        subInfo.productType = 4
        return subInfo
    }

    /**
     * Runs the PackageModel update over each of the five package lists, skips null lists, and
     * returns the same model for chaining. One try covers all five lists, so an exception stops
     * the remaining lists while updates already made stay applied.
     */
    @JvmStatic
    fun TopupModel.updateInfo(
        list: ArrayList<PackageModel>,
        isCheckOriginal: Boolean = false
    ): TopupModel {
        try {
            listSub?.forEach { p ->
                p.updateInfo(list, isCheckOriginal)
            }
            listSubCoin?.forEach { p ->
                p.updateInfo(list, isCheckOriginal)
            }
            listIAP?.forEach { p ->
                p.updateInfo(list, isCheckOriginal)
            }
            bestOffer?.forEach { p ->
                p.updateInfo(list, isCheckOriginal)
            }
            limitedOffer?.forEach { p ->
                p.updateInfo(list, isCheckOriginal)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Copies price, price text, currency, name and discount fields from the first list entry whose
     * productId equals this one; an empty productId, a null list or no match leaves the model
     * unchanged. With isCheckOriginal and no discount after the copy, it looks up
     * productIdOriginal and, when found, moves the current price into the discount fields and
     * takes the original's price. A match at 4.99 with an original at 9.99 ends with price 9.99
     * and priceDiscount 4.99.
     */
    @JvmStatic
    fun PackageModel.updateInfo(
        list: ArrayList<PackageModel>?,
        isCheckOriginal: Boolean = false
    ): PackageModel {
        try {
            val found = list?.firstOrNull { !TextUtils.isEmpty(productId) && productId == it.productId }
            if (found != null) {
                price = found.price
                priceText = found.priceText
                currency = found.currency
                productName = found.productName
                priceDiscount = found.priceDiscount
                priceDiscountText = found.priceDiscountText

                if (isCheckOriginal && priceDiscount <= 0.0) {
                    val foundOriginal = if (TextUtils.isEmpty(productIdOriginal))
                        null else list?.firstOrNull { productIdOriginal == it.productId }
                    if (foundOriginal != null) {
                        priceDiscount = price
                        priceDiscountText = priceText

                        price = foundOriginal.price
                        priceText = foundOriginal.priceText
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    // Also called with the model as first argument: Utilities.updateInfo(model, list, flag).
    @JvmName("updateInfoOf")
    fun updateInfo(model: TopupModel, list: ArrayList<PackageModel>, isCheckOriginal: Boolean = false) = model.updateInfo(list, isCheckOriginal)
    /**
     * Both wrappers forward to the member extensions above. JvmName is needed because an
     * extension's receiver compiles to its first parameter, so each wrapper would otherwise have
     * the same JVM signature as the extension it calls.
     */
    @JvmName("updateInfoOf")
    fun updateInfo(model: PackageModel, list: ArrayList<PackageModel>?, isCheckOriginal: Boolean = false) = model.updateInfo(list, isCheckOriginal)
}

// Imported as com.sollano.shortdrama.utils.updateInfo by the store screens.
fun TopupModel.updateInfo(list: ArrayList<PackageModel>, isCheckOriginal: Boolean = false): TopupModel = Utilities.updateInfo(this, list, isCheckOriginal)

