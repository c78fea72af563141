/*
 * Warns the user that free coins are about to expire, and plans when that warning fires.
 * startCheckSchedule turns an expiry time into up to two one-time runs of this worker, one on the
 * day before expiry and one on the expiry day. Both fire at the expired_coin_hour from Remote
 * Config. The expiry is recorded in SharedPreferences under TIME_EXPIRE_NOTIFY_KEY so repeat calls
 * can be skipped. doWork then posts a fixed notification that uses no input data and no account
 * state.
 */
package com.sollano.shortdrama.worker

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.utils.Constants
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class RewardCoinExpireWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    /**
     * Returns success on every path, so a run is never retried; on Android 13 and later, nothing
     * is shown without POST_NOTIFICATIONS.
     */
    override fun doWork(): Result {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return Result.success()
        }
        val msgTitle =
            applicationContext.getString(com.sollano.shortdrama.R.string.your_free_coins_are_expring_soon)
        val msgContent =
            applicationContext.getString(com.sollano.shortdrama.R.string.your_free_coins_are_expring_soon_des)
        // This JSON goes to tracking and, unlike the check-in reminder's, also onto the intent
        // under KEY_DATA_PUSH for MainActivity to read.
        var data = ""
        try {
            data = JSONObject().apply {
                put("channelId", "local_push_channel")
                put("title", msgTitle)
                put("desc", msgContent)
                put("srcClass", "RewardCoinExpireWork")
            }.toString()
        } catch (let: Exception) {
            let.printStackTrace()
        }
        val intent = Intent(applicationContext, MainActivity::class.java).also {
            it.putExtra(Constants.KEY_SOURCE_PUSH, Constants.PUSH_NOTIFICATION.Local.source)
            it.putExtra(Constants.KEY_DATA_PUSH, data)
        }
        val flag = PendingIntent.FLAG_IMMUTABLE

        // Request code 2 keeps this PendingIntent apart from the check-in one, which uses 1.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext, 2, intent, flag
        )
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder =
            NotificationCompat.Builder(applicationContext, "local_push_channel")
                .setSmallIcon(com.sollano.shortdrama.R.mipmap.ic_launcher)
                .setContentTitle(msgTitle)
                .setContentText(msgContent)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "local_push_channel",
                Constants.LOCAL_PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = Constants.LOCAL_PUSH_CHANNEL_DESCRIPTION
            notificationManager.createNotificationChannel(channel)
        }
        // With the fixed id 3, a newer expiry warning replaces an older one still showing, and the
        // check-in reminders with ids 1 and 2 are left alone.
        notificationManager.notify(3, builder.build())
        TrackingBusiness.getInstance().trackShowPushNotification(
            null,
            data,
            Constants.PUSH_NOTIFICATION.Local
        )
        return Result.success()
    }

    companion object {
        const val TIME_EXPIRE_NOTIFY_KEY = "time_expire_set_pushed"
        /**
         * timeExpire is in epoch milliseconds; an expiry already past schedules nothing.
         */
        fun startCheckSchedule(timeExpire: Long, isCheckNew: Boolean = true) {
            if (timeExpire < System.currentTimeMillis()) return
            val hourExpireNotifyFB = FirebaseRemoteConfig.getInstance().getLong("expired_coin_hour")
                .toInt()
            val timeExpirePushedLast = SPUtils.getInstance().getLong(TIME_EXPIRE_NOTIFY_KEY)
            // With isCheckNew, an expiry equal to the last one recorded counts as already
            // scheduled and is skipped. A different expiry first cancels both pending reminders,
            // so a moved expiry leaves no stale warning. With isCheckNew false, both checks are
            // bypassed and only the REPLACE policy below decides what stays queued.
            if (isCheckNew && timeExpirePushedLast == timeExpire) return
            if (isCheckNew && timeExpirePushedLast > 0) {
                WorkManager.getInstance(App.getInstance())
                    .cancelUniqueWork("remind_coin_expire_work_6")
                WorkManager.getInstance(App.getInstance())
                    .cancelUniqueWork("remind_coin_expire_work_7")
            }
            val calendar = Calendar.getInstance()
            // The year keeps a January expiry after a December day.
            val dayNow = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
            val hourNow = calendar.get(Calendar.HOUR_OF_DAY)
            calendar.timeInMillis = timeExpire
            // Example: now on day 365 of year Y gives Y*1000+365, and an expiry on day 1 of year
            // Y+1 gives (Y+1)*1000+1; the difference of 636 is at least 1, so the day-before
            // reminder applies.
            val dayExpire = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
            val hourExpire = calendar.get(Calendar.HOUR_OF_DAY)
            if (dayExpire - dayNow >= 1) {
                // notify trước 1 ngày
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                calendar[Calendar.HOUR_OF_DAY] = hourExpireNotifyFB
                calendar[Calendar.MINUTE] = 0
                // Example: an expiry on day D at 15:30 with expired_coin_hour 10 targets day D-1
                // at 10:00.
                val delayTime = calendar.timeInMillis - System.currentTimeMillis()
                if (hourNow <= hourExpireNotifyFB || delayTime > 0) {
                    val coinExpireWork = OneTimeWorkRequest.Builder(RewardCoinExpireWork::class.java)
                        .setInitialDelay(delayTime, TimeUnit.MILLISECONDS)
                        .setConstraints(
                            Constraints.Builder()
                                .build()
                        ).build()
                    WorkManager.getInstance(App.getInstance()).enqueueUniqueWork(
                        "remind_coin_expire_work_6", ExistingWorkPolicy.REPLACE, coinExpireWork
                    )
                }
            }
            // The expiry-day reminder is queued only when the expiry hour is at or after the
            // configured hour. Example: an expiry at 15:30 with hour 10 gives a reminder at 10:00
            // that day, while an expiry at 08:00 gives none.
            if (hourExpire >= hourExpireNotifyFB) {
                // notify trong ngày.
                calendar.timeInMillis = timeExpire
                // The calendar was reset to timeExpire just above because the day-before branch
                // may have moved it back one day.
                calendar[Calendar.HOUR_OF_DAY] = hourExpireNotifyFB
                calendar[Calendar.MINUTE] = 0
                val delayTime = calendar.timeInMillis - System.currentTimeMillis()
                val coinExpireWork = OneTimeWorkRequest.Builder(RewardCoinExpireWork::class.java)
                    .setInitialDelay(delayTime, TimeUnit.MILLISECONDS)
                    .addTag("")
                    .setConstraints(
                        Constraints.Builder()
                            .build()
                    ).build()
                // Separate unique names let the day-before and expiry-day reminders be pending
                // together, and REPLACE keeps one of each.
                WorkManager.getInstance(App.getInstance()).enqueueUniqueWork(
                    "remind_coin_expire_work_7", ExistingWorkPolicy.REPLACE, coinExpireWork
                )
            }
            // Recorded even when neither branch queued work, so a repeat call with the same expiry
            // and isCheckNew returns early.
            SPUtils.getInstance().put(TIME_EXPIRE_NOTIFY_KEY, timeExpire)
        }
    }
}
