/*
 * Holds a user's coin wallet and subscription state mapped from JSON keys. It exposes the raw 0/1
 * flags as booleans and the subscription lists in VipInfo form. listSubs falls back to the single
 * vipInfo, while vipGachaInfo picks one gacha entry and converts it through Utilities.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName
import com.sollano.shortdrama.utils.Utilities

class BalanceModel : BaseModel() {
    @SerializedName("can_show_ads")
    var canShowAds: Int = 0

    @SerializedName("coin_bonus")
    var coinBonus: Long = 0

    @SerializedName("coin_main")
    var coinMain: Long = 0

    @SerializedName("coin_reward")
    var coinReward: Long = 0

    @SerializedName("coin_total")
    var coinTotal: Long = 0

    @SerializedName("vip_info")
    var vipInfo: VipInfo? = null
    // The profile badge reads the main subscription as top_sub.
    val top_sub: VipInfo? get() = vipInfo

    @SerializedName("user_id")
    var userId: String? = ""

    @SerializedName("nearest_expiry_date")
    var nearestExpiryDate: Long? = 0

    @SerializedName("is_no_ads")
    var isNoAds: Int? = 0

    @SerializedName("is_sub")
    var isSub: Int? = 0

    // Falls back to a single-entry list built from vipInfo when no list was sent
    @SerializedName("list_sub")
    var listSubs: ArrayList<VipInfo>? = null
        get() {
            // The fallback list is built fresh on each read while the field is null, so items
            // added to it are not kept.
            if (vipInfo != null && field == null) {
                return ArrayList<VipInfo>().apply {
                    add(vipInfo!!)
                }
            } else {
                return field
            }
        }


    @SerializedName("list_sub_gacha")
    var listSubsGacha: ArrayList<SubGachaInfo>? = null

    val totalCoinBonus: Long
        get() {
            // Main coins are left out: coinBonus 5 plus coinReward 3 gives 8, whatever coinMain
            // holds.
            return coinBonus + coinReward
        }

    // The gacha subscription with the latest expiry date, as a VipInfo list
    val vipGachaInfo: ArrayList<VipInfo>?
        get() {
            return try {
                // A null expiredDate counts as 0. An empty or null list, or any thrown exception,
                // gives null.
                val info = listSubsGacha?.maxByOrNull { it.expiredDate ?: 0L }
                if (info != null) {
                    arrayListOf(
                        with(Utilities) { info.toSubInfo() }
                    )
                } else {
                    null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

    val isCanShowAd: Boolean
        get() {
            // Only the exact value 1 counts as true here and in isNoAds and isSub, so 0, 2 or a
            // null flag all give false.
            return 1 == canShowAds
        }

    fun isNoAds(): Boolean {
        return 1 == isNoAds
    }

    fun isSub(): Boolean {
        return 1 == isSub
    }
}
