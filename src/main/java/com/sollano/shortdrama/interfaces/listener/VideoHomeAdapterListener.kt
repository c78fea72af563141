/*
 * Item-click callback that passes the tapped view and its movie.
 */
package com.sollano.shortdrama.interfaces.listener

import android.view.View
import com.sollano.shortdrama.data.model.MovieInfo

interface VideoHomeAdapterListener : Listener {
    fun onClickItem(view: View, movie: MovieInfo?)
}
