package com.sollano.shortdrama.player.util

import android.view.View
import android.view.ViewGroup

object Utils {

    /**
     * Detaches the view from its parent, if it has one, so it can be added to another container.
     */
    @JvmStatic
    fun removeViewFormParent(view: View?) {
        val parent = view?.parent as? ViewGroup ?: return
        parent.removeView(view)
    }
}
