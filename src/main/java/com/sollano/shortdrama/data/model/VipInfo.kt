/*
 * Describes a purchasable or owned product as Gson reads it, with its coin amounts and price. The
 * coin getters turn a null into 0 on read, so convert2Package and the coin totals can unwrap them
 * with !! without throwing. productType picks the kind of product: 1 is in-app, 2 is sub, 3 is sub
 * coin and 4 is sub gacha, as the properties at the end test.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class VipInfo : BaseModel() {
    @SerializedName("user_id")
    var userId: String? = ""

    @SerializedName("product_id")
    var productId: String? = ""
        get() {
            // Gson can set the field to null by reflection despite the default; the getter writes
            // an empty string back, so later reads see it too.
            if (field == null) field = ""
            return field
        }

    @SerializedName("register_date")
    var registerDate: Long? = 0L

    @SerializedName("renewal_date")
    var renewalDate: Long? = 0L

    @SerializedName("expired_date")
    var expiredDate: Long? = 0L

    @SerializedName("product_name")
    var productName: String? = ""

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("product_type")
    var productType: Int = 0

    @SerializedName("package_type")
    var packageType: String? = ""

    @SerializedName("coin")
    var coin: Long? = 0L
        get() {
            if (field == null) field = 0L
            return field
        }

    @SerializedName("coin_bonus")
    var coinBonus: Long? = 0L
        get() {
            if (field == null) field = 0L
            return field
        }

    @SerializedName("coin_first_purchase")
    var coinFirstPurchase: Long? = 0L
        get() {
            if (field == null) field = 0L
            return field
        }

    @SerializedName("coin_bonus_daily")
    var coinBonusDaily: Long? = 0L
        get() {
            if (field == null) field = 0L
            return field
        }

    @SerializedName("coin_bonus_checkin")
    var coinBonusCheckIn: Long? = 0L
        get() {
            if (field == null) field = 0L
            return field
        }

    @SerializedName("coin_event")
    var coinBonusEvent: Long? = 0L
        get() {
            if (field == null) field = 0L
            return field
        }

    @SerializedName("coin_bonus_instantly")
    var coinBonusInstantly: Long? = 0L
        get() {
            if (field == null) field = 0L
            return field
        }

    @SerializedName("price")
    var price: Double? = 0.0

    @SerializedName("currency")
    var currency: String? = ""

    @SerializedName("description_bonus")
    var descriptionBonus: String? = ""

    /**
     * Copies the product fields into a new PackageModel; coinFirstPurchase, userId and the dates
     * are not carried over, and a null price becomes 0.0.
     */
    fun convert2Package(): PackageModel {
        val packageModel = PackageModel()
        packageModel.productId = productId
        packageModel.productName = productName
        packageModel.productType = productType
        packageModel.packageType = packageType
        packageModel.coin = coin!!.toLong()
        packageModel.coinBonus = coinBonus!!.toLong()
        packageModel.coinBonusDaily = coinBonusDaily!!.toLong()
        packageModel.coinBonusCheckin = coinBonusCheckIn!!.toLong()
        packageModel.coinBonusEvent = coinBonusEvent!!.toLong()
        packageModel.coinBonusInstantly = coinBonusInstantly!!.toLong()
        packageModel.price = price ?: 0.0
        packageModel.currency = currency
        packageModel.description = description
        packageModel.descriptionBonus = descriptionBonus
        return packageModel
    }

    /**
     * An event bonus replaces the regular bonus: coin 100, coinBonus 20 and coinBonusEvent 50 give
     * 150, while coinBonusEvent 0 gives 120.
     */
    fun getTotalCoinInApp(): Long {
        val total: Long
        var bonus = 0L
        if (coinBonusEvent!! > 0L) {
            total = coin!!
            bonus = coinBonusEvent!!
        } else {
            total = coin!!
            bonus = coinBonus!!
        }
        return total + bonus
    }

    val totalSubCoin: Long
        get() {
            val total: Long
            var bonus = 0L
            // With an instant bonus the total is coin + daily + instant, e.g. 100 + 10 + 30 = 140;
            // otherwise it is coin + coinBonus + daily, e.g. 100 + 20 + 10 = 130.
            if (coinBonusInstantly!! > 0L) {
                total = coin!! + coinBonusDaily!!
                bonus = coinBonusInstantly!!
            } else {
                total = coin!! + coinBonus!!
                bonus = coinBonusDaily!!
            }
            return total + bonus
        }

    val isSub: Boolean
        get() = (2 == productType)

    val isSubGacha: Boolean
        get() = (4 == productType)

    val isSubCoin: Boolean
        get() = (3 == productType)
    // Also called in function form.
    @JvmName("isSubOf") fun isSub(): Boolean = isSub
    @JvmName("isSubCoinOf") fun isSubCoin(): Boolean = isSubCoin

    val isInApp: Boolean
        get() = (1 == productType)
}
