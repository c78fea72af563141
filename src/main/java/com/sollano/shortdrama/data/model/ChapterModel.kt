/*
 * Describes one playable chapter of a video, mapped from JSON, and derives the media URL, lock
 * state and like state from it. mediaUrl reads ConfigBusiness to decide whether the encrypted
 * fields may be tried, and reads AccountBusiness for the AES key, so both singletons must be ready
 * before it runs. like and unlike only change the in-memory counters.
 */
package com.sollano.shortdrama.data.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.helper.AESHelper
import com.sollano.shortdrama.utils.TripleDESHelper

class ChapterModel : BaseModel() {
    @SerializedName("is_lock")
    var isLock: Boolean? = false

    @SerializedName("coin")
    var coin: Int = 0

    @SerializedName("coin_event")
    var coinEvent: Int = 0

    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("is_like")
    var isLike: Int = 0

    @SerializedName("index")
    var index: Int = 0

    @SerializedName("time_play")
    var timePlay: Long = 0

    @SerializedName("time_watched")
    var timeWatched: Long = 0

    @SerializedName("mp4")
    var mp4: String? = ""

    @SerializedName("mp4_sec")
    var mp4Sec: String? = ""

    @SerializedName("m3u8")
    var m3u8: String? = ""

    @SerializedName("m3u8_sec")
    var m3u8Sec: String? = ""

    @SerializedName("total_like")
    var totalLike: Long = 0

    @SerializedName("video_id")
    var videoId: Long = 0

    @SerializedName("video_image")
    var videoImage: String? = ""

    @SerializedName("video_name")
    var videoName: String? = ""

    @SerializedName("link_share")
    var linkShare: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hash use only videoId, so two instances with the same videoId match in sets
        // and maps, whatever their other fields hold.
        if (ChapterModel::class.java != other?.javaClass) return false
        other as ChapterModel
        return if (videoId != other.videoId) false else true
    }

    override fun hashCode(): Int {
        return videoId.hashCode()
    }

    // Prefers the encrypted URLs when enabled, then plain m3u8, then plain mp4
    val mediaUrl: String
        get() {
        var urlSecMp4: String? = null
        var urlM3U8: String? = null
        if (!TextUtils.isEmpty(m3u8Sec) && ConfigBusiness.instance.isEnableEncryptMediaUrl) {
            try {
                // m3u8Sec has two layers: it is AES-decrypted with the account's tokenS, then
                // TripleDES-decrypted. The result is used only if it starts with http; otherwise
                // the next source is tried.
                val urlM38u = AESHelper.decrypt(m3u8Sec ?: "", AccountBusiness.instance.tokenS)
                urlSecMp4 = TripleDESHelper.getInstance().decrypt(urlM38u ?: "")
                if (!urlSecMp4.isNullOrEmpty() && urlSecMp4.startsWith("http")) {
                    return urlSecMp4
                }
            } catch (ignore: Exception) {
            }
        }
        if (!TextUtils.isEmpty(mp4Sec) && ConfigBusiness.instance.isEnableEncryptMediaUrl) {
            try {
                // mp4Sec needs only the TripleDES layer. Decryption errors are swallowed and fall
                // through to the plain fields.
                urlM3U8 = TripleDESHelper.getInstance().decrypt(mp4Sec ?: "")
                if (!urlM3U8.isNullOrEmpty() && urlM3U8.startsWith("http")) {
                    return urlM3U8
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(m3u8)) {
            return m3u8!!
        }
        // If every field is empty or rejected, the result is an empty string, never null.
        return if (!TextUtils.isEmpty(mp4)) {
            mp4!!
        } else ""
    }

    val isLiked: Boolean
        get() = 1 == isLike

    /**
     * The property's JVM getter is already named isLocked(), so this function gets another JVM
     * name to avoid a signature clash.
     */
    @JvmName("isLockedOf") fun isLocked(): Boolean = isLocked
    val isLocked: Boolean
        get() {
            // VIP accounts never see a lock. Otherwise only an explicit true locks, so a null
            // isLock means unlocked.
            return if (AccountBusiness.instance.isVip) false else true == isLock
        }

    fun like() {
        // A negative count is reset first, so -3 becomes 1 after liking. Each call adds one,
        // regardless of isLike.
        if (totalLike < 0) {
            totalLike = 0
        }
        isLike = 1
        totalLike++
    }

    fun unlike() {
        isLike = 0
        // Decrementing before clamping keeps the floor at zero: 0 goes to -1 and back to 0.
        totalLike--
        if (totalLike < 0) {
            totalLike = 0
        }
    }
}
