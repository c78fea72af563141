/*
 * One row of a premium screen. type picks what the row shows, and each row check also requires
 * that the matching content is present.
 */
package com.sollano.shortdrama.data.model

class PremiumModel(var type: Int) : BaseModel() {

    var packageInfo: PackageModel? = null

    var rules: String? = null

    var isSelected = false

    fun isSub(): Boolean {
        // A type-2 row with no packageInfo is not treated as a subscription.
        return type == 2 && packageInfo != null
    }

    fun isSubCoin(): Boolean {
        return type == 3 && packageInfo != null
    }

    fun isRules(): Boolean {
        return type == 4 && !rules.isNullOrEmpty()
    }

    fun isTopInfo(): Boolean {
        return type == 1
    }
}
