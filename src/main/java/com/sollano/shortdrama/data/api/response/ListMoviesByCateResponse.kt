/*
 * Gives the decoded result as a list of movie info items.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.MovieInfo

class ListMoviesByCateResponse : BaseResponse<ArrayList<MovieInfo>>() {
    val result: ArrayList<MovieInfo>?
        get() = resultObj
}
