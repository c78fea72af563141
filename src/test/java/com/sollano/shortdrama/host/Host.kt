package com.sollano.shortdrama.host

import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.Settings
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.StandInBackend
import com.sollano.shortdrama.ads.AdsManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.nio.file.Path
import java.time.Duration

/**
 * The host's part of a run under Robolectric, which Android does on a device: the stand-in
 * backend on this machine, the Remote Config values that point the app at it (published values of
 * the Remote Config stand-in), the device's Android id, its (unconnected) VPN network entry, a
 * default handler for uncaught exceptions and the manifest's content providers.
 * Call [start] before the application is created (tests with @LazyApplication(LazyLoad.ON)); it
 * creates it. Then let time pass with [runUntil].
 */
object Host {
    val keys: Map<String, String> =
        StandInBackend.readRemoteConfigDefaults(Path.of("src/main/res/xml/remote_config_defaults.xml"))

    lateinit var backend: StandInBackend
    lateinit var app: Application

    fun start(): StandInBackend {
        backend = StandInBackend.start(0, keys)
        for (key in listOf("base_url_video", "base_url_payment", "base_url_account")) {
            System.setProperty("firebase.remoteconfig.$key", backend.baseUrl())
        }
        // The server's client id that Google sign-in (its stand-in) issues ID tokens for.
        System.setProperty("firebase.remoteconfig.server_client_id", "stand-in-backend.apps.googleusercontent.com")
        // No framework Credential Manager service (Robolectric's binder for it never answers), so
        // androidx.credentials falls back to the provider the manifest names: that stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        System.setProperty("firebase.remoteconfig.tracking_app_url", backend.baseUrl() + "tracking/app")
        // The AdMob ad units that the Google Mobile Ads stand-in fills; no MAX rewarded unit, so rewarded ads take the AdMob path.
        val adUnits = listOf(
            "rewarded_ad_unit_id" to "ca-app-pub-0000000000000000/1000000001",
            "interstitial_ad_unit_id" to "ca-app-pub-0000000000000000/1000000002",
            "app_open_ad_unit_id" to "ca-app-pub-0000000000000000/1000000003",
            "rewarded_ad_unit_id_max" to ""
        )
        for ((key, unit) in adUnits) System.setProperty("firebase.remoteconfig.$key", unit)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device-1")
        // Android logs an uncaught exception and ends the app; Crashlytics passes it on to this.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught exception in ${thread.name}")
            e.printStackTrace()
        }
        // A device has been up a while before its user's first tap; Robolectric's clock starts at
        // 100 ms, where OnSingleClickListener takes a tap as a double tap of one at time 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers as it starts the app's process (among
        // them androidx.startup's, which starts ProcessLifecycleOwner); Robolectric doesn't.
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java)).create(provider)
        }
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkInfo(
            ConnectivityManager.TYPE_VPN,
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, true,
                NetworkInfo.State.DISCONNECTED
            )
        )
        return backend
    }

    /** Runs the main looper (and waits for the network) until [done] or [timeout]. */
    fun runUntil(timeout: Duration = Duration.ofSeconds(20), done: () -> Boolean): Boolean {
        val end = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Draws the window of [view] (an activity's or a dialog's decor view) into a PNG under [dir] (target/screens). */
    fun screenshot(view: View, name: String, dir: File = File("target/screens")): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        dir.mkdirs()
        val file = File(dir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/**
 * Taps the view as a finger does: it must be shown (attached, it and its parents visible) and have
 * a width and a height on the screen, else the test fails; once it is dragged into sight (when it
 * lies past the screen's edge), the touch (down, then up) goes to its window's root view at the
 * view's centre, and the test fails when the touch reaches another view there (one drawn over it)
 * instead.
 */
fun View.tap() {
    val name = entryName()
    // A full-screen ad covers every screen: the user waits for it to close.
    if (AdsManager.instance.isShowingFullscreenAd) {
        assertTrue("no full-screen ad covers $name", Host.runUntil { !AdsManager.instance.isShowingFullscreenAd })
    }
    assertTrue("$name is shown", isShown)
    assertTrue("$name has a size (${width}x$height)", width > 0 && height > 0)
    scrollIntoSight()
    val (x, y) = centreInWindow()
    val t = SystemClock.uptimeMillis()
    fun touch(action: Int) =
        MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).let { rootView.dispatchTouchEvent(it).also { _ -> it.recycle() } }
    val taken = touch(MotionEvent.ACTION_DOWN)
    val target = if (taken) touchTarget(rootView) else null
    if (target !== this) touch(MotionEvent.ACTION_CANCEL)
    assertTrue("the touch at $name's centre reaches it, not ${target?.entryName() ?: "nothing"}", target === this)
    touch(MotionEvent.ACTION_UP)
    // The view posts its click as the finger lifts; it runs at once.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view's id name, else its class name, for a test's failure message. */
private fun View.entryName(): String =
    runCatching { resources.getResourceEntryName(id) }.getOrDefault(javaClass.simpleName)

private fun View.centreInWindow(): Pair<Float, Float> {
    val at = IntArray(2).also { getLocationInWindow(it) }
    return Pair(at[0] + width / 2f, at[1] + height / 2f)
}

/**
 * A user first brings a view below or above the screen's edge into sight: the finger drags the
 * nearest list or scroll view that can move it (then holds still, so that it doesn't fling).
 */
private fun View.scrollIntoSight() {
    val seen = Rect()
    repeat(20) {
        val (x, y) = centreInWindow()
        if (getGlobalVisibleRect(seen) && seen.contains(x.toInt(), y.toInt())) return
        val scroller = generateSequence(parent as? View) { it.parent as? View }
            .firstOrNull { it.canScrollVertically(if (y < rootView.height / 2) -1 else 1) } ?: return
        val area = Rect().also { scroller.getGlobalVisibleRect(it) }
        val room = area.height() - 48f
        val move = (y - area.centerY() + ViewConfiguration.get(context).scaledTouchSlop * Math.signum(y - area.centerY())).coerceIn(-room, room)
        fingerDrag(area.centerX().toFloat(), area.centerY() + move / 2, move)
    }
}

/**
 * Drags a finger in this view's window from ([x], [fromY]) by [dy] px upward (downward when
 * negative), then holds still before lifting so that it doesn't fling.
 */
fun View.fingerDrag(x: Float, fromY: Float, dy: Float) {
    val t = SystemClock.uptimeMillis()
    fun drag(action: Int, dt: Long, fy: Float) = MotionEvent.obtain(t, t + dt, action, x, fy, 0)
        .also { rootView.dispatchTouchEvent(it); it.recycle() }
    drag(MotionEvent.ACTION_DOWN, 0, fromY)
    for (i in 1..10) drag(MotionEvent.ACTION_MOVE, i * 16L, fromY - dy * i / 10)
    drag(MotionEvent.ACTION_MOVE, 400, fromY - dy)
    drag(MotionEvent.ACTION_UP, 400, fromY - dy)
    Host.runUntil(Duration.ofMillis(500)) { false }
}

/** The view that took the touch going on in [view]'s window: down each group's first touch target. */
private fun touchTarget(view: View): View {
    if (view !is ViewGroup) return view
    val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }.get(view)
        ?: return view
    val child = first.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(first) as View
    return touchTarget(child)
}

/**
 * Pulls the list down by 800 px with the finger, as a user does; answers whether that started a
 * refresh, then lets the spinner's move end. Robolectric draws no frames: the frame that ends it
 * would call its view's onAnimationEnd (ViewGroup.finishAnimatingView), which hands the pull on to
 * the screen.
 */
fun SwipeRefreshLayout.pullToRefresh(): Boolean {
    val t = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float, dt: Long) =
        MotionEvent.obtain(t, t + dt, action, width / 2f, y, 0).also { dispatchTouchEvent(it); it.recycle() }
    touch(MotionEvent.ACTION_DOWN, 100f, 0)
    for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 100f + i * 80f, i * 16L)
    touch(MotionEvent.ACTION_UP, 900f, 200)
    val started = isRefreshing
    Host.runUntil(Duration.ofSeconds(1)) { false }
    val spinner = (0 until childCount).map { getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
    View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    return started
}
