/*
 * Extension helpers on Activity, FragmentActivity, Context and Dialog that change system bars and
 * open app screens, store pages, settings and offer dialogs. Most helpers first check that the
 * receiver is non-null and alive, then return early, with false for those that return Boolean.
 * Deep links flow through openDeepLinkFromOtherApp: links with the app's own scheme go to
 * DeepLinkHelper, and others go to openPlayerDetailFromOther. That function opens the player
 * directly by numeric film id, or fetches a movie by book id through openMovieDetailFromShare
 * before calling openPlayerMovie. The top-level functions renamed with an "Of" suffix forward to
 * the matching extension, and most failures are printed and swallowed.
 */
package com.sollano.shortdrama.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.BaseModel
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.DialogLimitedOfferInAppListener
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.dialog.LimitedOfferInAppDialog
import com.sollano.shortdrama.ui.dialog.LimitedOfferSubPremiumDialog
import com.sollano.shortdrama.ui.dialog.TiredOfAdsDialog
import com.sollano.shortdrama.ui.history.WatchHistoryFragment
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.ui.webview.WebViewFragment

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

// Also called with the activity as first argument.
@JvmName("changeStatusBarOf")
fun changeStatusBar(activity: FragmentActivity?, isShow: Boolean, @ColorRes statusBarColor: Int) = activity.changeStatusBar(isShow, statusBarColor)

/**
 * A null receiver does nothing. When shown, dark-icon (light status bar) mode is set only for the
 * listed white or transparent colours, and a colour resource of 0 leaves the bar colour as it was.
 * When hidden, the bar becomes transparent with dark icons.
 */
inline fun FragmentActivity?.changeStatusBar(
    isShow: Boolean,
    @ColorRes statusBarColor: Int = R.color.status_bar
) {
    if (this == null) {
        return
    }
    val window = window
    // Clear the semi-transparent status bar
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // Window.statusBarColor only takes effect while this flag is set and the translucent flag
    // above is cleared.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    if (isShow) {
        when (statusBarColor) {
            android.R.color.white, android.R.color.transparent, R.color.transparent, R.color.white -> {
                // Plain assignment replaces every other systemUiVisibility flag. Other colours
                // leave the current flags untouched.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            else -> {}
        }
        if (statusBarColor != 0) {
            try {
                window.statusBarColor =
                    ContextCompat.getColor(applicationContext, statusBarColor)
            } catch (e: Exception) {
                // An invalid colour resource id throws here; it is printed and the previous bar
                // colour stays.
                e.printStackTrace()
            }
        }
    } else {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Returns true only when the first running task holds exactly one activity and that activity is
 * this class. Example: one task, numActivities 1, top activity MainActivity, called from
 * MainActivity, gives true. Every other case, including any exception, gives false.
 */
fun FragmentActivity?.checkIsLastInStack(): Boolean {
    if (this == null) {
        return false
    }
    try {
        val activityName = this::class.java.name
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val list: List<ActivityManager.RunningTaskInfo> = manager.getRunningTasks(10)
        // Three or more running tasks count as not last without inspecting any of them.
        if (list.size >= 3) {
            return false
        }
        val topActivity = list[0].topActivity
        // A null topActivity throws here, and the catch below turns that into false.
        val topActivityName = topActivity!!.className
        val numActivities = list[0].numActivities
        return if (numActivities == 1 && topActivityName == activityName) {
            Log.i("Top activity in stack is \"$topActivityName\" in $numActivities activities\n\"$activityName\" is last activity in the stack")
            true
        } else {
            Log.i("Top activity in stack is \"$topActivityName\" in $numActivities activities\n\"$activityName\" is not last activity in the stack")
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Returns a label rather than a Boolean. On Android 13 and above, the granted check uses
 * areNotificationsEnabled. If that is false, the result depends on whether the system would show a
 * rationale for POST_NOTIFICATIONS.
 */
fun checkNotificationPermissionStatus(activity: Activity): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val isGranted = isNotificationPermissionGranted(activity)
        return if (isGranted) {
            "Permission Granted"
        } else {
            val shouldShowRationale =
                activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

            if (!shouldShowRationale) {
                "Permission Permanently Denied"
            } else {
                "Permission Denied"
            }
        }
    } else {
        return "Permission not required for this Android version"
    }
}

/**
 * Pops once per entry counted at the start. popBackStack only queues each pop on the fragment
 * manager rather than running it at once.
 */
fun FragmentActivity?.clearBackStack() {
    if (this == null || isFinishing) {
        return
    }
    try {
        // Get count of fragments left in stack
        val count = supportFragmentManager.backStackEntryCount
        // Remove one-by-one all fragments in back stack
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: RuntimeException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * When this activity is the only one in its task, MainActivity is started in a fresh task instead,
 * so closing this screen does not end the task. Otherwise the activity just finishes.
 */
fun FragmentActivity?.finishWithCheckLastStack() {
    if (this == null || isFinishing) {
        return
    }
    if (checkIsLastInStack()) {
        // The null bundle and true flags give NEW_TASK plus CLEAR_TASK, a cleared fragment back
        // stack, and a finish of this activity.
        openMain(null, true, clearBackStack = true)
    } else {
        finish()
    }
}

/**
 * Builds an upper-case 32-character hex MD5 digest of ANDROID_ID. Any failure, such as a null
 * ANDROID_ID throwing at toByteArray, returns an empty string, as does a null receiver.
 */
@SuppressLint("HardwareIds")
fun Context?.getAdmobTestDeviceId(): String {
    if (this == null) {
        return ""
    }
    return try {
        val androidId = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
        val digest = MessageDigest.getInstance("MD5")
        val messageDigest = digest.digest(androidId.toByteArray())
        val signum = BigInteger(1, messageDigest)
        var md5 = signum.toString(16)
        // BigInteger drops leading zero nibbles, so the hex is left-padded. Example: a digest
        // starting with byte 0x0a yields 31 characters starting "a", which padding turns into
        // "0A…".
        while (md5.length < 32) md5 = "0$md5"
        md5.uppercase(Locale.US).take(32)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Returns a non-cancelable dialog with the progress layout; the caller shows and dismisses it. The
 * width is set in the show listener because the window layout only applies once it is showing.
 * Example: a 1080 px wide display gives an 864 px wide dialog.
 */
fun Activity.getProgressDialog(): AlertDialog {
    val builder = AlertDialog.Builder(this)
    val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val dialogLayout = inflater.inflate(R.layout.layout_progress, null)
    builder.setView(dialogLayout)
    val dialogProgress = builder.create()
    dialogProgress.setCancelable(false)
    dialogProgress.setOnShowListener { dialogInterface ->
        val window = (dialogInterface as AlertDialog).window
        if (window != null) {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            window.setLayout(
                (dm.widthPixels * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
        }
    }
    return dialogProgress
}

/**
 * Hides the navigation bar if it is visible.
 */
fun Activity?.hideNavigationBarIfVisible() {
    // Does nothing for a null or dead activity. On Android 11 and above, it acts only when the
    // navigation bar is currently visible, and it also does nothing if the controller or root
    // insets are missing, as before the view is attached. Swiping then shows the bar temporarily.
    if (!isActivityAlive()) {
        return
    }
    val window = this?.window ?: return
    val decorView = window.decorView

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = window.insetsController ?: return
        val insets = decorView.rootWindowInsets ?: return

        if (insets.isVisible(WindowInsets.Type.navigationBars())) {
            Log.d("hideNavigationBarIfVisible 1")
            controller.hide(WindowInsets.Type.navigationBars())
            controller.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        @Suppress("DEPRECATION")
        if ((decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            Log.d("hideNavigationBarIfVisible 2")
            // Overwrites all other flags, so a light-status-bar flag set by changeStatusBar is
            // dropped.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}

/**
 * Hides both status bar and navigation bar
 */
fun Activity?.hideSystemUi() {
    // On Android 11 and above, hides both status and navigation bars when either is visible, and
    // does nothing if insets are null. Below Android 11, it sets the full immersive flag set every
    // time, with no visibility check.
    if (!isActivityAlive()) {
        return
    }
    val window = this?.window ?: return
    val decorView = window.decorView

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = window.insetsController ?: return
        val insets = decorView.rootWindowInsets

        // && binds tighter than ||, so this reads (insets non-null and navigation visible) or
        // (insets non-null and status visible).
        if (insets!=null && insets.isVisible(WindowInsets.Type.navigationBars()) ||
            insets!=null && insets.isVisible(WindowInsets.Type.statusBars())) {
            Log.d("BaseActivity", "Hide system bars - API 30+")
            controller.hide(WindowInsets.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        Log.d("BaseActivity", "Hide system bars - API < 30")
    }
}

/**
 * True only for a non-null activity that is neither destroyed nor finishing. The other helpers
 * call it as their liveness gate.
 */
fun Activity?.isActivityAlive(): Boolean {
    if (this == null) {
        return false
    }
    return if (isDestroyed) {
        false
    } else !isFinishing
}

/**
 * Same purpose as isActivityAlive, but delegates the check to ActivityUtils.
 */
fun Activity?.isCanShowDialog(): Boolean {
    return if (this != null) {
        ActivityUtils.isActivityAlive(this)
    } else {
        false
    }
}

/**
 * Checks whether notifications are enabled for the app on every Android version, not only the
 * runtime permission on Android 13 and above.
 */
inline fun isNotificationPermissionGranted(context: Context): Boolean {
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}

/**
 * Always false below Android 13, since POST_NOTIFICATIONS is not requested there. Above it, true
 * whenever the system would not show a rationale.
 */
inline fun Activity.isNotificationPermissionPermanentlyDenied(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
}

/**
 * Applies immersive flags to a dialog's own window, which keeps its own system UI state separate
 * from the activity's. SYSTEM_UI_FLAG_FULLSCREEN is not included, so only the navigation bar is
 * hidden.
 */
fun Dialog?.keepImmersive() {
    this ?: return
    val window = this.window ?: return

    try {
        val decor: View = window.decorView
        val flags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decor.systemUiVisibility = flags
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Also called with the activity as first argument.
@JvmName("launchOfferWallOf")
fun launchOfferWall(activity: Activity?) = activity.launchOfferWall()

/**
 * Passing the liveness check implies a non-null receiver, so the !! below holds.
 */
fun Activity?.launchOfferWall() {
    if (!this.isActivityAlive()) {
        return
    }
    App.instance.launchOfferWall(this!!)
}

// Also called with the activity as first argument.
@JvmName("openDeepLinkFromOtherAppOf")
fun openDeepLinkFromOtherApp(activity: Activity?, targetUri: Uri?, appLink: String?, source: Constants.LogView.Source) =
    activity.openDeepLinkFromOtherApp(targetUri, appLink, source)

/**
 * Returns true when the link was handled. The query parameters are read from targetUri, while
 * appLink is only matched against the scheme and passed on for tracking. Example: a targetUri
 * ending in ?filmId=42 with a non-scheme appLink opens the player for film 42.
 */
fun Activity?.openDeepLinkFromOtherApp(
    targetUri: Uri?,
    appLink: String?,
    source: Constants.LogView.Source
): Boolean {
    if (this == null || !ActivityUtils.isActivityAlive(this) || targetUri == null || appLink.isNullOrEmpty()) {
        return false
    }
    // Links with the app's own scheme are opened directly
    if (appLink.startsWith(DeepLinkHelper.startScheme)) {
        // Tracking is recorded before navigation, with the source enum's name.
        TrackingBusiness.instance.trackOpenDeepLinkFromOtherApp(source.name, appLink)
        DeepLinkHelper.openSchemaLink(
            this,
            appLink,
            source,
            false
        )
        // Runs only after the link has been consumed; unhandled links leave the clipboard alone.
        Utilities.resetClipboardWithNeed()
        return true
    }
    // Other links: open the player by film id or book id
    try {
        val bookId = targetUri.getQueryParameter("book_id")
        val filmId = targetUri.getQueryParameter("filmId")
        val result = openPlayerDetailFromOther(
            appLink = appLink,
            filmId = filmId,
            bookId = bookId,
            source = source
        )
        // openPlayerDetailFromOther already calls this itself when it succeeds, so on that path it
        // runs twice.
        Utilities.resetClipboardWithNeed()
        return result
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}


/**
 * Open Main activity
 *
 * @param bundle bundle from intent
 * @param addFLags add flag to intent
 * @param clearBackStack clear back stack
 * @param isFinish close current activity
 */
fun Activity?.openMain(
    bundle: Bundle? = null,
    addFLags: Boolean = true,
    clearBackStack: Boolean = false,
    isFinish: Boolean = true
) {
    // The default flags start MainActivity as a fresh task, replacing everything in the current
    // one. The order matters: the new activity is started first, then the fragment back stack is
    // cleared, then this activity finishes.
    if (this == null || isFinishing) {
        return
    }
    val mainIntent = Intent(this, MainActivity::class.java)
    bundle?.let {
        mainIntent.putExtras(it)
    }
    if (addFLags) {
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    startActivity(mainIntent)
    // Only a FragmentActivity has a support fragment manager to clear.
    if (clearBackStack && this is FragmentActivity) {
        this.clearBackStack()
    }
    if (isFinish) {
        finish()
    }
}

/**
 * Fetches the movie for bookId and opens the player with the returned MovieInfo. The progress
 * dialog is shown and hidden only when the activity is a BaseActivity. Failure and no-info results
 * just hide the dialog, and the no-network result keeps the listener's default handling.
 */
fun openMovieDetailFromShare(
    activity: Activity?,
    bookId: String?,
    source: Constants.LogView.Source
) {
    if (activity == null || !ActivityUtils.isActivityAlive(activity)) {
        return
    }
    RetrofitInstance.getMovieDetailFromShare(
        bookId,
        object : CallbackApiListener<MovieInfo> {
            override fun onLoading() {
                if (activity is BaseActivity<*, *>) {
                    activity.showProgressDialog(0L)
                }
            }

            override fun onLoadedNoNetwork() {
                super.onLoadedNoNetwork()
            }

            override fun onLoadedSuccess(response: MovieInfo) {
                if (activity is BaseActivity<*, *>) {
                    activity.hideProgressDialog()
                }
                // The callback can arrive after the activity has died; openPlayerMovie repeats the
                // liveness check before starting anything.
                activity.openPlayerMovie(model = response, source = source)
            }

            override fun onLoadedFailure(error: CommonException) {
                if (activity is BaseActivity<*, *>) {
                    activity.hideProgressDialog()
                }
            }

            override fun onLoadedNoInfo() {
                if (activity is BaseActivity<*, *>) {
                    activity.hideProgressDialog()
                }
            }
        }, null
    )
}

/**
 * Android 8 and above opens the per-app notification settings screen using EXTRA_APP_PACKAGE.
 * Older versions open the app details screen through a package: URI. Both use the package string
 * written here, and a failed start is printed.
 */
fun FragmentActivity?.openNotificationSettings() {
    if (this == null || !ActivityUtils.isActivityAlive(this)) {
        return
    }
    try {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.daily.shortdrama")
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:com.daily.shortdrama")
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Also called with the activity as first argument, the link as fullDeepLink, the ids as movieId
// and codeBook.
@JvmName("openPlayerDetailFromOtherOf")
fun openPlayerDetailFromOther(activity: Activity?, fullDeepLink: String?, movieId: String?, codeBook: String?, source: Constants.LogView.Source) =
    activity.openPlayerDetailFromOther(fullDeepLink, movieId, codeBook, source)

/**
 * A numeric, positive filmId takes precedence and opens the player at once. Otherwise a non-empty
 * bookId triggers a network fetch. Example: filmId "abc" with bookId "b1" parses to -1, so the
 * book path runs. Returns false when neither id is usable.
 */
fun Activity?.openPlayerDetailFromOther(
    appLink: String?,
    filmId: String?,
    bookId: String?,
    source: Constants.LogView.Source
): Boolean {
    if (this == null || !ActivityUtils.isActivityAlive(this) || (filmId.isNullOrEmpty() && bookId.isNullOrEmpty())) {
        return false
    }
    // TextUtils.isEmpty treats null as empty, and a parse failure or overflow also maps to -1.
    val filmIdLong = if (TextUtils.isEmpty(filmId)) -1L else {
        try {
            filmId!!.toLong()
        } catch (ignore: Exception) {
            -1L
        }
    }
    if (filmIdLong > 0) {
        // Only filmId is filled in on this model before it is handed to openPlayerMovie.
        val movie = MovieInfo()
        movie.filmId = filmIdLong
        TrackingBusiness.instance.trackOpenDeepLinkFromOtherApp(
            source = source.name,
            link = appLink
        )
        openPlayerMovie(model = movie, source = source)
        Utilities.resetClipboardWithNeed()
        return true
    } else if (!TextUtils.isEmpty(bookId)) {
        TrackingBusiness.instance.trackOpenDeepLinkFromOtherApp(
            source = source.name,
            link = appLink
        )
        openMovieDetailFromShare(
            activity = this,
            bookId = bookId,
            source = source
        )
        Utilities.resetClipboardWithNeed()
        return true
    }
    return false
}

/**
 * Open movie detail in player detail activity
 *
 * @param model data
 * @param source source
 * @param isShowList flag show list of movies?
 */
fun Activity?.openPlayerMovie(
    model: BaseModel?,
    source: Constants.LogView.Source,
    isShowList: Boolean = false
) {
    // Listeners are notified first when leaving MainActivity. The model, the source name and
    // isShowList (under KEY_INDEX) travel as extras. CLEAR_TOP removes any activities stacked
    // above an existing PlayerDetailActivity in the task.
    if (!ActivityUtils.isActivityAlive(this) || model == null) {
        return
    }
    if (this is MainActivity) {
        App.instance.listenerUtils.notifyOpenDetailPlayer()
    }
    val intent = Intent(this, PlayerDetailActivity::class.java)
    intent.putExtra(Constants.KEY_DATA, model)
    intent.putExtra(Constants.KEY_SOURCE, source.name)
    intent.putExtra(Constants.KEY_INDEX, isShowList)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    try {
        this?.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Tries the store app through a market URI first. If no activity handles it, it falls back to the
 * store's web page, and a failure there is printed.
 */
fun FragmentActivity?.openStore() {
    if (this == null || !ActivityUtils.isActivityAlive(this)) {
        return
    }
    try {
        val playStoreIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.daily.shortdrama"))
        startActivity(playStoreIntent)
    } catch (e: ActivityNotFoundException) {
        try {
            val playStoreIntent: Intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.daily.shortdrama")
            )
            startActivity(playStoreIntent)
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }
}

/**
 * KEY_TITLE is set to true in the fragment's arguments before WatchHistoryFragment is started
 * inside AloneFragmentActivity.
 */
fun Activity?.openWatchHistory() {
    if (this == null || !ActivityUtils.isActivityAlive(this)) {
        return
    }
    val bundle = Bundle()
    bundle.putBoolean(Constants.KEY_TITLE, true)
    AloneFragmentActivity.with(this)
        .parameters(bundle)
        .start(WatchHistoryFragment::class.java, false)
}

fun Activity?.openWebView(url: String?, title: String? = null) {
    // A null or empty URL opens nothing; a null title is passed through as is.
    if (!ActivityUtils.isActivityAlive(this) || TextUtils.isEmpty(url)) {
        return
    }
    val bundle = Bundle()
    bundle.putString(Constants.KEY_URL, url)
    bundle.putString(Constants.KEY_TITLE, title)
    AloneFragmentActivity.with(this!!)
        .parameters(bundle)
        .start(WebViewFragment::class.java)
}

/**
 * Open Play store to rate app
 * @param listener callback when open playstore & return
 */
fun Activity?.rateApp(listener: (() -> Unit)?) {
    // Does nothing for a dead activity. Otherwise the listener runs right after the start attempt,
    // including when no store app was found, rather than when the user comes back.
    if (!ActivityUtils.isActivityAlive(this)) {
        return
    }
    try {
        this?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.daily.shortdrama")
            )
        )
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
    listener?.invoke()
}

/**
 * Setup fullscreen mode with status bar visible
 */
fun Activity?.setupFullscreenWithStatusBar() {
    // Turns off decorFitsSystemWindows, so the layout draws behind the system bars and content
    // must handle insets itself. The navigation bar is hidden while the status bar stays visible;
    // below Android 11 the FULLSCREEN flag is left out to keep it.
    if (!isActivityAlive()) {
        return
    }
    val window = this?.window ?: return
    try {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (window.insetsController != null) {
                val controller = window.insetsController
                controller?.apply {
                    hide(WindowInsets.Type.navigationBars())
                    show(WindowInsets.Type.statusBars())
                    systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows LimitedOfferInAppDialog for the first in-app package in the list and returns true. A null
 * list, a list without in-app packages, or a dead activity returns false. The dialog tag is this
 * activity's canonical class name.
 */
fun FragmentActivity?.showDialogLimitedOffer(
    listPackages: ArrayList<PackageModel>?, listener: DialogLimitedOfferInAppListener?
): Boolean {
    if (this == null || !ActivityUtils.isActivityAlive(this) || listPackages == null) {
        return false
    }
    val model: PackageModel? = listPackages.firstOrNull { it.isInApp }
    if (model != null) {
        val dialog = LimitedOfferInAppDialog.newInstance(model)
        dialog.setListener(listener)
        dialog.show(supportFragmentManager, this::class.java.canonicalName)
        return true
    }
    return false
}

// Also called with the activity as first argument (context) and the packages as productData.
@JvmName("showDialogLimitedOfferSubPremiumOf")
fun showDialogLimitedOfferSubPremium(
    context: FragmentActivity?, productData: ArrayList<PackageModel>?, listener: DialogLimitedOfferInAppListener?, source: String?
) = context.showDialogLimitedOfferSubPremium(productData, listener, source)

/**
 * Uses the first subscription package in the list. Returns false if there is none, if the account
 * already holds that product id, or if showing the dialog throws.
 */
fun FragmentActivity?.showDialogLimitedOfferSubPremium(
    listPackages: ArrayList<PackageModel>?, listener: DialogLimitedOfferInAppListener?, source: String?
): Boolean {
    if (this == null || !ActivityUtils.isActivityAlive(this) || listPackages == null) {
        return false
    }
    try {
        val model: PackageModel? = listPackages.firstOrNull { it.isSub }
        if (model != null) {
            if (AccountBusiness.instance.isSub(model.productId)) {
                return false
            }
            val dialog = LimitedOfferSubPremiumDialog.newInstance(model, source)
            dialog.setListener(listener)
            dialog.show(supportFragmentManager, this::class.java.canonicalName)
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Prefers ConfigBusiness's packageNoAds. Otherwise it reads the product list cached as JSON in
 * SharedPreferences under "pref_list_product" and picks the first subscription whose packageType
 * is "WEEKLY". The dialog needs a FragmentActivity, so any other activity falls through both
 * branches and returns false.
 */
fun Activity?.showDialogTiredOfAds(): Boolean {
    if (!ActivityUtils.isActivityAlive(this)) {
        return false
    }
    try {
        val packageNoAdsAfterViewHalfWeek = ConfigBusiness.instance.packageNoAds
        if (packageNoAdsAfterViewHalfWeek != null) {
            val dialog = TiredOfAdsDialog.newInstance(packageNoAdsAfterViewHalfWeek)
            if (this is FragmentActivity) {
                dialog.show(this.supportFragmentManager, "TiredOfAdsDialog")
                return true
            }
        }
        var packageTiredOfAds: PackageModel? = null
        val jsonListPackages = SPUtils.getInstance().getString("pref_list_product")
        if (!jsonListPackages.isNullOrEmpty()) {
            // Unparseable or null JSON leaves packageTiredOfAds null, so no dialog is shown.
            val topupModel = GsonUtils.fromJson(jsonListPackages, TopupModel::class.java)
            if (topupModel != null) {
                packageTiredOfAds = topupModel.listSub?.filter {
                    it.isSub && "WEEKLY" == it.packageType
                }?.let { packages ->
                    if (CollectionUtils.isNotEmpty(packages)) {
                        packages[0]
                    } else {
                        null
                    }
                }
            }
        }
        if (packageTiredOfAds != null) {
            val dialog = TiredOfAdsDialog.newInstance(packageTiredOfAds)
            if (this is FragmentActivity) {
                dialog.show(this.supportFragmentManager, "TiredOfAdsDialog")
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Show system UI
 */
fun Activity?.showSystemUi() {
    // On Android 11 and above, also restores decorFitsSystemWindows, undoing
    // setupFullscreenWithStatusBar's edge-to-edge layout. Below that, clearing every flag also
    // drops light-status-bar mode.
    if (!isActivityAlive()) {
        return
    }
    val window = this?.window ?: return

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(true)
        window.insetsController?.show(WindowInsets.Type.systemBars())
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}

/*open dialog SUB premium for a single package*/
fun FragmentActivity?.showDialogLimitedOfferSubPremium(
    model: PackageModel?, listener: DialogLimitedOfferInAppListener?, source: String?
): Boolean {
    // Same check as the list version, but for a given package; the subscription check runs before
    // the try, outside its catch.
    if (this == null || !ActivityUtils.isActivityAlive(this) || model == null) {
        return false
    }
    if (AccountBusiness.instance.isSub(model.productId)) {
        return false
    }
    try {
        val dialog = LimitedOfferSubPremiumDialog.newInstance(model, source)
        dialog.setListener(listener)
        dialog.show(supportFragmentManager, this::class.java.canonicalName)
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

// These helpers are also called with their receiver as first argument.
@JvmName("isActivityAliveOf") fun isActivityAlive(activity: Activity?) = activity.isActivityAlive()
/**
 * Each extension compiles to a static method that takes the receiver as its first parameter, which
 * would clash with the wrapper's JVM signature without a distinct JvmName.
 */
@JvmName("keepImmersiveOf") fun keepImmersive(dialog: Dialog?) = dialog.keepImmersive()
@JvmName("openNotificationSettingsOf") fun openNotificationSettings(activity: FragmentActivity?) = activity.openNotificationSettings()
@JvmName("openPlayerMovieOf") fun openPlayerMovie(activity: Activity?, model: BaseModel?, source: Constants.LogView.Source, isShowList: Boolean = false) = activity.openPlayerMovie(model, source, isShowList)
@JvmName("openWatchHistoryOf") fun openWatchHistory(activity: Activity?) = activity.openWatchHistory()
@JvmName("openWebViewOf") fun openWebView(activity: Activity?, url: String?, title: String? = null) = activity.openWebView(url, title)
@JvmName("rateAppOf") fun rateApp(activity: Activity?, listener: (() -> Unit)?) = activity.rateApp(listener)
@JvmName("showDialogTiredOfAdsOf") fun showDialogTiredOfAds(activity: Activity?) = activity.showDialogTiredOfAds()
