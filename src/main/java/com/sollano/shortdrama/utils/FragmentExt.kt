package com.sollano.shortdrama.utils

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils

fun Fragment?.isCanShowDialog(): Boolean {
    return this != null && ActivityUtils.isActivityAlive(this.activity) && this.isAdded
}
