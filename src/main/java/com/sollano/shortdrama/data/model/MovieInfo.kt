/*
 * Holds one film as parsed by Gson, plus a few fields the app sets itself. Like and save states
 * are kept as Int flags (1 means on), and the boolean helpers read them. like/unlike and
 * save/unsave change a flag and its counter together, and they keep each counter at zero or above.
 * The property forms near the top only delegate to the functions below them.
 */
package com.sollano.shortdrama.data.model

import android.text.Spannable
import com.google.gson.annotations.SerializedName

class MovieInfo : BaseModel() {

    @SerializedName("film_id")
    var filmId: Long = 0

    @SerializedName("film_name")
    var filmName: String? = ""

    @SerializedName("film_image")
    var filmImage: String? = ""

    @SerializedName("film_desc")
    var filmDesc: String? = ""

    @SerializedName("link_share")
    var linkShare: String? = ""

    @SerializedName("language")
    var language: String? = ""

    @SerializedName("label_title")
    var labelTitle: String? = ""

    @SerializedName("film_image_gif")
    var filmImageGif: String? = ""

    @SerializedName("film_image_large")
    var filmImageLarge: String? = ""

    /**
     * isFreeContent uses this as the upper bound on totalChapter.
     */
    @SerializedName("index_start_lock")
    var indexStartLock: Int = 0

    @SerializedName("total_chapter")
    var totalChapter: Int = 0

    @SerializedName("view_count")
    var totalView: Long = 0

    @SerializedName("is_like")
    var isLike: Int = 0 // = 1 => liked (đã thích)

    @SerializedName("total_like")
    var totalLike: Long = 0

    @SerializedName("is_save")
    var isSave: Int = 0 // = 1 => saved (đã lưu)

    @SerializedName("total_save")
    var totalSave: Long = 0

    @SerializedName("label_type")
    var labelType: Int = 0

    // = 1 => free ad
    @SerializedName("is_free_ad")
    var freeAd: Int = 0

    /**
     * A null list gives an empty string from getCateIds.
     */
    @SerializedName("list_cat")
    var listCate: List<CategoryModel>? = null

    // field bên app dùng, data ko trả về
    var isNativeAds = false
    var ranking = 0
    var spannableName: Spannable? = null

    // Callers read these in property form as well as through the functions below.
    val cateIds: String @JvmName("cateIdsValue") get() = getCateIds()
    val imageHome: String @JvmName("imageHomeValue") get() = getImageHome()
    val isSaved: Boolean @JvmName("isSavedValue") get() = isSaved()
    val isFreeAd: Boolean @JvmName("isFreeAdValue") get() = isFreeAd()
    /**
     * These functions would clash with the generated getters of totalLike and totalSave, so they
     * are renamed on the JVM.
     */
    @JvmName("totalLikeOf") fun getTotalLike(): Long = totalLike
    @JvmName("totalSaveOf") fun getTotalSave(): Long = totalSave
    // The saved flag (is_save) is also written as save = 1 / 0.
    var save: Int
        get() = isSave
        /**
         * Both isSave and save produce a JVM setter named setSave, so this setter is renamed.
         */
        @JvmName("putSaveValue") set(value) { isSave = value }

    /**
     * Category ids 3 and 7 give "3,7". A null or empty list gives "".
     */
    fun getCateIds(): String {
        return listCate?.joinToString(",") { it.id.toString() } ?: ""
    }

    /**
     * Prefers the large image, then the normal image, then "". The elvis operators only satisfy
     * the nullable type after the emptiness checks.
     */
    fun getImageHome(): String {
        if (!filmImageLarge.isNullOrEmpty())
            return filmImageLarge ?: ""

        if (!filmImage.isNullOrEmpty())
            return filmImage ?: ""

        return ""
    }

    fun isLiked(): Boolean {
        return isLike == 1
    }

    fun isSaved(): Boolean {
        return isSave == 1
    }

    fun isFreeAd(): Boolean {
        return freeAd == 1
    }

    /**
     * True only when 1 <= totalChapter <= indexStartLock. For example, 5 chapters with a lock
     * index of 5 gives true, a lock index of 4 gives false, and 0 chapters always gives false.
     */
    fun isFreeContent(): Boolean {
        return totalChapter in 1..indexStartLock
    }

    fun like() {
        isLike = 1
        // A negative count is reset before the increment, so -3 becomes 1. The counter changes on
        // every call whatever the current flag is.
        if (totalLike < 0) totalLike = 0
        totalLike += 1
    }

    fun unlike() {
        isLike = 0
        totalLike -= 1
        // Clamping after the decrement keeps a count of 0 at 0.
        if (totalLike < 0) totalLike = 0
    }

    fun save() {
        isSave = 1
        if (totalSave < 0) totalSave = 0
        totalSave += 1
    }

    fun unsave() {
        isSave = 0
        totalSave -= 1
        if (totalSave < 0) totalSave = 0
    }
}
