/* Stand-in for Firebase Remote Config (not served by Maven Central): real-time update types. The
 * stand-in never fetches, so no update is ever delivered. Written from the app's callers. */
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
