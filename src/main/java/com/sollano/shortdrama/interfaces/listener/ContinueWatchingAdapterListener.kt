/*
 * Reports a tapped continue-watching item, whose model may be null.
 */
package com.sollano.shortdrama.interfaces.listener

import android.view.View
import com.sollano.shortdrama.data.model.MovieDetailModel

interface ContinueWatchingAdapterListener : Listener {
    fun onClickItem(view: View, model: MovieDetailModel?)
}
