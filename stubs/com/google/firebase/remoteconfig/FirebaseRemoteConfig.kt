/* Stand-in for Firebase Remote Config (not served by Maven Central): it serves the in-app defaults
 * (the defaults XML resource or a map) and never fetches, so fetchAndActivate activates nothing and
 * no real-time update arrives. Values published on the Remote Config server it stands in for are
 * the JVM's system properties named "firebase.remoteconfig.<key>": active from the start, as if
 * fetched on an earlier run, they win over the defaults. Written from the app's callers. */
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var defaults: Map<String, String> = emptyMap()
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
    private val updateListeners = mutableListOf<ConfigUpdateListener>()

    /** The value of key as text: the published value, else the default, else "". */
    fun getString(key: String): String = System.getProperty("firebase.remoteconfig.$key") ?: defaults[key] ?: ""

    /** 0 when the value is missing or not a whole number. */
    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    /** true for "1", "true", "t", "yes", "y" and "on" (any case); false otherwise. */
    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in TRUE_VALUES

    /** Reads the <defaultsMap><entry><key/><value/></entry>... XML resource of the default app. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        defaults = parser.use { readDefaults(it) }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        this.defaults = defaults.mapValues { (_, value) -> value?.toString() ?: "" }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Completes at once with false: there is no server, so no fetched values become active. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(updateListeners) { updateListeners.add(listener) }
        return ConfigUpdateListenerRegistration { synchronized(updateListeners) { updateListeners.remove(listener) } }
    }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlResourceParser.END_DOCUMENT) {
            when (event) {
                XmlResourceParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") {
                        key = null
                        value = null
                    }
                }
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) values[key] = value ?: ""
                    tag = null
                }
            }
            event = parser.next()
        }
        return values
    }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        // The continuations the SDK chains after storing a config or getting a fetch response (c,
        // e and f are their R8 names, which unnamed.SwitchDispatcher calls): each completes with
        // no result.
        @JvmStatic
        fun c(container: ConfigContainer): Task<Void?> = Tasks.forResult(null)

        @JvmStatic
        fun e(response: ConfigFetchHandler.FetchResponse): Task<Void?> = Tasks.forResult(null)

        @JvmStatic
        fun f(response: ConfigFetchHandler.FetchResponse): Task<Void?> = Tasks.forResult(null)
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
