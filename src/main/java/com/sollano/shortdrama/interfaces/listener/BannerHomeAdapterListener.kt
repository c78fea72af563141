/*
 * Callback for a tapped banner item, passing its view and a possibly null movie model.
 */
package com.sollano.shortdrama.interfaces.listener

import android.view.View
import com.sollano.shortdrama.data.model.MovieDetailModel

interface BannerHomeAdapterListener : Listener {
    fun onClickItem(view: View, model: MovieDetailModel?)
}
