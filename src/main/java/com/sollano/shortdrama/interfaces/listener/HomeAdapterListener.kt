/*
 * Joins the video and continue-watching item callbacks with title and banner callbacks for the
 * home screen.
 */
package com.sollano.shortdrama.interfaces.listener

import android.view.View
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel

interface HomeAdapterListener: VideoHomeAdapterListener, ContinueWatchingAdapterListener {
    fun onClickTitle(view: View, model: TabHomeModel?)
    // The box holders report the same title click as "view all".
    fun onViewAllClick(view: View, model: TabHomeModel?) = onClickTitle(view, model)
    /**
     * The overloads differ only in model type, so a bare null argument is ambiguous and needs a
     * typed value.
     */
    fun onBannerChange(position: Int, model: MovieDetailModel?)
    fun onBannerChange(position: Int, model: MovieInfo?)
}
