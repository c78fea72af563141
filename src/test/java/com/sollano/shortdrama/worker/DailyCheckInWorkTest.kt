package com.sollano.shortdrama.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkInfo
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.queued
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.run
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.host.RewardsSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Clock
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The daily check-in reminder: queued by the app's start for check_in_hour, then posted from the server's check-in list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DailyCheckInWorkTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 66: the app's start queues a daily reminder at the next 9:00; run then, it reminds of today's unclaimed check-in. */
    @Test
    fun dailyReminderIsQueuedAtStartAndPosted() {
        startSignedIn()
        shadowOf(Host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val work = queued("daily_9_work")!!
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
        val due = Calendar.getInstance().apply {
            if (get(Calendar.HOUR_OF_DAY) >= 9) add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0)
        }
        assertTrue(Math.abs(due.timeInMillis - System.currentTimeMillis() - work.initialDelayMillis) < 120_000)

        run(work)
        val notifications = shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Host.runUntil { notifications.getNotification(1) != null }
        val posted = shadowOf(notifications.getNotification(1)!!)
        assertEquals(Host.app.getString(R.string.claim_your_reward_now), posted.contentTitle.toString())
    }

    /** Job 66: the day's check-in queues the streak reminder for tomorrow at streak_hour (20:00); run the next day, with that day's entry unclaimed, it posts it. */
    @Test
    fun streakReminderIsQueuedByTheCheckInAndPosted() {
        val backend = RewardsSupport.startSignedIn()
        shadowOf(Host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertNull(queued("remind_series_day"))
        RewardsSupport.openRewards(backend)
        Host.runUntil { queued("remind_series_day") != null }
        val work = queued("remind_series_day")!!
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }
        assertTrue(Math.abs(due.timeInMillis - System.currentTimeMillis() - work.initialDelayMillis) < 120_000)

        // The next day: the server's clock moves on, and the app's list was saved the day before
        // (java.util's calendar reads the host's clock, which Robolectric does not move).
        backend.store().setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(1)))
        SPUtils.getInstance().put(RewardBusiness.DAY_SAVE, Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1)
        run(work)
        val notifications = shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Host.runUntil { notifications.getNotification(2) != null }
        assertEquals(Host.app.getString(R.string.dont_break_your_streak), shadowOf(notifications.getNotification(2)!!).contentTitle.toString())
    }
}
