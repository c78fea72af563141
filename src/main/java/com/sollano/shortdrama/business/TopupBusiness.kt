/*
 * Keeps the store's product data and several offer countdowns in one lazily created shared
 * instance. handleResponseListProduct takes a product result and moves subscription discounts that
 * the user has skipped often enough into listSub. It then stores the result as currentProductData
 * and decides whether the home discount dialog should show, posting a sticky event when it should.
 * Each initTime method keeps a countdown in SPUtils, takes off the time elapsed since its last
 * call, and refills the countdown from ConfigBusiness when under a second remains. setSkipDiscount
 * and isSkipDiscount share a per-user, per-product skip counter.
 */
package com.sollano.shortdrama.business

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.interfaces.eventBus.ShowDiscountHomeEvent
import org.greenrobot.eventbus.EventBus
import java.util.HashSet

class TopupBusiness {
    /**
     * Countdowns are in milliseconds, since they are reduced by differences of
     * System.currentTimeMillis().
     */
    var timeBestOffer = 0L
    var timeLimitedOffer = 0L
    var timeLimitedOfferInApp = 0L
    var timeLimitedOfferSub = 0L
    var timeLimitedOfferSubCoin = 0L
    var isShowPopupLimitedOfferSubUnlockPlayer = false
    var isShowPopupLimitedOfferSubStore = false
    var isShowPopupLimitedOfferSubPremium = false
    var isShowPopupClaimReward = false
    var currentProductData: TopupModel? = null
    var isBilling = false

    // Other names the screens use for the flags above.
    var showPopupLimitedOfferSubUnlockPlayer: Boolean
        get() = isShowPopupLimitedOfferSubUnlockPlayer
        @JvmName("setShowPopupLimitedOfferSubUnlockPlayerAlias") set(value) { isShowPopupLimitedOfferSubUnlockPlayer = value }
    var showPopupLimitedOfferSubStore: Boolean
        get() = isShowPopupLimitedOfferSubStore
        @JvmName("setShowPopupLimitedOfferSubStoreAlias") set(value) { isShowPopupLimitedOfferSubStore = value }
    var showPopupLimitedOfferSubPremium: Boolean
        get() = isShowPopupLimitedOfferSubPremium
        @JvmName("setShowPopupLimitedOfferSubPremiumAlias") set(value) { isShowPopupLimitedOfferSubPremium = value }
    var showPopupClaimReward: Boolean
        get() = isShowPopupClaimReward
        @JvmName("setShowPopupClaimRewardAlias") set(value) { isShowPopupClaimReward = value }
    var billing: Boolean
        get() = isBilling
        @JvmName("setBillingAlias") set(value) { isBilling = value }

    /**
     * The JvmName renames keep these functions and the property setters from sharing one JVM
     * signature.
     */
    @JvmName("setShowPopupLimitedOfferSubStoreCall")
    fun setShowPopupLimitedOfferSubStore(value: Boolean) {
        isShowPopupLimitedOfferSubStore = value
    }

    @JvmName("setBillingCall")
    fun setBilling(value: Boolean) {
        isBilling = value
    }

    @JvmName("setTimeLimitedOfferCall")
    fun setTimeLimitedOffer(value: Long) {
        timeLimitedOffer = value
    }

    @JvmName("getCurrentProductDataCall")
    fun getCurrentProductData(): TopupModel? = currentProductData

    /**
     * Told when a product list has the store's prices on it; a screen that shows such a list sets
     * it (the default does nothing).
     */
    var topupAction: TopupAction = TopupAction { }

    fun interface TopupAction {
        fun onTopupDetail(topupModel: TopupModel)
    }

    /**
     * A package is added only if its productId is non-empty and not yet in productIds. Its
     * original id goes into productIdOrigins only if it is not already in productIds at that
     * moment. For example, items A (original B) then B give productIds {A, B} and productIdOrigins
     * {B}.
     */
    fun addListQueryInfo(list: ArrayList<PackageModel>?, listPackage: ArrayList<PackageModel>, productIds: HashSet<in String>, productIdOrigins: HashSet<in String>) {
        if (CollectionUtils.isNotEmpty(list)) {
            list?.forEach { productId ->
                productId.productId?.let { id ->
                    if (id.isNotEmpty() && !productIds.contains(id)) {
                        productIds.add(id)
                        listPackage.add(productId)

                        productId.productIdOriginal?.let { originalId ->
                            if (originalId.isNotEmpty() && !productIds.contains(originalId))
                                productIdOrigins.add(originalId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Largest coinBonus in listIAP, or 0 if there is no data or no positive bonus; for bonuses 5,
     * 20 and 10 this gives 20.
     */
    val bonusTopUpMax: Long get() {
        var max = 0L
        currentProductData?.listIAP?.forEach {
            if (max < it.coinBonus)
                max = it.coinBonus
        }
        return max
    }

    fun handleResponseListProduct(result: TopupModel?) {
        result?.removeTipsAndRules()
        // Discounts are rearranged only outside app review and only when the result has discounts.
        if (!App.getInstance().isAppReview() && CollectionUtils.isNotEmpty(result?.discount)) {
            val listDiscountSub = result!!.discount?.filter { it.isSub() }
            if (CollectionUtils.isNotEmpty(listDiscountSub)) {
                // listDiscountSub is a separate list built by filter, so removing entries from
                // result.discount inside this loop does not change what it iterates.
                listDiscountSub?.forEach { discountSub ->
                    if (isSkipDiscount(discountSub.productId)) {
                        // A skipped discount without an original id stays in discount. Otherwise
                        // it is removed from discount and either passed to the matching sub's copy
                        // or appended to listSub.
                        val saleOffProductId = discountSub.productIdOriginal
                        if (saleOffProductId.isNullOrEmpty()) return@forEach
                        result.discount?.remove(discountSub)
                        result.listSub?.find { sub -> sub.productId == discountSub.productIdOriginal }?.also { sub ->
                            sub.copy(discountSub)
                        } ?: result.listSub?.add(discountSub)
                    }
                }
            }
        }
        // Stored even when null, which replaces any earlier data.
        currentProductData = result
        val discount = result?.showHome?.find { it.isSub() }
        if (CollectionUtils.isNotEmpty(result?.showHome) && discount != null) {
            // If this user's last home-discount time is today, the flag is cleared and no event is
            // posted.
            if (TimeUtils.isToday(SPUtils.getInstance().getLong("PREF_LAST_TIME_SHOW_DISCOUNT_HOME" + AccountBusiness.getInstance().userId))) {
                App.getInstance().isMustShowHomeDiscountDialog = false
                return
            }
            App.getInstance().isMustShowHomeDiscountDialog = true
            // Sticky, so subscribers that register later still receive the latest discount.
            EventBus.getDefault().postSticky(ShowDiscountHomeEvent(discount))
        } else
            App.getInstance().isMustShowHomeDiscountDialog = false
    }

    /**
     * Example: a stored 60000 ms with the last call 20000 ms ago leaves 40000. On the first run
     * the default last time equals now, so nothing is subtracted; the stored 0 is under 1000 and
     * becomes the config value. The old time is read before the not-today removal, so elapsed time
     * is still subtracted after a day change.
     */
    fun initTimeBestOffer() {
        val timeCurrent = System.currentTimeMillis()
        val timeOldBestOffer = SPUtils.getInstance().getLong("PREF_LAST_TIME_BEST_OFFER", timeCurrent)
        if (!TimeUtils.isToday(timeOldBestOffer)) {
            SPUtils.getInstance().remove("PREF_LAST_TIME_BEST_OFFER")
            SPUtils.getInstance().remove("PREF_REMOVE_BEST_OFFER")
        }
        timeBestOffer = SPUtils.getInstance().getLong("PREF_KEY_TIME_BEST_OFFER", 0)
        if (timeCurrent > timeOldBestOffer)
            timeBestOffer -= timeCurrent - timeOldBestOffer
        SPUtils.getInstance().put("PREF_LAST_TIME_BEST_OFFER", timeCurrent)
        if (timeBestOffer < 1000)
            timeBestOffer = ConfigBusiness.getInstance().timeBestOffer
        SPUtils.getInstance().put("PREF_KEY_TIME_BEST_OFFER", timeBestOffer)
    }

    /**
     * The same countdown steps as initTimeBestOffer, using separate keys and
     * ConfigBusiness.timeLimitedOffer as the refill.
     */
    fun initTimeLimitedOffer() {
        val timeCurrent = System.currentTimeMillis()
        val timeOldLimitedOffer = SPUtils.getInstance().getLong("PREF_LAST_TIME_LIMITED_OFFER", timeCurrent)
        if (!TimeUtils.isToday(timeOldLimitedOffer)) {
            SPUtils.getInstance().remove("PREF_LAST_TIME_LIMITED_OFFER")
            SPUtils.getInstance().remove("PREF_REMOVE_LIMITED_OFFER")
        }
        timeLimitedOffer = SPUtils.getInstance().getLong("PREF_KEY_TIME_LIMITED_OFFER", 0)
        if (timeCurrent > timeOldLimitedOffer)
            timeLimitedOffer -= timeCurrent - timeOldLimitedOffer
        SPUtils.getInstance().put("PREF_LAST_TIME_LIMITED_OFFER", timeCurrent)
        if (timeLimitedOffer < 1000) timeLimitedOffer = ConfigBusiness.getInstance().timeLimitedOffer
        SPUtils.getInstance().put("PREF_KEY_TIME_LIMITED_OFFER", timeLimitedOffer)
    }

    /**
     * The same steps with the in-app keys; the refill value is the shared timeLimitedOffer config.
     */
    fun initTimeLimitedOfferInApp() {
        val timeCurrent = System.currentTimeMillis()
        val timeOldLimitedOffer = SPUtils.getInstance().getLong("PREF_LAST_TIME_LIMITED_OFFER_INAPP", timeCurrent)
        if (!TimeUtils.isToday(timeOldLimitedOffer)) {
            SPUtils.getInstance().remove("PREF_LAST_TIME_LIMITED_OFFER_INAPP")
            SPUtils.getInstance().remove("PREF_REMOVE_LIMITED_OFFER_INAPP")
        }
        timeLimitedOfferInApp = SPUtils.getInstance().getLong("PREF_KEY_TIME_LIMITED_OFFER_INAPP", 0)
        if (timeCurrent > timeOldLimitedOffer)
            timeLimitedOfferInApp -= timeCurrent - timeOldLimitedOffer
        SPUtils.getInstance().put("PREF_LAST_TIME_LIMITED_OFFER_INAPP", timeCurrent)
        if (timeLimitedOfferInApp < 1000) timeLimitedOfferInApp = ConfigBusiness.getInstance().timeLimitedOffer
        SPUtils.getInstance().put("PREF_KEY_TIME_LIMITED_OFFER_INAPP", timeLimitedOfferInApp)
    }

    /**
     * The same steps with the subscription keys, also refilled from timeLimitedOffer.
     */
    fun initTimeLimitedOfferSub() {
        val timeCurrent = System.currentTimeMillis()
        val timeOldLimitedOffer = SPUtils.getInstance().getLong("PREF_LAST_TIME_LIMITED_OFFER_SUB", timeCurrent)
        if (TimeUtils.isToday(timeOldLimitedOffer).not()) {
            SPUtils.getInstance().remove("PREF_LAST_TIME_LIMITED_OFFER_SUB")
            SPUtils.getInstance().remove("PREF_REMOVE_LIMITED_OFFER_SUB")
        }
        timeLimitedOfferSub = SPUtils.getInstance().getLong("PREF_KEY_TIME_LIMITED_OFFER_SUB", 0)
        if (timeCurrent > timeOldLimitedOffer)
            timeLimitedOfferSub -= timeCurrent - timeOldLimitedOffer
        SPUtils.getInstance().put("PREF_LAST_TIME_LIMITED_OFFER_SUB", timeCurrent)
        if (timeLimitedOfferSub < 1000) timeLimitedOfferSub = ConfigBusiness.getInstance().timeLimitedOffer
        SPUtils.getInstance().put("PREF_KEY_TIME_LIMITED_OFFER_SUB", timeLimitedOfferSub)
    }

    /**
     * The same steps with the subscription-coin keys, also refilled from timeLimitedOffer.
     */
    fun initTimeLimitedOfferSubCoin() {
        val timeCurrent = System.currentTimeMillis()
        val timeOldLimitedOffer = SPUtils.getInstance().getLong("PREF_LAST_TIME_LIMITED_OFFER_SUB_COIN", timeCurrent)

        if (TimeUtils.isToday(timeOldLimitedOffer).not()) {
            SPUtils.getInstance().remove("PREF_LAST_TIME_LIMITED_OFFER_SUB_COIN")
            SPUtils.getInstance().remove("PREF_REMOVE_LIMITED_OFFER_SUB_COIN")
        }
        timeLimitedOfferSubCoin = SPUtils.getInstance().getLong("PREF_KEY_TIME_LIMITED_OFFER_SUB_COIN", 0)
        if (timeCurrent > timeOldLimitedOffer)
            timeLimitedOfferSubCoin -= timeCurrent - timeOldLimitedOffer
        SPUtils.getInstance().put("PREF_LAST_TIME_LIMITED_OFFER_SUB_COIN", timeCurrent)
        if (timeLimitedOfferSubCoin < 1000) timeLimitedOfferSubCoin = ConfigBusiness.getInstance().timeLimitedOffer
        SPUtils.getInstance().put("PREF_KEY_TIME_LIMITED_OFFER_SUB_COIN", timeLimitedOfferSubCoin)
    }

    /**
     * True once the stored count reaches countSkipDiscount, for example a count of 3 with a limit
     * of 3. A null or empty id always gives false.
     */
    fun isSkipDiscount(productId: String?): Boolean {
        if (productId.isNullOrEmpty()) return false
        val key = buildSkipDiscountKey(productId)
        if (SPUtils.getInstance().getInt(key, 0) >= ConfigBusiness.getInstance().countSkipDiscount) return true
        return false
    }

    /**
     * Increments the stored count by one each call, with no upper bound; null or empty ids are
     * ignored.
     */
    fun setSkipDiscount(productId: String?) {
        if (productId.isNullOrEmpty()) return
        val key = buildSkipDiscountKey(productId)
        val count = SPUtils.getInstance().getInt(key, 0)
        SPUtils.getInstance().put(key, count + 1)
    }

    companion object {
        val instance: TopupBusiness by lazy { TopupBusiness() }

        /**
         * Shared by all users of the class through the companion, and starts as an empty string.
         */
        var currentOrderId: String? = ""

        /**
         * Including userId keeps skip counts separate per account; a null productId becomes the
         * text "null" in the key.
         */
        fun buildSkipDiscountKey(productId: String?): String {
            return "PREF_COUNT_SKIP_DISCOUNT_" + AccountBusiness.getInstance().userId + "_" + productId
        }

        @JvmName("getInstanceCall")
        fun getInstance(): TopupBusiness = instance
    }
}
