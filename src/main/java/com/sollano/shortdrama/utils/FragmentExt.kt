package com.sollano.shortdrama.utils

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils

// Also called with the fragment as first argument.
@JvmName("isCanShowDialogOf")
fun isCanShowDialog(fragment: Fragment?) = fragment.isCanShowDialog()

fun Fragment?.isCanShowDialog(): Boolean {
    return this != null && ActivityUtils.isActivityAlive(this.activity) && this.isAdded
}
