/*
 * Checks the Settings cache row from start to finish. It signs in, writes a file into the app
 * cache folder and hosts SettingFragment in AloneFragmentActivity. It then polls the size label
 * before and after tapping Clear cache, and Host.backend is stopped after the test.
 */
package com.sollano.shortdrama.ui.setting

import android.view.View
import android.widget.TextView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.aloneIntent
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/** Profile → Settings: the cache row. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingFragmentTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 55: Settings shows the cache size, and "Clear cache" empties the cache folder and shows 0 B. */
    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        startSignedIn()
        // 4096 bytes make the cache non-empty, so the label cannot read 0 B before clearing;
        // mkdirs is needed because the images folder may not exist yet.
        val cached = File(Host.app.cacheDir, "images/cover.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        val settings = open()
        val size = settings.findViewById<TextView>(R.id.tvSize)
        // The size appears only after the screen opens, so the label is polled until it has any
        // text.
        Host.runUntil { size.text.isNotEmpty() }
        assertNotEquals("0 B", size.text.toString())

        settings.findViewById<View>(R.id.clearCache).tap()
        // Waits on both the file removal and the label refresh, since either may finish first.
        Host.runUntil { !cached.exists() && size.text.toString() == "0 B" }
        assertFalse(cached.exists())
        assertEquals("0 B", size.text.toString())
    }

    private fun open(): AloneFragmentActivity {
        val activity = Robolectric.buildActivity(AloneFragmentActivity::class.java, aloneIntent(SettingFragment::class.java)).setup().get()
        // The condition is always false, so this only runs the host for one second to let the
        // fragment settle before the caller reads its views.
        Host.runUntil(Duration.ofSeconds(1)) { false }
        return activity
    }
}
