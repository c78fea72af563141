/*
 * Image load callbacks. Both success forms default to empty, so implementers override the one they
 * request, while onFailed is required.
 */
package com.sollano.shortdrama.interfaces.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageLoaderCallback {
    fun onCompleted(drawable: Drawable) {}
    fun onCompleted(bitmap: Bitmap) {}
    fun onFailed(e: Exception)
}
