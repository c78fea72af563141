/*
 * Reports a tap on a trending movie along with its list position.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.MovieInfo

interface TrendingMovieListener {
    fun onTrendingClick(pos: Int, movie: MovieInfo?)
}
