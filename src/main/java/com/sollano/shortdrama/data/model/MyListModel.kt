/*
 * Pairs a film with the chapter where playback starts, plus UI state flags for a list entry.
 * Equality and hashing use only the film id. The start-media getters read the chapter when there
 * is one, and otherwise fall back to the film info.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class MyListModel : BaseModel() {

    @SerializedName("film_info")
    var filmInfo: MovieInfo? = null

    @SerializedName("start")
    var chapterStart: ChapterModel? = null

    var isMyList = false

    var isAddMyList = false

    var isSelect = false
    /**
     * isSelect already generates a JVM setter named setSelect, so this function is renamed.
     */
    @JvmName("putSelect") fun setSelect(value: Boolean) { isSelect = value }

    var isProcessing = false

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        // The exact class is compared, so a subclass instance never equals a MyListModel.
        if (other?.javaClass != MyListModel::class.java) {
            return false
        }
        val item = other as MyListModel
        // Two entries that both lack filmInfo compare equal, because null equals null.
        if (filmInfo?.filmId != item.filmInfo?.filmId)
            return false

        return true
    }

    override fun hashCode(): Int {
        // This matches equals: the film id's hash, or 0 when filmInfo is null.
        return filmInfo?.filmId?.hashCode() ?: 0
    }

    // chained variant of the isAddMyList setter
    fun setAddMyList(isAddMyList: Boolean): MyListModel {
        this.isAddMyList = isAddMyList
        return this
    }

    fun getStartMediaUrl(): String {
        return chapterStart?.mediaUrl ?: ""
    }

    fun getStartMediaName(): String {
        val chapterStart = chapterStart
        if (chapterStart != null)
            // Once a chapter exists, its videoName is used even when it is null (giving ""). There
            // is no fallback to the film name in that case.
            return chapterStart.videoName ?: ""

        return filmInfo?.filmName
            ?: ""
    }

    fun getStartMediaImage(): String {
        val chapterStart = chapterStart
        if (chapterStart != null)
            // The same rule applies here: with a chapter, its null videoImage gives "" rather than
            // the film image.
            return chapterStart.videoImage ?: ""

        return filmInfo?.filmImage
            ?: ""
    }

    fun getStartMediaDesc(): String {
        return filmInfo?.filmDesc
            ?: ""
    }
}
