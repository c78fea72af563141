/*
 * Describes a purchasable product: price data, coin amounts and a productType code. The codes 1 to
 * 4 mean in-app, subscription, coin subscription and no-ads, as read by the is* checks.
 * initProductType can derive codes 1 and 2 from the product id. getPaymentType turns the code into
 * the strings "subs" or "inapp". The total functions add up coins, and a positive special bonus
 * takes the place of the regular bonus.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class PackageModel : BaseModel() {

    /**
     * Gson writes the field directly, so a null may be stored. This getter turns that null into ""
     * on first read, so reads never return null.
     */
    @SerializedName("product_id")
    var productId: String? = ""
        get() {
            if (field == null)
                field = ""

            return field
        }

    @SerializedName("product_name")
    var productName: String? = ""

    @SerializedName("currency")
    var currency: String? = ""

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("description_bonus")
    var descriptionBonus: String? = ""

    @SerializedName("charge_info")
    var chargeInfo: String? = ""

    @SerializedName("package_type")
    var packageType: String? = ""

    @SerializedName("product_type")
    var productType: Int = 0

    // coin
    @SerializedName("coin")
    var coin: Long = 0

    @SerializedName("coin_bonus")
    var coinBonus: Long = 0

    @SerializedName("coin_bonus_instantly")
    var coinBonusInstantly: Long = 0

    @SerializedName("coin_bonus_checkin")
    var coinBonusCheckin: Long = 0

    @SerializedName("coin_bonus_daily")
    var coinBonusDaily: Long = 0

    @SerializedName("product_id_original")
    var productIdOriginal: String? = ""

    @SerializedName("price_discount")
    var priceDiscount: Double = -1.0

    @SerializedName("coin_event")
    var coinBonusEvent: Long = 0

    @SerializedName("coin_first_purchase")
    var coinFirstPurchase: Long = 0

    var priceText: String? = ""
    var priceDiscountText: String? = ""

    // free field
    var isSelected = false
    /**
     * isSelected already generates a JVM setter named setSelected, so this function is renamed.
     */
    @JvmName("putSelected") fun setSelected(value: Boolean) { isSelected = value }

    // Callers read these in property form as well as through the functions below.
    val totalCoinInApp: Long @JvmName("totalCoinInAppValue") get() = getTotalCoinInApp()
    val totalSubCoin: Long @JvmName("totalSubCoinValue") get() = getTotalSubCoin()
    val isInApp: Boolean @JvmName("isInAppValue") get() = isInApp()
    val isSubCoin: Boolean @JvmName("isSubCoinValue") get() = isSubCoin()
    val isSub: Boolean @JvmName("isSubValue") get() = isSub()
    val isPackageNoAds: Boolean @JvmName("isPackageNoAdsValue") get() = isPackageNoAds()
    var isCompletedTask = false

    /**
     * A null item leaves this object unchanged. chargeInfo, coinFirstPurchase, isSelected and
     * isCompletedTask are not copied.
     */
    fun copy(item: PackageModel?) {
        if (item == null) return

        productId = item.productId
        productName = item.productName
        currency = item.currency
        price = item.price
        description = item.description
        descriptionBonus = item.descriptionBonus
        packageType = item.packageType
        productType = item.productType
        coin = item.coin
        coinBonus = item.coinBonus
        coinBonusInstantly = item.coinBonusInstantly
        coinBonusDaily = item.coinBonusDaily
        coinBonusCheckin = item.coinBonusCheckin
        productIdOriginal = item.productIdOriginal
        priceDiscount = item.priceDiscount
        coinBonusEvent = item.coinBonusEvent
        priceText = item.priceText
        priceDiscountText = item.priceDiscountText

    }

    /**
     * The ".inapp." check runs first, so an id containing both markers becomes 1. An id with
     * neither marker, or an empty id, leaves productType as it was. Codes 3 and 4 are never set
     * here.
     */
    fun initProductType() {
        val productId = productId
        if (!productId.isNullOrEmpty()) {
            if (productId.contains(".inapp.")) {
                productType = 1
            } else if (productId.contains(".sub.")) {
                productType = 2
            }
        }
    }

    fun getPaymentType(): String {
        // Codes 2 and 3 give "subs". Every other code, including 0, 1 and 4, gives "inapp".
        return if (productType == 2 || productType == 3) "subs" else "inapp"
    }

    fun getTotalCoinInApp(): Long {
        // For example, coin 100, coinBonus 20 and coinBonusEvent 50 give 150. With coinBonusEvent
        // 0 the result is 120.
        return if (coinBonusEvent > 0) {
            coin + coinBonusEvent
        } else {
            coin + coinBonus
        }
    }

    fun getCoinBonusInApp(): Long {
        // This picks the bonus the same way as getTotalCoinInApp, so coin plus this value equals
        // that total.
        return if (coinBonusEvent > 0) {
            coinBonusEvent
        } else {
            coinBonus
        }
    }

    fun getTotalSubCoin(): Long {
        // The daily bonus is always added. For example, coin 100, coinBonusInstantly 30 and
        // coinBonusDaily 10 give 140. With coinBonusInstantly 0 and coinBonus 20 the result is
        // 130.
        return if (coinBonusInstantly > 0) {
            coin + coinBonusInstantly + coinBonusDaily
        } else {
            coin + coinBonus + coinBonusDaily
        }
    }

    fun isInApp(): Boolean {
        return productType == 1
    }

    fun isSubCoin(): Boolean {
        return productType == 3
    }

    fun isSub(): Boolean {
        return productType == 2
    }

    fun isPackageNoAds(): Boolean {
        return productType == 4
    }

    fun setIsCompletedTask(result: Boolean) {
        this.isCompletedTask = result
    }
}
