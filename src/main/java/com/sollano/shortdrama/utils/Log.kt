package com.sollano.shortdrama.utils

import com.sollano.shortdrama.BuildConfig

/**
 * The app's log front: writes to android.util.Log only while enabled (debug builds by default;
 * App turns it off at start). Calls without a tag use the app's tag.
 */
object Log {
    private const val TAG = "ShortDrama"

    private var enableLog = BuildConfig.DEBUG

    @JvmStatic
    fun setEnableLog(enable: Boolean) {
        enableLog = enable
    }

    @JvmStatic
    fun d(message: String?) = d(TAG, message)

    @JvmStatic
    fun d(tag: String?, message: String?) {
        if (enableLog) android.util.Log.d(tag ?: TAG, message ?: "")
    }

    @JvmStatic
    fun i(message: String?) = i(TAG, message)

    @JvmStatic
    fun i(tag: String?, message: String?) {
        if (enableLog) android.util.Log.i(tag ?: TAG, message ?: "")
    }

    @JvmStatic
    fun e(message: String?) = e(TAG, message)

    @JvmStatic
    fun e(tag: String?, message: String?) {
        if (enableLog) android.util.Log.e(tag ?: TAG, message ?: "")
    }

    @JvmStatic
    fun e(tag: String?, throwable: Throwable?) = e(tag, throwable?.message, throwable)

    @JvmStatic
    fun e(tag: String?, message: String?, throwable: Throwable?) {
        if (enableLog) android.util.Log.e(tag ?: TAG, message ?: "", throwable)
    }
}
