/*
 * Posts local reminders about today's check-in reward and schedules the background runs that post
 * them. Two schedules feed the same worker. startDailyCheckInWork queues a daily periodic run with
 * type 0, and startTimerNotifySeries queues a single run for the next day with type 1, each under
 * its own unique name. Each run reads the type from its input data and takes today's check-in
 * entry from a SharedPreferences cache written earlier that day, or else fetches the reward list;
 * it then hands the entry to showRewardReminder, which picks the texts by type. Fetched entries
 * are cached under task_check_in_to_day and day_save, so later runs that day skip the request.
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
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppExecutor
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.RewardModel
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Posts the check-in reminder for today's entry whenever its claimedState is not 2. It never
 * schedules itself again; only startTimerNotifySeries and startDailyCheckInWork queue runs.
 */
class DailyCheckInWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    /**
     * Builds and posts one notification for a check-in entry, and shows nothing unless the entry
     * is flagged isToday and its claimedState is not 2. type 1 selects the streak-warning texts
     * and any other value selects the claim-now texts, both formatted with the entry's coin as a
     * Long; each shown reminder is also reported to TrackingBusiness.
     */
    fun showRewardReminder(
        it: TaskModel,
        type: Int
    ) {
        if (it.isToday && it.claimedState != 2) {
            val now = Calendar.getInstance()
            val hourCompare = SPUtils.getInstance().getInt("hour_compare")
            val msgContent: String
            val msgTitle: String
            // type comes from the work input: 0 from the daily periodic job, 1 from the next-day
            // one-time job.
            if (type == 1) {
                msgContent = applicationContext.getString(
                    com.sollano.shortdrama.R.string.dont_break_your_streak_message,
                    it.coin.toLong()
                )
                msgTitle = applicationContext.getString(com.sollano.shortdrama.R.string.dont_break_your_streak)
            } else {
                msgTitle =
                    applicationContext.getString(com.sollano.shortdrama.R.string.claim_your_reward_now)
                msgContent = applicationContext.getString(
                    com.sollano.shortdrama.R.string.claim_your_reward_now_message,
                    it.coin.toLong()
                )
            }
            // This JSON only goes to tracking below and is not put on the notification intent; if
            // building it throws, the initial value is what gets tracked.
            var data = ""
            try {
                data = JSONObject().apply {
                    put("channelId", "local_push_channel")
                    put("title", msgTitle)
                    put("desc", msgContent)
                    put("deepLink", DeepLinkHelper.deepLinkReward)
                    put("srcClass", "DailyCheckInWork")
                }.toString()
            } catch (let: Exception) {
                let.printStackTrace()
            }
            // Tapping opens MainActivity as an ACTION_VIEW of the reward deep link, tagged as
            // coming from a local push.
            val intent = Intent(applicationContext, MainActivity::class.java).also {
                it.action = Intent.ACTION_VIEW
                it.data = DeepLinkHelper.buildDeeplink("reward")
                it.putExtra(
                    Constants.KEY_SOURCE_PUSH,
                    Constants.PUSH_NOTIFICATION.Local.source
                )
            }
            val flag = PendingIntent.FLAG_IMMUTABLE
            // Request code 1 keeps this PendingIntent apart from the coin-expiry one, which uses
            // 2; a mutability flag is required when targeting Android 12 and later.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                applicationContext, 1, intent, flag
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
            // Channels exist only from Android 8; creating a channel whose id already exists does
            // not add a second one, so this can run on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "local_push_channel",
                    Constants.LOCAL_PUSH_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = Constants.LOCAL_PUSH_CHANNEL_DESCRIPTION
                notificationManager.createNotificationChannel(channel)
            }
            // Id type + 1 gives 1 for the daily claim reminder and 2 for the streak reminder, so
            // each replaces only its own earlier notification; the coin-expiry worker uses 3.
            notificationManager.notify(type + 1, builder.build())
            TrackingBusiness.getInstance().trackShowPushNotification(
                null,
                data,
                Constants.PUSH_NOTIFICATION.Local
            )
        }
    }

    /**
     * Returns success on every path, including logged-out users and missing permission, so
     * WorkManager never retries a run; the periodic job simply fires again the next day.
     */
    override fun doWork(): Result {
        Log.d("DailyCheckInWork run")
        if (!AccountBusiness.getInstance().isLogin) {
            return Result.success()
        }
        // On Android 13 and later, posting needs the POST_NOTIFICATIONS runtime permission;
        // without it the run ends quietly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return Result.success()
        }
        Log.d("DailyCheckInWork pass")
        // A missing type defaults to 0, the claim-now variant.
        val dayInput = inputData.getInt("type", 0)
        val dayNow = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // day_save holds the day of year on which the cache was written, and only a match with
        // today lets the stored entry stand in for a request. Example: cache written on day 120
        // and a run on day 121 give a mismatch, so the list is fetched again.
        if (SPUtils.getInstance().getInt("day_save") == dayNow) {
            val dataSave = SPUtils.getInstance().getString("task_check_in_to_day")
            Log.d("DailyCheckInWork data = $dataSave")
            // An empty cache falls through to the network request; a non-empty one ends the run
            // here even if it cannot be parsed or is already claimed.
            if (!TextUtils.isEmpty(dataSave)) {
                GsonUtils.fromJson(dataSave, TaskModel::class.java)?.let {
                    if (it.claimedState != 2) {
                        showRewardReminder(it, dayInput)
                    }
                }
                return Result.success()
            }
        }
        // The listener looks for the entry flagged isToday, reminds if it is unclaimed and caches
        // it with today's day of year; the failure, no-info and no-network cases do nothing, so
        // that run shows no reminder.
        val apiListener: CallbackApiListener<RewardModel> =
            object : CallbackApiListener<RewardModel> {
                override fun onLoading() {}
                override fun onLoadedSuccess(response: RewardModel) {
                    response.run {
                        listCheckIn?.forEach {
                            if (it.isToday) {
                                if (it.claimedState != 2) {
                                    showRewardReminder(it, dayInput)
                                }
                                SPUtils.getInstance()
                                    .put("task_check_in_to_day", GsonUtils.toJson(it))
                                SPUtils.getInstance()
                                    .put("day_save", Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                            }
                        }
                    }
                }

                override fun onLoadedFailure(error: CommonException) {}
                override fun onLoadedNoInfo() {}
                override fun onLoadedNoNetwork() {}
            }
        // doWork returns success right after this call; any reminder comes from the listener, not
        // from the returned Result.
        RetrofitInstance.getListRewards(apiListener, null)
        return Result.success()
    }

    companion object {
        /**
         * Runs on the main executor: it cancels a pending streak reminder and then queues a fresh
         * one, so each call moves the streak reminder to the next day's streak_hour.
         */
        fun checkStartDailyWork() {
            AppExecutor.mainExecutor.execute {
                cancelSeriesDayWork()
                startTimerNotifySeries()
            }
        }

        /**
         * Queues the daily claim reminder (type 0) at check_in_hour, from the next such hour on.
         */
        fun startDailyCheckInWork() {
            val c = Calendar.getInstance()
            // check_in_hour is read from Remote Config as an hour of day. Example: at 14:30 with
            // value 9, 14 >= 9 moves the date to tomorrow and the run is set for 09:00, an initial
            // delay of about 18.5 hours; at 07:30 it targets 09:00 today, about 1.5 hours away.
            val configHour = FirebaseRemoteConfig.getInstance().getLong("check_in_hour").toInt()
            // 1. Берём текущее время
            c.timeInMillis = System.currentTimeMillis()

            // 2. Если текущий час >= configHour, сдвиг на завтра
            val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
            if (hourOfDay >= configHour) {
                c.add(Calendar.DAY_OF_YEAR, 1)
            }

            // 3. Устанавливаем час из конфига
            c.set(Calendar.HOUR_OF_DAY, configHour)
            c.set(Calendar.MINUTE, 0)

            val initialDelay = c.timeInMillis - System.currentTimeMillis()

            val input = Data.Builder()
                .putInt("type", 0)
                .build()
            // Repeats once a day after the first run; NOT_REQUIRED lets a run start while offline
            // as well.
            val saveRequest =
                PeriodicWorkRequest.Builder(DailyCheckInWork::class.java, 1L, TimeUnit.DAYS)
                    .setInputData(input)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                            .build()
                    )
                    .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                    .build()
            // REPLACE cancels work already enqueued under this unique name, so calling this
            // again reschedules the job instead of adding a second one.
            WorkManager.getInstance(App.instance)
                .enqueueUniquePeriodicWork(
                    "daily_9_work",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    saveRequest
                )
        }

        /**
         * Uses the same unique name as startTimerNotifySeries, so it removes that pending one-time
         * reminder.
         */
        fun cancelSeriesDayWork() {
            WorkManager.getInstance(App.getInstance()).cancelUniqueWork("remind_series_day")
        }

        fun startTimerNotifySeries() {
            val calendar = Calendar.getInstance()
            val hourNotifyOnDay = FirebaseRemoteConfig.getInstance().getLong("streak_hour").toInt()
            calendar.timeInMillis = System.currentTimeMillis()
            // Always targets tomorrow, never today. Example: at 20:15 with streak_hour 19, the run
            // is set for 19:00 the next day, a delay of 22 h 45 min.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            calendar.set(Calendar.HOUR_OF_DAY, hourNotifyOnDay)
            calendar.set(Calendar.MINUTE, 0)
            val delayTime = calendar.timeInMillis - System.currentTimeMillis()
            val dataInput =
                Data.Builder().putInt("type", 1)
                    .build()
            // A one-time request: once it has run, nothing is queued again until
            // startTimerNotifySeries or checkStartDailyWork is called.
            val remindWork = OneTimeWorkRequest
                .Builder(DailyCheckInWork::class.java)
                .setInitialDelay(delayTime, TimeUnit.MILLISECONDS)
                .setInputData(dataInput)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
                .build()
            // REPLACE drops any streak reminder still waiting under this name, so at most one
            // stays queued.
            WorkManager.getInstance(App.getInstance())
                .enqueueUniqueWork(
                    "remind_series_day",
                    ExistingWorkPolicy.REPLACE,
                    remindWork
                )
        }
    }
}
