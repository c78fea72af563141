// Stand-in for the maker's offer wall SDK entry point (com.alvarel.sdkone, not served), written
// from the app's calls in App.kt. It has no offers: init accepts any config with an app id, launch
// reports a failure, and no reward is ever granted.
package com.alvarel.sdkone.offerwall

import android.app.Activity
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener
import com.alvarel.sdkone.offerwall.models.OfferWallListener
import com.alvarel.sdkone.offerwall.models.errors.InitError

object OfferWall {
    private var config: OfferWallConfig? = null

    fun init(config: OfferWallConfig, listener: OfferWallInitListener) {
        if (config.appId.isBlank()) {
            listener.onInitFailed(InitError("The offer wall app id is empty"))
            return
        }
        this.config = config
        listener.onInitSuccess()
    }

    fun launch(activity: Activity, listener: OfferWallListener) {
        if (config == null) {
            listener.onFailed("The offer wall is not initialized")
            return
        }
        listener.onFailed("No offers available")
    }
}
