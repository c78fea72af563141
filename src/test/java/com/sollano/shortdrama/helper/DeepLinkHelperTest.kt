package com.sollano.shortdrama.helper

import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.StartSupport
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Links that open the app on a screen or a film: app links, shared film links and the install referrer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkHelperTest {
    private val backend = StartSupport.freshStart()

    @After
    fun stop() = backend.stop()

    private fun viewIntent(link: String) =
        Intent(Host.app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))

    /** Job 62: a shortdrama:// film link given to the app opens that film's player. */
    @Test
    fun appLinkOpensTheFilm() {
        StartSupport.awaitGuest()
        StartSupport.startMain(viewIntent("shortdrama://film?id=102"))
        assertTrue(StartSupport.awaitPlayerFor(102))
    }

    /** Job 62: a screen link (shortdrama://reward) switches the open main screen to the Reward tab. */
    @Test
    fun screenLinkSelectsTheTab() {
        StartSupport.awaitGuest()
        val main = StartSupport.startMain().get()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        assertTrue(DeepLinkHelper.openSchemaLink(main, "shortdrama://reward", Constants.LogView.Source.DeepLink, false))
        assertTrue(Host.runUntil { main.findViewById<ViewPager2>(R.id.view_pager_main).currentItem == 3 })
    }

    /** Job 63: a shared web link with a share code asks the server for its film and opens it. */
    @Test
    fun sharedLinkByCodeOpensTheFilm() {
        StartSupport.awaitGuest()
        StartSupport.startMain(viewIntent("https://film-site.example/watch?book_id=bk101"))
        assertTrue(StartSupport.awaitPlayerFor(101))
    }

    /**
     * Job 64: an install referrer naming a film opens that film on the main screen (what the Play
     * referrer client's answer is handed to; that client can't be reached here).
     */
    @Test
    fun installReferrerOpensTheAdvertisedFilm() {
        StartSupport.awaitGuest()
        StartSupport.startMain()
        App.instance.openInstallReferrer("utm_source=ads&filmId=102")
        assertTrue(StartSupport.awaitPlayerFor(102))
    }
}
