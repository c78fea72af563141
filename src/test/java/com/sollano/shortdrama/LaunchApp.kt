/*
 * Runs a full app launch under Robolectric against the backend from Host.start, saving a PNG after
 * each step. It builds SplashActivity from the package's launch intent, builds the MainActivity
 * intent the splash asks for by hand, then taps each bottom tab in turn. Host.start has to come
 * first because the application is created lazily. Host.runUntil lets the main looper and the
 * network run between steps, and the finally block stops the backend even when an assertion fails.
 */
package com.sollano.shortdrama

import android.view.View
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.splash.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts the program as Android would: the application, the launcher activity, and whatever it
 * starts, with the stand-in backend; writes a PNG of each screen it reaches and of each main tab
 * to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val backend = Host.start()
        try {
            val app = Host.app
            // The package's own launcher intent is used when the package manager reports one;
            // otherwise an explicit SplashActivity intent stands in.
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: Intent(Intent.ACTION_MAIN).setClassName(app, SplashActivity::class.java.name)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
            // The condition is never true, so this idles a fixed 300 ms to let the splash draw
            // before its screenshot.
            Host.runUntil(java.time.Duration.ofMillis(300)) { false }
            Host.screenshot(splash.get().window.decorView, "1-splash")
            var next: Intent? = null
            // Robolectric only records the activities an activity starts, so nextStartedActivity
            // is polled until the splash has asked for one.
            Host.runUntil { next = shadowOf(splash.get()).nextStartedActivity; next != null }
            assertNotNull("the splash screen starts the main screen", next)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
            Host.runUntil(java.time.Duration.ofSeconds(5)) { false }
            Host.screenshot(main.get().window.decorView, "2-main")
            // The bottom tabs, as the user taps them (menu ids 0 Home ... 4 Profile).
            val nav = main.get().findViewById<BottomNavigationView>(R.id.nav_view)
            // Each pair is a menu id and a file name, in the order of tapping, so rewards (id 3)
            // comes before my-list (id 2). File numbers follow the index, so rewards becomes
            // "4-tab-rewards".
            val tabs = listOf(0 to "home", 1 to "for-you", 3 to "rewards", 2 to "my-list", 4 to "profile")
            tabs.forEachIndexed { index, (id, name) ->
                nav.findViewById<View>(id).tap()
                Host.runUntil(java.time.Duration.ofSeconds(4)) { false }
                Host.screenshot(main.get().window.decorView, "${index + 3}-tab-$name")
            }
        } finally {
            backend.stop()
        }
    }
}
