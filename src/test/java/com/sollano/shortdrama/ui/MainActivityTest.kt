package com.sollano.shortdrama.ui

import android.view.View
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.StartSupport
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.dialog.RequestNotificationPermissionDialog
import com.sollano.shortdrama.ui.dialog.UpdateVersionDialog
import com.sollano.shortdrama.ui.more.MoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The main screen: the update prompt, the notification permission, the home popups and the tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    private val backend = StartSupport.freshStart()

    @After
    fun stop() = backend.stop()

    private inline fun <reified T : DialogFragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded && it.dialog?.isShowing == true }

    private fun MainActivity.await(what: MainActivity.() -> Boolean) = assertTrue(Host.runUntil { what() })

    private fun startedIntents(): List<Intent> = generateSequence { shadowOf(Host.app).nextStartedActivity }.toList()

    /** Main with notifications switched off, once its home popup asks to turn them on. */
    private fun startMainWithoutNotifications(): ActivityController<MainActivity> {
        StartSupport.awaitGuest()
        shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val main = StartSupport.startMain()
        main.get().await { shown<RequestNotificationPermissionDialog>() != null }
        Host.runUntil(Duration.ofSeconds(1)) { false }
        return main
    }

    /** Job 6: the server says a newer revision exists, so an update sheet shows; its button opens the update link. */
    @Test
    fun updatePromptOpensTheLink() {
        StartSupport.awaitGuest()
        val main = StartSupport.startMain().get()
        main.await { shown<UpdateVersionDialog>() != null }
        val sheet = main.shown<UpdateVersionDialog>()!!
        assertEquals(main.tagUpdateAppBackend, sheet.tag)
        assertEquals("Update available", sheet.binding.tvTitle.text.toString())
        startedIntents()
        sheet.binding.btnPositive.tap()
        val opened = startedIntents().firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("https://update.example/app", opened?.dataString)
    }

    /** Job 7: the main screen asks for the notification permission, and the home prompt opens this app's notification settings. */
    @Test
    fun notificationPermissionAndSettings() {
        val main = startMainWithoutNotifications().get()
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
        startedIntents()
        main.shown<RequestNotificationPermissionDialog>()!!.view!!.findViewById<android.view.View>(R.id.iv_background).tap()
        val settings = startedIntents().firstOrNull { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
        assertEquals(Host.app.packageName, settings!!.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    /** Job 8: a home popup holds the queue while it shows, and once dismissed it does not come back the same day. */
    @Test
    fun homePopupsQueueOncePerDay() {
        val controller = startMainWithoutNotifications()
        val main = controller.get()
        assertFalse("one popup at a time", main.showDialogHomeFragment())
        main.shown<RequestNotificationPermissionDialog>()!!.requireView().findViewById<View>(R.id.btn_close).tap()
        main.await { shown<RequestNotificationPermissionDialog>() == null }
        controller.pause().resume()
        Host.runUntil(Duration.ofSeconds(2)) { false }
        assertNull(main.shown<RequestNotificationPermissionDialog>())
    }

    /** Job 9: the bottom tabs switch pages, back returns Home, and back on Home warns before leaving. */
    @Test
    fun tabsBackAndLeave() {
        StartSupport.awaitGuest()
        val main = StartSupport.startMain().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager_main)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        Host.runUntil(Duration.ofSeconds(1)) { false }
        nav.findViewById<View>(4).tap()
        main.await { supportFragmentManager.fragments.any { it is MoreFragment && it.isResumed } }
        assertEquals(4, pager.currentItem)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, pager.currentItem)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(StartSupport.toastShown(main.getString(R.string.back_exit)))
        assertFalse(main.isFinishing)
        // A second back within 2 s calls AppUtils.exitApp(), which ends the process (System.exit).
    }

    /** Job 9: in review mode (the server names this revision for review) there is no Reward tab. */
    @Test
    fun reviewModeHasNoRewardTab() {
        StartSupport.awaitGuest()
        assertTrue(Host.runUntil { App.instance.isLoadedConfig })
        ConfigBusiness.sPUtilsConfig.put("revision_review", com.sollano.shortdrama.BuildConfig.REVISION.toString())
        val main = StartSupport.startMain().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(listOf(0, 1, 2, 4), (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertEquals(4, main.findViewById<ViewPager2>(R.id.view_pager_main).adapter!!.itemCount)
    }
}
