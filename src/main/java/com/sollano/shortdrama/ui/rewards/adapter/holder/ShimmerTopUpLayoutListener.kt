package com.sollano.shortdrama.ui.rewards.adapter.holder

import android.view.ViewTreeObserver

class ShimmerTopUpLayoutListener:ViewTreeObserver.OnGlobalLayoutListener{
    // Has no working body; any layout callback fails
    override fun onGlobalLayout()
    {
        throw NullPointerException()
    }
}
