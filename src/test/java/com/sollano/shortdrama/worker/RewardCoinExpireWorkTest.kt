/*
 * Drives the app by taps from the rewards screen to the wallet, then checks the work that reminds
 * of expiring reward coins. The bottom-navigation item with id 4 shows MoreFragment, whose wallet
 * row starts WalletActivity. That activity is built from the recorded intent, since Robolectric
 * only records started activities. Once the balance loads, work is queued under one of two names;
 * each queued work must fall at 10:00 within two days before the nearest expiry. Running the first
 * one posts notification 3 with the expiring-coins title.
 */
package com.sollano.shortdrama.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.queued
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.run
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.more.MoreFragment
import com.sollano.shortdrama.ui.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Calendar

/** The free-coin expiry reminder: queued from the balance for expired_coin_hour (10:00) before the reward coins expire, then posted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RewardCoinExpireWorkTest {
    /**
     * The backend is stopped after each test.
     */
    @After
    fun stop() = Host.backend.stop()

    /** Job 67: after the day's check-in the wallet loads the balance; its nearest expiry gets a reminder at 10:00 before it, which is posted when run. */
    @Test
    fun reminderIsQueuedFromTheBalanceAndPosted() {
        val backend = RewardsSupport.startSignedIn()
        shadowOf(Host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = RewardsSupport.openRewards(backend).requireActivity()
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(4).tap()
        RewardsSupport.find<MoreFragment>(main)!!.requireView().findViewById<View>(R.id.layoutWallet).tap()
        Robolectric.buildActivity(WalletActivity::class.java, shadowOf(main).nextStartedActivity).setup()

        val names = listOf("remind_coin_expire_work_6", "remind_coin_expire_work_7")
        // Either work name counts; the test does not fix which one the balance leads to.
        Host.runUntil { names.any { queued(it) != null } }
        val expiry = AccountBusiness.instance.coinInfo.nearestExpiryDate!!
        // Using 29 days rather than 30 leaves slack for the time between the grant and this check:
        // 29 × 86,400,000 = 2,505,600,000 ms.
        assertTrue("reward coins expire in 30 days", expiry > System.currentTimeMillis() + 29 * 86_400_000L)
        val works = names.mapNotNull { queued(it) }
        assertTrue(works.isNotEmpty())
        for (work in works) {
            // The due time is rebuilt as now plus the initial delay, and the hour is read in the
            // default time zone that Calendar uses.
            val due = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + work.initialDelayMillis }
            assertEquals(10, due.get(Calendar.HOUR_OF_DAY))
            // A 48-hour window fits 10:00 on the day before expiry or on the expiry day itself.
            // For example, with expiry at 23:00, 10:00 the day before lies 37 hours earlier.
            assertTrue("due the day before or the day of expiry", due.timeInMillis in expiry - 2 * 86_400_000L..expiry)
        }

        run(works[0])
        val notifications = shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = shadowOf(notifications.getNotification(3)!!)
        assertEquals(Host.app.getString(R.string.your_free_coins_are_expring_soon), posted.contentTitle.toString())
    }
}
