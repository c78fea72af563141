/*
 * Reads the Play install referrer and records it for analytics and for opening an in-app target.
 * loadInstallReferrer either replays the stored result, when a preference flag shows the referrer
 * was already read, or connects an InstallReferrerClient whose callback records the details or an
 * error pair. processReferrer, which runs only on an OK response, sets that flag and converts the
 * details to JSON. It hands a new non-empty referrer to App.openInstallReferrer when config
 * allows, then tracks the JSON and appends it to a JSON array kept in the install_referrer
 * preferences.
 */
package com.sollano.shortdrama.business

import android.text.TextUtils
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import org.json.JSONArray
import org.json.JSONObject

object InstallRefererBusiness {
    /**
     * Stays set after the connection ends, so pending is judged by the resolved state, not by
     * whether this is null.
     */
    private var installReferrerClient: InstallReferrerClient? = null

    private var installReferrerDetails: ReferrerDetails? = null
    /**
     * An error name and message pair, set for every non-OK response code and when an OK response
     * yields no details.
     */
    private var installReferrerError: Pair<String, String?>? = null

    /**
     * True from the moment loadInstallReferrer builds the client until the callback stores details
     * or an error. False before any load, and on the replay path, where no client is built.
     */
    @Synchronized
    fun isInstallReferrerPending(): Boolean {
        return installReferrerClient != null && !isInstallReferrerResolved
    }

    @get:Synchronized
    val isInstallReferrerResolved: Boolean
        get() = installReferrerDetails != null || installReferrerError != null

    fun loadInstallReferrer() {
        Log.d("InstallRefererBusiness", "loadInstallReferrer")
        // processReferrer writes this flag once details are read, so later calls skip the Play
        // connection and only replay the stored JSON array string to tracking.
        if (SPUtils.getInstance("install_referrer")
                .getBoolean("PREF_CHECK_INSTALL_REFERRER", false)
        ) {
            val lastInstallReferrer =
                SPUtils.getInstance("install_referrer").getString("PREF_INSTALL_REFERRER")
            Log.e("InstallRefererBusiness", "INSTALL_REFERRER: " + lastInstallReferrer)
            // Replay is skipped when PREF_LOG_INSTALL_REFERRER is true; this code only reads that
            // key, defaulting to false.
            if (!SPUtils.getInstance("install_referrer")
                    .getBoolean("PREF_LOG_INSTALL_REFERRER")
            ) {
                TrackingBusiness.instance.trackInstallReferrer(lastInstallReferrer)
            }
            return
        }
        Log.d("InstallRefererBusiness", "loadInstallReferrer start")
        // The connection is asynchronous: this method returns before the callback runs, so callers
        // must check isInstallReferrerResolved rather than expect results right after the call.
        installReferrerClient = InstallReferrerClient.newBuilder(App.instance).build()
        if (installReferrerClient != null) {
            installReferrerClient!!.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Each response code maps to one error pair, including -1, which is recorded
                    // as SERVICE_DISCONNECTED. Only OK leads to reading the details.
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // A false result from processReferrer means no details were returned.
                            // It is turned into a BAD_STATE error so that the resolved state still
                            // becomes true.
                            if (installReferrerClient == null || !processReferrer(
                                    installReferrerClient!!
                                )
                            ) {
                                installReferrerError = Pair("BAD_STATE", "Result is null.")
                            }
                            if (installReferrerClient != null) {
                                installReferrerClient!!.endConnection()
                            }
                        }

                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> installReferrerError =
                            Pair("FEATURE_NOT_SUPPORTED", "API not available on the current Play Store app.")

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> installReferrerError =
                            Pair("SERVICE_UNAVAILABLE", "Connection couldn't be established.")

                        InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR -> installReferrerError =
                            Pair("PERMISSION_ERROR", "App is not allowed to bind to the Service.")

                        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> installReferrerError =
                            Pair("DEVELOPER_ERROR", "General errors caused by incorrect usage.")

                        -1 -> installReferrerError = Pair(
                            "SERVICE_DISCONNECTED",
                            "Play Store service is not connected now - potentially transient state."
                        )

                        else -> installReferrerError =
                            Pair("UNKNOWN_ERROR", "InstallReferrerClient returned unknown response code.")
                    }
                }

                // Only logs. A dropped connection sets neither details nor error, so
                // isInstallReferrerPending stays true.
                override fun onInstallReferrerServiceDisconnected() {
                    Log.e("InstallRefererBusiness", "onInstallReferrerServiceDisconnected")
                }
            })
        }
        Log.d("InstallRefererBusiness", "loadInstallReferrer end")
    }

    /** Returns false only when the client yields no referrer details. */
    private fun processReferrer(referrerClient: InstallReferrerClient): Boolean {
        // PREF_CHECK_INSTALL_REFERRER is set only after non-null details arrive, so a failed read
        // leaves the next loadInstallReferrer free to connect again.
        try {
            installReferrerDetails = referrerClient.installReferrer
            if (installReferrerDetails == null) {
                return false
            }
            SPUtils.getInstance("install_referrer").put("PREF_CHECK_INSTALL_REFERRER", true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns false if reading threw before assignment. Returns true if the details were
            // read but the preference write threw, and in that case the JSON and tracking steps
            // are skipped.
            return installReferrerDetails != null
        }
        val referrerDetails = JSONObject()
        try {
            referrerDetails.put(
                "google_play_instant",
                installReferrerDetails!!.googlePlayInstantParam
            )
            referrerDetails.put("install_referrer", installReferrerDetails!!.installReferrer)
            referrerDetails.put("install_version", installReferrerDetails!!.installVersion)
            referrerDetails.put(
                "referrer_click_timestamp",
                installReferrerDetails!!.referrerClickTimestampSeconds
            )
            referrerDetails.put(
                "referrer_click_timestamp_server",
                installReferrerDetails!!.referrerClickTimestampServerSeconds
            )
            referrerDetails.put(
                "install_begin_timestamp",
                installReferrerDetails!!.installBeginTimestampSeconds
            )
            referrerDetails.put(
                "install_begin_timestamp_server",
                installReferrerDetails!!.installBeginTimestampServerSeconds
            )

            // check deeplink open app
            val lastInstallReferrer =
                SPUtils.getInstance("install_referrer").getString("PREF_LAST_INSTALL_REFERRER")
            val nowReferrer = installReferrerDetails!!.installReferrer
            // A referrer counts as new only when it is non-empty and differs from
            // PREF_LAST_INSTALL_REFERRER. For example, a stored "utm_source=a" and a current
            // "utm_source=a" take the else branch.
            if (nowReferrer != null && nowReferrer.isNotEmpty() && nowReferrer != lastInstallReferrer) {
                TrackingBusiness.instance.trackDeepLinkOpenApp(
                    "InstallReferrer",
                    nowReferrer
                )
                // PREF_IS_OPEN_INSTALL_REFERRER becomes false only when the new referrer is passed
                // to App.openInstallReferrer. If handling is disabled or the referrer is not new,
                // it is set to true.
                if (ConfigBusiness.instance.isEnableHandleReferrer) {
                    SPUtils.getInstance("install_referrer").put("PREF_IS_OPEN_INSTALL_REFERRER", false)
                    App.instance.openInstallReferrer(nowReferrer)
                } else {
                    SPUtils.getInstance("install_referrer").put("PREF_IS_OPEN_INSTALL_REFERRER", true)
                }
            } else {
                SPUtils.getInstance("install_referrer").put("PREF_IS_OPEN_INSTALL_REFERRER", true)
            }
            // Saved after the comparison above, so the next read compares against this value, even
            // when it is empty.
            SPUtils.getInstance("install_referrer")
                .put("PREF_LAST_INSTALL_REFERRER", nowReferrer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Log.e("referrerDetails: ", referrerDetails.toString())
            TrackingBusiness.instance.trackInstallReferrer(referrerDetails.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            // A tracking failure returns true without appending to the stored history, because the
            // details were still read.
            return true
        }
        try {
            val installReferrerData = SPUtils.getInstance("install_referrer").getString(
                "PREF_INSTALL_REFERRER")
            // PREF_INSTALL_REFERRER holds a JSON array of the detail objects recorded so far. When
            // it is empty, a one-element array is stored; otherwise the new object is appended, so
            // [A] becomes [A,B].
            if (TextUtils.isEmpty(installReferrerData)) {
                val `object` = JSONArray()
                `object`.put(referrerDetails)
                SPUtils.getInstance("install_referrer")
                    .put("PREF_INSTALL_REFERRER", `object`.toString())
            } else {
                var `object`: JSONArray
                // Stored text that cannot be parsed is discarded, so the array restarts with only
                // the new entry.
                try {
                    `object` = JSONArray(installReferrerData)
                } catch (e: Exception) {
                    `object` = JSONArray()
                }
                `object`.put(referrerDetails)
                SPUtils.getInstance("install_referrer")
                    .put("PREF_INSTALL_REFERRER", `object`.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns true even if building or storing the JSON failed, since those errors are caught
        // and only printed.
        return true
    }
}
