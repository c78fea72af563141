package com.alvarel.caterpillar.analytics

/**
 * The stored values the analytics SDK keeps between launches.
 */
interface PreferencesGateway {
    val advertisingId: String

    fun isFirstOpen(): Boolean

    fun setAdvertisingId(value: String)

    fun markFirstOpenDone()
}
