package com.sollano.shortdrama.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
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

/** The free-coin expiry reminder: queued for expired_coin_hour (10:00) of the expiry day, then posted. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RewardCoinExpireWorkTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 67: coins expiring at 15:30 in two days get a reminder at 10:00 that day, before they expire. */
    @Test
    fun reminderIsQueuedBeforeTheCoinsExpireAndPosted() {
        startSignedIn()
        shadowOf(Host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val expiry = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 2); set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 30)
        }
        RewardCoinExpireWork.startCheckSchedule(expiry.timeInMillis)
        Host.runUntil(Duration.ofMillis(500)) { false }

        val works = WorkManager.getInstance(Host.app).getWorkInfosForUniqueWork("remind_coin_expire_work_7").get()
        assertEquals(1, works.size)
        val due = (expiry.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }
        assertTrue(Math.abs(due.timeInMillis - System.currentTimeMillis() - works[0].initialDelayMillis) < 120_000)

        RewardCoinExpireWork(Host.app, workerParams(Data.EMPTY)).doWork()
        val notifications = shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = shadowOf(notifications.getNotification(3)!!)
        assertEquals(Host.app.getString(R.string.your_free_coins_are_expring_soon), posted.contentTitle.toString())
    }
}
