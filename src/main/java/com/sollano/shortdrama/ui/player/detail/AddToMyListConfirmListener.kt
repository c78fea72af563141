/*
 * Handles the answer to the add-to-my-list prompt on the player detail screen. It is a plain
 * function from ConfirmType to Unit, so it can be passed wherever such a callback is expected. It
 * writes to the "user" SPUtils store and changes state on PlayerDetailActivity and its viewModel.
 */
package com.sollano.shortdrama.ui.player.detail

import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.ui.dialog.ConfirmType

class AddToMyListConfirmListener(
    private val movieDetail: MovieDetailModel,
    private val activity: PlayerDetailActivity
) : (ConfirmType) -> Unit {
    /**
     * Both buttons store the film id under PREF_MOVIE_ID_PREFER_NOT (0 when missing) and set
     * autoAddToMyListShown. Only positive also saves the movie. Dismiss closes the screen.
     */
    override fun invoke(type: ConfirmType) {
        when (type) {
            ConfirmType.positive -> {
                SPUtils.getInstance("user")
                    .put("PREF_MOVIE_ID_PREFER_NOT", movieDetail.filmInfo?.filmId ?: 0L)
                activity.viewModel.userActionSave(
                    movieDetail.filmInfo, movieDetail.chapterStart,
                    true, null
                )
                activity.autoAddToMyListShown = true
            }

            ConfirmType.negative -> {
                SPUtils.getInstance("user")
                    .put("PREF_MOVIE_ID_PREFER_NOT", movieDetail.filmInfo?.filmId ?: 0L)
                activity.autoAddToMyListShown = true
            }

            // Dismiss skips both the preference write and the flag, so nothing about the prompt is
            // recorded before the screen closes.
            ConfirmType.dismiss -> {
                activity.finish()
            }
        }
    }
}
