/*
 * Base holder for home-screen boxes that play video: subclasses start, resume and pause playback,
 * and currentPosition starts at -1.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * bộ interface  cho các holder trong HomeFragment
 */
abstract class BoxAutoPlayHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

     var currentPosition = -1
    abstract fun autoPlayVideo()
    abstract fun resumePlayVideo()
    abstract fun pauseOrStopAutoPlayVideo(isForcePlayer: Boolean)
}
