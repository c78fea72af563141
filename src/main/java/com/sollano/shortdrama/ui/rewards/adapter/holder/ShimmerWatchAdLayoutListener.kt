package com.sollano.shortdrama.ui.rewards.adapter.holder

import android.view.ViewTreeObserver

class ShimmerWatchAdLayoutListener:ViewTreeObserver.OnGlobalLayoutListener{
    // Has no working body; any layout callback fails
    override fun onGlobalLayout()
    {
        throw NullPointerException()
    }
}
