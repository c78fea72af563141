package com.sollano.shortdrama.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.workerParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.Calendar

/** The daily check-in reminder: scheduled for tomorrow at streak_hour, then posted from the server's check-in list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DailyCheckInWorkTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 66: the streak reminder is queued for tomorrow 20:00 and, run then, reminds of today's unclaimed check-in. */
    @Test
    fun streakReminderIsScheduledAndPosted() {
        startSignedIn()
        shadowOf(Host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        DailyCheckInWork.checkStartDailyWork()
        Host.runUntil(Duration.ofMillis(500)) { false }

        val work = WorkManager.getInstance(Host.app).getWorkInfosForUniqueWork("remind_series_day").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }
        assertTrue(Math.abs(due.timeInMillis - System.currentTimeMillis() - work.initialDelayMillis) < 120_000)

        val worker = DailyCheckInWork(Host.app, workerParams(Data.Builder().putInt("type", 1).build()))
        worker.doWork()
        val notifications = shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Host.runUntil { notifications.getNotification(2) != null }
        val posted = shadowOf(notifications.getNotification(2)!!)
        assertEquals(Host.app.getString(R.string.dont_break_your_streak), posted.contentTitle.toString())
    }
}
