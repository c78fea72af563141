/*
 * Gives the decoded result as a list of related movie detail models.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.MovieDetailModel

class ListRelateMoviesResponse : BaseResponse<ArrayList<MovieDetailModel>>() {
    val result: ArrayList<MovieDetailModel>?
        get() = resultObj
}
