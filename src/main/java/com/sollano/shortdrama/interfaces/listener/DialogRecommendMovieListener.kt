/*
 * Reports how the recommendation dialog closed and whether a movie should play.
 */
package com.sollano.shortdrama.interfaces.listener

interface DialogRecommendMovieListener {
    fun onDismiss(isPlayMovie: Boolean)

    fun onCancel()
}
