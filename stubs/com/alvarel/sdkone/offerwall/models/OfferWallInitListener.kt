// Stand-in for the maker's offer wall init callback (com.alvarel.sdkone, not served), as App.kt
// implements it.
package com.alvarel.sdkone.offerwall.models

import com.alvarel.sdkone.offerwall.models.errors.InitError

interface OfferWallInitListener {
    fun onInitSuccess()

    fun onInitFailed(initError: InitError)
}
