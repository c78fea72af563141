/*
 * Each show builds a new short Toast from the context and whatever message is held at that moment,
 * so one LToast can be shown again after setMessage changes it.
 */
package com.sollano.shortdrama.ui.base

import android.content.Context
import android.widget.Toast

/**
 * A short toast built in steps: make, setMessage, show.
 */
class LToast private constructor(private val context: Context) {
    private var message: CharSequence = ""

    fun setMessage(message: CharSequence): LToast {
        this.message = message
        return this
    }

    fun show() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun make(context: Context): LToast = LToast(context)
    }
}
