/*
 * Holds a film's detail response and derives what the player needs to start it. Each start value
 * comes first from the start chapter, then from the first entry of chapters, and, for the name and
 * image, then from the film info. When none of these is present, it ends at an empty string or
 * zero. The property forms just call the matching functions, and convert2MediaItem copies the film
 * id and these start values into a MediaModel.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName
import xyz.doikki.videoplayer.model.MediaModel

class MovieDetailModel : BaseModel() {
    @SerializedName("film_info")
    var filmInfo: MovieInfo? = null

    @SerializedName("start")
    var chapterStart: ChapterModel? = null

    @SerializedName("chapters")
    var chapters: List<ChapterModel>? = null

    @SerializedName("is_sub")
    var isSub: Boolean? = false

    // Callers read these in property form as well as through the functions below.
    val startMediaName: String @JvmName("startMediaNameValue") get() = getStartMediaName()
    /**
     * Each getter has its own JvmName because its default JVM name would clash with the function
     * of the same name below.
     */
    val startMediaDesc: String @JvmName("startMediaDescValue") get() = getStartMediaDesc()
    val startMediaImage: String @JvmName("startMediaImageValue") get() = getStartMediaImage()
    val startMediaUrl: String @JvmName("startMediaUrlValue") get() = getStartMediaUrl()
    val startVideoId: Long @JvmName("startVideoIdValue") get() = getStartVideoId()
    val watchingProgress: Int @JvmName("watchingProgressValue") get() = getWatchingProgress()

    fun getStartMediaName(): String {
        // A start chapter that is present wins even when its videoName is null, giving "" instead
        // of falling back to chapters or the film name.
        return chapterStart?.let { it.videoName ?: "" } ?: chapters?.takeIf { it.isNotEmpty() }?.get(0)?.let { it.videoName ?: "" }
        ?: filmInfo?.filmName
        ?: ""
    }

    fun getStartMediaDesc(): String {
        return filmInfo?.filmDesc ?: ""
    }

    fun getStartMediaImage(): String {
        return chapterStart?.let { it.videoImage ?: "" }
            ?: chapters?.takeIf { it.isNotEmpty() }?.get(0)?.let { it.videoImage ?: "" }
            ?: filmInfo?.filmImage
            ?: ""
    }

    fun getStartMediaUrl(): String {
        return chapterStart?.mediaUrl ?: chapters?.takeIf { it.isNotEmpty() }?.get(0)?.mediaUrl ?: ""
    }

    fun getStartVideoId(): Long {
        return chapterStart?.videoId ?: chapters?.takeIf {
            it.isNotEmpty()
        }?.get(0)?.videoId ?: 0
    }

    fun getLinkShare(): String {
        return filmInfo?.linkShare ?: ""
    }

    fun getWatchingProgress(): Int {
        // Truncated percent of the start chapter already played, so a timePlay of 30000 over a
        // duration of 120000 gives 25, and a missing chapter or a zero duration gives 0.
        return chapterStart?.takeIf { it.duration != 0L }?.run {
            ((timePlay * 1.0) / duration * 100).toInt()
        } ?: 0
    }

    fun getWatchingProgress2(): Int {
        return chapterStart?.takeIf { it.duration != 0L }?.run {
            ((timePlay * 1.0) / duration * 100).toInt()
        } ?: 0
    }

    fun convert2MediaItem(): MediaModel {
        return MediaModel().apply {
            this.filmId = filmInfo?.filmId ?: 0
            this.videoId = getStartVideoId()
            this.title = getStartMediaName()
            this.desc = getStartMediaDesc()
            this.imageUrl = getStartMediaImage()
            this.mediaUrl = getStartMediaUrl()
        }
    }
}
