// Stand-in for the maker's offer wall callback (com.alvarel.sdkone, not served), as App.kt
// implements it.
package com.alvarel.sdkone.offerwall.models

interface OfferWallListener {
    fun onOfferWallShowed()

    fun onOfferWallClosed()

    fun onRewardClaimed(reward: Reward)

    fun onFailed(errorMsg: String)
}
