/*
 * Result of unlocking chapters: the remaining coin balance and the unlocked chapter list, which
 * stays null when absent.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class UnlockChapterModel : BaseModel() {
    @SerializedName("coin_remain")
    var coinRemain: Long = 0

    @SerializedName("chapters")
    var chapters: ArrayList<ChapterModel>? = null
}
