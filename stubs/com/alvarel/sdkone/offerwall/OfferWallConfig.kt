// Stand-in for the maker's offer wall configuration (com.alvarel.sdkone, not served): the builder
// calls App.kt makes.
package com.alvarel.sdkone.offerwall

import android.content.Context

class OfferWallConfig private constructor(
    val appId: String,
    val uniqueId: String?,
    val sandboxEnabled: Boolean,
) {
    class Builder(context: Context, private val appId: String) {
        private var uniqueId: String? = null
        private var sandboxEnabled = false

        fun setUniqueId(uniqueId: String?) = apply { this.uniqueId = uniqueId }

        fun setSandboxEnabled(sandboxEnabled: Boolean) = apply { this.sandboxEnabled = sandboxEnabled }

        fun build() = OfferWallConfig(appId, uniqueId, sandboxEnabled)
    }
}
