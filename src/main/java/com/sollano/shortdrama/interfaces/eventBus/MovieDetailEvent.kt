package com.sollano.shortdrama.interfaces.eventBus

import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieInfo

/**
 *  Description: this is MovieDetailEvent
 *
 */

class MovieDetailEvent(
    var movieInfo: MovieInfo?,
    var chapterModel: ChapterModel?,
    var source: String?
) {
}
