/*
 * Reports a tapped film item with its view and its model, which may be null.
 */
package com.sollano.shortdrama.interfaces.listener

import android.view.View
import com.sollano.shortdrama.data.model.MovieInfo

interface FilmAdapterListener {
    fun onClickItem(view: View, model: MovieInfo?)
}
