/*
 * Keeps the advertising ID and a first-open flag in a private shared-preferences file, writing
 * through one shared editor and saving asynchronously with apply.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context

/**
 * Gateway for interacting with shared preferences asynchronously.
 *
 */
class PreferencesStore(context: Context): PreferencesGateway {
    companion object PreferencesStoreFactory {
        fun create(context: Context) = PreferencesStore(context)
    }

    /**
     * Key-value storage.
     */
    private val preferences = context.getSharedPreferences("hcmb_pref", Context.MODE_PRIVATE)
    private val editor = preferences.edit()

    override val advertisingId: String
        get() = preferences.getString("ADV_ID", "") ?: ""

    /**
     * Returns true until markFirstOpenDone has been called, because a missing key defaults to
     * true.
     */
    override fun isFirstOpen() = preferences.getBoolean("FIRST_OPEN", true)

    override fun setAdvertisingId(value: String) = editor.putString("ADV_ID", value).apply()

    override fun markFirstOpenDone() = editor.putBoolean("FIRST_OPEN", false).apply()
}
