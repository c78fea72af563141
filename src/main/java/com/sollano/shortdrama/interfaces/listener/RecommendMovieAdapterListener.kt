/*
 * Click callback with the view, its position and a model that may be null, so implementers must
 * handle a missing model.
 */
package com.sollano.shortdrama.interfaces.listener

import android.view.View
import com.sollano.shortdrama.data.model.MovieDetailModel

interface RecommendMovieAdapterListener : Listener {
    fun onClickItem(view: View, position: Int, model: MovieDetailModel?)
}
