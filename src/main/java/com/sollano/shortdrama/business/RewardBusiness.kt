/*
 * Holds the reward task lists and single tasks in one lazily created shared instance, and totals
 * the coins still obtainable from them. Assigning listCheckIn also writes today's check-in task as
 * JSON and the current day of the year to SPUtils. rewardCoins reads whatever the callers last
 * assigned, so its total is only as current as those fields.
 */
package com.sollano.shortdrama.business

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.utils.Utilities
import java.util.Calendar

class RewardBusiness {

    /**
     * For a non-null list, every entry with isToday is written to TASK_CHECK_IN_TODAY, so if
     * several match, the last one is kept. DAY_SAVE stores the day of the year (1 to 366), which
     * repeats from year to year. Assigning null clears the field but leaves the stored values in
     * place.
     */
    var listCheckIn: ArrayList<TaskModel>? = null
        set(value) {
            if (value != null) {
                value.forEach {
                    if (it.isToday) {
                        SPUtils.getInstance().put(TASK_CHECK_IN_TODAY, GsonUtils.toJson(it))
                    }
                }
                SPUtils.getInstance().put(DAY_SAVE, Calendar.getInstance()[Calendar.DAY_OF_YEAR])
            }
            field = value
        }
    var listOneTime: ArrayList<TaskModel>? = null
    var listDaily: ArrayList<TaskModel>? = null
    var taskCheckInAds: TaskModel? = null
    var rules: String? = ""
    var taskWatchAdsUnlock: TaskModel? = null
    var taskForceWatchAdsUnlock: TaskModel? = null
    var taskGachaWatchAdsUnlock: TaskModel? = null
    var taskWatchAd: TaskModel? = null
    var isShowForceWatchAds = false

    @JvmName("setTaskWatchAdCall")
    fun setTaskWatchAd(task: TaskModel?) {
        taskWatchAd = task
    }

    /**
     * Falls back to the gacha task only when taskWatchAdsUnlock exists and isShowUnlockAds()
     * returns false; a null taskWatchAdsUnlock makes this return null.
     */
    val currentAdsUnlockTask: TaskModel?
        get() {
            return if (taskWatchAdsUnlock?.isShowUnlockAds() == false)
                taskGachaWatchAdsUnlock
            else
                taskWatchAdsUnlock
        }

    /**
     * Any task whose claimedState is 2 adds nothing. Repeatable tasks add coin times the claims
     * left, for example coin 10, maxPerDay 5 and totalClaimed 2 give 30.
     */
    val rewardCoins: Long
        get() {
            var total = 0L
            if (CollectionUtils.isNotEmpty(listCheckIn)) {
                // Only the first entry that is today's and not in claimedState 2 counts.
                val today = listCheckIn?.find { it.isToday && 2 != it.claimedState }
                today?.let { total += today.coin }
            }

            taskCheckInAds?.let {
                if (2 != taskCheckInAds?.claimedState) {
                    val reward = taskCheckInAds?.coin ?: 0
                    val diff = it.maxPerDay - it.totalClaimed
                    total += diff * reward
                }
            }

            taskWatchAd?.let {
                if (2 != taskWatchAd?.claimedState) {
                    val reward = taskWatchAd?.coin ?: 0
                    total += reward
                }
            }

            if (CollectionUtils.isNotEmpty(listOneTime)) {
                listOneTime?.forEach {
                    if (2 != it.claimedState) {
                        // A claimFlow of 2 or 3 counts the coin once; any other flow counts the
                        // claims left.
                        if (2 == it.claimFlow
                            || 3 == it.claimFlow
                        ) total += it.coin else {
                            val reward = it.coin
                            val diff = it.maxPerDay - it.totalClaimed
                            total += diff * reward
                        }
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(listDaily)) {
                listDaily?.forEach {
                    // Unlike the one-time list, daily tasks with claimFlow 4 are skipped entirely.
                    if (2 != it.claimedState && 4 != it.claimFlow) {
                        if (2 == it.claimFlow || 3 == it.claimFlow) total += it.coin else {
                            val reward = it.coin
                            val diff = it.maxPerDay - it.totalClaimed
                            total += diff * reward
                        }
                    }
                }
            }
            return total
        }

    @JvmName("getRewardCoinsCall")
    fun getRewardCoins(): Long = rewardCoins

    fun isNotificationEnable(model: TaskModel?): Boolean {
        if (model == null)
            return false
        // Only claimFlow 3 depends on the notification permission; every other flow gives false.
        return if (3 == model.claimFlow) Utilities.isNotificationGranted() else false
    }


    fun isWatchedVideo(model: TaskModel?): Boolean {
        if (model == null)
            return false
        // Only claimFlow 5 is checked, and the watched time must be strictly greater than
        // duration, so equal values give false.
        return if (5 == model.claimFlow) AccountBusiness.getInstance().timeWatchedVideo > model.duration else false
    }

    companion object {
        const val CHECK_IN_KEY = "check_in_key"
        const val DAY_SAVE = "day_save"
        const val TASK_CHECK_IN_TODAY = "task_check_in_to_day"

        val instance: RewardBusiness by lazy { RewardBusiness() }

        @JvmName("getInstanceCall")
        fun getInstance(): RewardBusiness = instance
    }

}
