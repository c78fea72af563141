/*
 * Callbacks that MaxRewardAdHelper drives. A null getPlacement makes it show without a placement
 * name.
 */
package com.sollano.shortdrama.ads

import com.applovin.mediation.MaxReward
import com.google.android.gms.ads.rewarded.RewardItem

interface RewardedAdsListener {
    fun onUserEarnedReward(reward: RewardItem)
    fun onUserEarnedReward(reward: MaxReward)
    fun onAdShow()
    fun onAdFailed()
    fun onAdClosed()
    fun onAdLoading()
    fun getPlacement(): String?
    fun getTaskCode(): String?
}
