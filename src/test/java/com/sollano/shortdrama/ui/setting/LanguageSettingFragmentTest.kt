/*
 * Opens SettingFragment in AloneFragmentActivity, moves to LanguageSettingFragment and checks two
 * paths. Applying Español stores "es" in the language preferences and switches the app's locale.
 * Leaving by the back arrow without applying leaves both the screen's and the app's locale
 * unchanged. Rows are found among those the RecyclerView has laid out, after a one-second wait for
 * the page to settle.
 */
package com.sollano.shortdrama.ui.setting

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.aloneIntent
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Native graphics mode has Robolectric draw views with real graphics rather than stubs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LanguageSettingFragmentTest {
    /**
     * Stops the backend that startSignedIn started, after each test whether or not it passed.
     */
    @After
    fun stop() = Host.backend.stop()

    /** Job 54: Settings → Language, picking Español and tapping Apply saves it as the app language and switches the app to it. */
    @Test
    fun pickingSpanishSavesIt() {
        startSignedIn()
        val activity = Robolectric.buildActivity(AloneFragmentActivity::class.java, aloneIntent(SettingFragment::class.java)).setup().get()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        activity.findViewById<View>(R.id.language).tap()
        // The language page is added as a fragment; its view must exist before its rows can be
        // read.
        Host.runUntil { RewardsSupport.find<LanguageSettingFragment>(activity)?.view != null }
        val page = RewardsSupport.find<LanguageSettingFragment>(activity)!!.requireView()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Only laid-out rows are searched; first fails the test if no row reads Español.
        val spanish = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.language).text == "Español" }
        spanish.tap()
        Host.screenshot(activity.window.decorView, "job54-language")
        Host.runUntil(Duration.ofSeconds(1)) { false }
        val apply = page.findViewById<View>(R.id.btn_submit)
        // Apply must be visible after a pick before it is tapped.
        assertEquals(View.VISIBLE, apply.visibility)
        apply.tap()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        val prefs = Host.app.getSharedPreferences("SHARED_PREFERENCES_LANGUAGE", Context.MODE_PRIVATE)
        // Both the device and the content language keys must read "es"; the empty default makes a
        // missing key fail.
        assertEquals("es", prefs.getString("PREF_LANGUAGE_DEVICE", ""))
        assertEquals("es", prefs.getString("PREF_LANGUAGE_CONTENT", ""))
        // The app's own configuration, not only the preferences, must have switched to Spanish.
        assertEquals("es", Host.app.resources.configuration.locales[0].language)
    }

    /** Tapping another language row and leaving by the back arrow without Apply keeps the saved language in the screen's and the app's resources. */
    @Test
    fun leavingWithoutApplyKeepsSavedLanguage() {
        startSignedIn()
        val activity = Robolectric.buildActivity(AloneFragmentActivity::class.java, aloneIntent(SettingFragment::class.java)).setup().get()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        // Captured before any change; both checks at the end compare against it.
        val saved = activity.resources.configuration.locales[0].language
        activity.findViewById<View>(R.id.language).tap()
        Host.runUntil { RewardsSupport.find<LanguageSettingFragment>(activity)?.view != null }
        val page = RewardsSupport.find<LanguageSettingFragment>(activity)!!.requireView()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // Any row but the checked (saved) one: AppLanguage's store outlives a test in this JVM, so the saved language depends on test order.
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { !it.findViewById<android.widget.CheckBox>(R.id.cb).isChecked }.tap()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        // Leaves by the toolbar's back arrow without touching Apply.
        page.findViewById<View>(R.id.icBackToolbar).tap()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        // Both the activity's resources and the application's must still report the saved
        // language.
        assertEquals(saved, activity.resources.configuration.locales[0].language)
        assertEquals(saved, Host.app.resources.configuration.locales[0].language)
    }
}
