/*
 * Maps one reward task from JSON, adds local flags, and derives two values: the day's coin ceiling
 * and whether the ad-unlock option shows. Several members exist both as a function and as a
 * property whose JVM name is changed with JvmName, so both names can sit side by side without
 * clashing JVM signatures.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName
import com.sollano.shortdrama.business.ConfigBusiness

class TaskModel : BaseModel() {

    @SerializedName("task_type")
    var taskType = 0

    @SerializedName("task_code")
    var taskCode: String? = ""

    @SerializedName("task_name")
    var taskName: String? = ""

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("max_per_day")
    var maxPerDay = 0

    @SerializedName("link_url")
    var linkUrl: String? = ""

    @SerializedName("icon")
    var icon: String? = ""

    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("coin")
    var coin: Long = 0

    @SerializedName("claim_flow")
    var claimFlow = 0

    @SerializedName("is_today")
    var isToday = false

    @SerializedName("is_claimed")
    var claimedState = 0

    @SerializedName("total_claimed")
    var totalClaimed = 0

    // The reward list hides market-app tasks and, unless check-in products are shown, tasks
    // with enableShow 3.
    @SerializedName("app")
    var app: String? = ""

    @SerializedName("enable_show")
    var enableShow = 0

    /**
     * This and the two flags below have no SerializedName, so Gson can fill them only from keys
     * spelled like the field names.
     */
    var isCompletedTask = false

    var isDisable = false

    var isCheckIn = false
    // The check-in flag is also written as checkIn and through setCheckIn.
    var checkIn: Boolean
        get() = isCheckIn
        /**
         * Renamed because the default setter name setCheckIn would clash with the function below
         * and with isCheckIn's own setter.
         */
        @JvmName("putCheckInValue") set(value) { isCheckIn = value }
    @JvmName("putCheckIn") fun setCheckIn(value: Boolean) { isCheckIn = value }
    @JvmName("isTodayOf") fun isToday(): Boolean = isToday
    val totalCoinMax: Long @JvmName("totalCoinMaxValue") get() = getTotalCoinMax()
    val isShowUnlockAds: Boolean @JvmName("isShowUnlockAdsValue") get() = isShowUnlockAds()

    fun getTotalCoinMax(): Long {
        // A Long times an Int gives a Long; for example, coin 20 and maxPerDay 5 give 100.
        return coin * maxPerDay
    }

    fun isShowUnlockAds(): Boolean{
        if(!ConfigBusiness.getInstance().isEnableAd){
            return false
        }
        // With ads enabled, maxPerDay 3 and totalClaimed 2 give true, totalClaimed 3 gives false,
        // and maxPerDay 0 always gives false.
        return maxPerDay > 0 && totalClaimed < maxPerDay
    }

    fun setIsCompletedTask(isCompletedTask: Boolean) {
        this.isCompletedTask = isCompletedTask
    }

}
