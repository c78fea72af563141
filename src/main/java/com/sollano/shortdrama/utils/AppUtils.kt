package com.sollano.shortdrama.utils

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

object AppUtils {
    /** Hides the soft keyboard of the activity's focused window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }
}
