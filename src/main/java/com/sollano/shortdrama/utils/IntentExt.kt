/*
 * Reads Serializable values out of a Bundle with a branch on SDK level, and clears an Intent's
 * extras and data. Any exception during a read is printed and turned into null. The top-level
 * wrappers take the receiver as their first argument and carry JvmName variants, so Java callers
 * see distinct names.
 */
package com.sollano.shortdrama.utils

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import java.io.Serializable
import java.util.ArrayList
import unnamed.BundleCompatHelper

fun <T : Serializable> Bundle.getSerializableArrayList(key: String, clazz: Class<T>): ArrayList<T>? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the read goes through BundleCompatHelper. On either branch the as? cast
            // checks only that the value is an ArrayList, so element types are never compared with
            // clazz.
            BundleCompatHelper.getSerializable(this, key) as? ArrayList<T>
        } else {
            this.getSerializable(key) as? ArrayList<T>
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <T : java.io.Serializable> Bundle.getSerializableNew(key: String, clazz: Class<T>): T? {
    return try {
        // The API 33 overload returns null when the stored value is not of clazz. Older levels
        // rely on the unchecked cast alone.
        if (Build.VERSION.SDK_INT >= 33) this.getSerializable(key, clazz) else this.getSerializable(
            key
        ) as? T
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Intent?.printInfo(tag: String? = "") {
}

/**
 * 清空extras 的数据
 */
fun Intent?.resetExtras(tag: String? = "") {
    // A null receiver does nothing; otherwise every extra is dropped and the data URI is cleared.
    this?.replaceExtras(Bundle())
    this?.data = null
}

fun Configuration?.printInfo() {
}

fun Bundle?.printInfo(tag: String? = "") {
}

// These helpers are also called with their receiver as first argument.
@JvmName("resetExtrasOf") fun resetExtras(intent: Intent?, tag: String? = "") = intent.resetExtras(tag)
@JvmName("getSerializableNewOf") fun <T : Serializable> getSerializableNew(bundle: Bundle, key: String, clazz: Class<T>) = bundle.getSerializableNew(key, clazz)
@JvmName("getSerializableArrayListOf") fun <T : Serializable> getSerializableArrayList(bundle: Bundle, key: String, clazz: Class<T>) = bundle.getSerializableArrayList(key, clazz)
