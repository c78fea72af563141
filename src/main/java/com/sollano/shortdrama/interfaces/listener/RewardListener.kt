/*
 * Callbacks for reward actions: top-up, watching and claiming reward ads, info, check-in,
 * notification switching, and per-task reward claims with list position and task.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.TaskModel

interface RewardListener {
    fun onClaimTopUp()
    fun onWatchRewardAds()
    fun onClaimRewardAds()
    fun onInfoClick()
    fun onCheckInClick(position: Int, model: TaskModel?)
    fun onSwitchNotifyClick(position: Int)
    fun onRewardClick(position: Int, model: TaskModel?)
}
