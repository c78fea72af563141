/*
 * Holds the top-up catalogue read by Gson: several package lists plus tips and rules text. The
 * bestOffer getters split the best-offer list by package kind each time they are read.
 * topBonusInProfile finds the largest in-app coin bonus. removeTipsAndRules strips leading HTML
 * headings from the text fields in place.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class TopupModel : BaseModel() {

    @SerializedName("show_home")
    var showHome: ArrayList<PackageModel>? = null

    @SerializedName("offer_limited")
    var limitedOffer: ArrayList<PackageModel>? = null

    @SerializedName("best_offer")
    var bestOffer: ArrayList<PackageModel>? = null

    @SerializedName("inapp")
    var listIAP: ArrayList<PackageModel>? = null

    @SerializedName("sub")
    var listSub: ArrayList<PackageModel>? = null

    @SerializedName("sub_coin")
    var listSubCoin: ArrayList<PackageModel>? = null

    @SerializedName("discount")
    var discount: ArrayList<PackageModel>? = null

    @SerializedName("tips")
    var tips: String? = ""

    @SerializedName("rules")
    var rules: String? = ""

    /**
     * These two have no SerializedName, so Gson can fill them only from keys spelled like the
     * field names.
     */
    var productType = 0
    var coinInfo: BalanceModel? = null

    val bestOfferInApp: ArrayList<PackageModel>?
        get() {
            // Builds a new list on every read, so changing the result leaves bestOffer untouched.
            // The result is null only when bestOffer is null and empty when no package passes
            // isInApp. The two getters below follow the same pattern with isSub and isSubCoin.
            if (bestOffer != null) {
                val res = ArrayList<PackageModel>()
                val inApp = ArrayList<PackageModel>()
                for (pkg in bestOffer!!) {
                    if (pkg.isInApp()) {
                        inApp.add(pkg)
                    }
                }
                res.addAll(inApp)
                return res
            }
            return null
        }

    val bestOfferSub: ArrayList<PackageModel>?
        get() {
            if (bestOffer != null) {
                val res = ArrayList<PackageModel>()
                val sub = ArrayList<PackageModel>()
                for (pkg in bestOffer!!) {
                    if (pkg.isSub()) {
                        sub.add(pkg)
                    }
                }
                res.addAll(sub)
                return res
            }
            return null
        }

    val bestOfferSubCoin: ArrayList<PackageModel>?
        get() {
            if (bestOffer != null) {
                val res = ArrayList<PackageModel>()
                val subCoin = ArrayList<PackageModel>()
                for (pkg in bestOffer!!) {
                    if (pkg.isSubCoin()) {
                        subCoin.add(pkg)
                    }
                }
                res.addAll(subCoin)
                return res
            }
            return null
        }

    val topBonusInProfile: Long
        get() {
            // Starts at 0 and keeps the largest getCoinBonusInApp value. A null or empty listIAP
            // gives 0; bonuses 50, 120 and 80 give 120.
            var discount: Long = 0
            if (listIAP != null) {
                for (pkg in listIAP!!) {
                    val valueBonus = pkg.getCoinBonusInApp()
                    if (valueBonus > discount) {
                        discount = valueBonus
                    }
                }
            }
            return discount
        }

    fun removeTipsAndRules() {
        // replace removes every occurrence of the heading, not only the leading one. rules is
        // checked for the Tips heading first, so rules text that opens with both headings loses
        // both in one call.
        if (tips != null && tips!!
                .startsWith("<b>Tips</b><br/><br/>")
        ) {
            tips = tips!!.replace("<b>Tips</b><br/><br/>", "")
        }
        if (rules != null && rules!!
                .startsWith("<b>Tips</b><br/><br/>")
        ) {
            rules = rules!!.replace("<b>Tips</b><br/><br/>", "")
        }
        if (rules != null && rules!!
                .startsWith("<b>Rules</b><br/><br/>")
        ) {
            rules = rules!!.replace("<b>Rules</b><br/><br/>", "")
        }
    }
}
