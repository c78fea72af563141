/*
 * Handles incoming FCM messages and token refreshes. Each message first vibrates the device, then
 * reads the data payload; if its "body" parses as a NoticeModel, that model is shown through
 * FirebaseMessageUtil and the notification-payload branch is skipped. Otherwise,
 * notification-payload fields fill any data fields that are still empty, a JSON summary is built
 * and tracked, and a notification is shown only while the app process is in the foreground. Both
 * paths end with a check for an "updateApp" deep link. Token refreshes are saved in SPUtils and
 * sent to the backend until a success flag is stored.
 */
package com.sollano.shortdrama.firebase

import android.app.ActivityManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.NoticeModel
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import org.json.JSONObject
import unnamed.VibrationEffectCompat

/**
 * Registered as the FCM service; each callback runs the whole flow below for one message or token.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        //vibrate on every incoming message
        try {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            // The first value is the delay before vibrating, and later values alternate between on
            // and off durations in milliseconds, so the pattern starts at once and has eight
            // on-phases.
            val pattern = longArrayOf(
                0,
                100,
                100,
                100, 100, 100, 100, 300, 300, 300, 300, 300, 300, 100, 100, 100
            )
            // From API 26 the waveform effect is used; older versions use the pattern overload,
            // where -1 means play once without repeating.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffectCompat.createWaveform(pattern))
            } else
                vibrator.vibrate(pattern, -1)
        } catch (e: Exception) {
            // A vibration failure is only logged, so the message is still processed.
            e.printStackTrace()
        }

        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        var id: String? = ""
        var type: String? = ""
        var title: String?
        var url: String? = ""
        var deepLink: String? = ""
        var body: String?
        var image: String? = ""
        var channel_id: String?
        var desc: String? = ""
        // Becomes true once the backend path has shown a notification, which turns off the
        // notification-payload branch below.
        var isSent = false
        if (remoteMessage.data.isNotEmpty()) {
            // An absent key yields "", so later isNullOrEmpty checks treat missing and blank
            // fields the same way.
            id = if (remoteMessage.data.containsKey("id")) remoteMessage.data["id"] else ""
            type = if (remoteMessage.data.containsKey("type")) remoteMessage.data["type"] else ""
            title = if (remoteMessage.data.containsKey("title")) remoteMessage.data["title"] else ""
            url = if (remoteMessage.data.containsKey("url")) remoteMessage.data["url"] else ""
            deepLink = if (remoteMessage.data.containsKey("deepLink")) remoteMessage.data["deepLink"] else ""
            body = if (remoteMessage.data.containsKey("body")) remoteMessage.data["body"] else ""
            image = if (remoteMessage.data.containsKey("image")) remoteMessage.data["image"] else ""
            channel_id = if (remoteMessage.data.containsKey("channel_id")) remoteMessage.data["channel_id"] else ""
            desc = if (remoteMessage.data.containsKey("desc")) remoteMessage.data["desc"] else ""

            // The body is expected to be a NoticeModel in JSON form; a plain-text body makes Gson
            // throw, the exception is caught, noticeModel stays null, and handling falls through
            // to the notification payload.
            if(!TextUtils.isEmpty(body)) {
                var noticeModel: NoticeModel ?= null
                try {
                    val gson = Gson()
                    noticeModel = gson.fromJson(body, NoticeModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if(noticeModel != null) {
                    isSent = true
                    android.util.Log.e(MyFirebaseMessagingService::class.java.canonicalName, "NOTIFICATION from Backend")
                    FirebaseMessageUtil.showNotification(this, noticeModel, body!!)
                    // The deep link is replaced by the model's own, so the updateApp check at the
                    // end looks at the backend's value.
                    deepLink = noticeModel.deepLink
                }
            }
        } else {
            // With no data payload, these three become empty so the notification payload can
            // supply them.
            title = ""
            body = ""
            channel_id = ""
        }

        if(!isSent) {
            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                android.util.Log.e(MyFirebaseMessagingService::class.java.canonicalName, "NOTIFICATION from Firebase")
                var object1 = ""
                try {
                    // Data-payload values take priority; for example, a data title "A" and a
                    // notification title "B" give "A".
                    if (title.isNullOrEmpty()) {
                        title = it.title
                    }
                    if (body.isNullOrEmpty()) {
                        body = it.body
                    }
                    if (image.isNullOrEmpty()) {
                        image = it.imageUrl?.toString()
                    }
                    if (channel_id.isNullOrEmpty()) {
                        channel_id = it.channelId
                    }
                    // This JSON records the merged fields plus sender and message id for tracking,
                    // and it is also passed to showNotification.
                    val jsonObject = JSONObject()
                    jsonObject.put("channelId", channel_id)
                    jsonObject.put("title", title)
                    jsonObject.put("body", body)
                    jsonObject.put("link", it.link?.toString())
                    jsonObject.put("imageUrl", image)
                    jsonObject.put("color", it.color)
                    jsonObject.put("clickAction", it.clickAction)
                    jsonObject.put("icon", it.icon)
                    jsonObject.put("tag", it.tag)
                    jsonObject.put("sound", it.sound)

                    jsonObject.put("srcClass", MyFirebaseMessagingService::class.java.simpleName)
                    jsonObject.put("from", remoteMessage.from)
                    jsonObject.put("googleMessageId", remoteMessage.messageId)
                    // Optional data fields are added only when non-empty, so absent keys do not
                    // appear in the JSON.
                    if (!id.isNullOrEmpty()) {
                        jsonObject.put("id", id)
                    }
                    if (!type.isNullOrEmpty()) {
                        jsonObject.put("type", type)
                    }
                    if (!title.isNullOrEmpty()) {
                        jsonObject.put("title", title)
                    }
                    if (!url.isNullOrEmpty()) {
                        jsonObject.put("url", url)
                    }
                    if (!deepLink.isNullOrEmpty()) {
                        jsonObject.put("deepLink", deepLink)
                    }
                    if (!image.isNullOrEmpty()) {
                        jsonObject.put("image", image)
                    }
                    if (!desc.isNullOrEmpty()) {
                        jsonObject.put("desc", desc)
                    }
                    // If anything above throws, object1 stays "" and tracking and display receive
                    // an empty string.
                    object1 = jsonObject.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Built from the merged fields; the same image fills both image and largeImage.
                val noticeModel = NoticeModel()
                noticeModel.id = id
                noticeModel.type = type
                noticeModel.title = title
                noticeModel.image = image
                noticeModel.largeImage = image
                noticeModel.deepLink = deepLink
                noticeModel.url = url
                noticeModel.channelId = channel_id
                // desc falls back to the body when the data payload has no desc.
                if (!desc.isNullOrEmpty()) noticeModel.desc = desc
                else noticeModel.desc = body
                // Tracking runs before the foreground check, so it happens whether or not a
                // notification is shown here.
                TrackingBusiness.instance.trackShowPushNotification(noticeModel, object1, Constants.PUSH_NOTIFICATION.Firebase)

                //firebase catch khi on foreground
                var isForeground = false
                try {
                    val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                    // A null process list leaves the let block, so no notification is shown, but
                    // the deep-link step below still runs.
                    val runningProcesses = am.runningAppProcesses ?: return@let
                    val packageName = packageName
                    for (processInfo in runningProcesses) {
                        // Foreground means a running process with this app's package name has
                        // IMPORTANCE_FOREGROUND.
                        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && processInfo.processName == packageName
                        ) {
                            isForeground = true
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (isForeground) {
                    // FCM does not call onMessageReceived for notification messages while the app
                    // is in the background and puts them in the system tray instead, so the
                    // notification is shown here only in the foreground.
                    FirebaseMessageUtil.showNotification(this, noticeModel, object1)
                }
            }
        }

        // The contains check ignores case, but the host comparison is exact: a host "updateapp"
        // passes the first test, fails the second, and nothing opens.
        try {
            //deepLink type update App
            if(!deepLink.isNullOrEmpty() && deepLink.contains("updateApp", true)) {
                val uri = Uri.parse(deepLink)
                if ("updateApp" == uri?.host) {
                    // If the link has a non-empty url query parameter, that address opens in a
                    // browser; otherwise the store listing for this package opens.
                    val linkUrl = uri.getQueryParameter("url")
                    if(!linkUrl.isNullOrEmpty()) Utilities.openUrlInBrowser(applicationContext, linkUrl)
                    else Utilities.openAppOnPlayStore(applicationContext, packageName)
                }
            }
        }catch (e: Exception){
            // Parsing or launch failures are only logged and do not affect the notification
            // already shown.
            e.printStackTrace()
        }

    }

    /**
     * Called when a new FCM registration token is issued.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token received")

        // Every new token goes through the stored-token check before any network call.
        sendRegistrationToServer(token)
    }

    /**
     * Stores the token and registers the device with the backend unless it is already registered
     * with this token.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer()")

        // Example: if "A" is stored and "B" arrives, B is saved, the registered flag is reset, and
        // registration runs; if the same token arrives while the flag is true, no call is made.
        val sharedPreferenceFirebaseToken = com.blankj.utilcode.util.SPUtils.getInstance().getString("pref_firebase_token")
        var isRegistered = com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("pref_log_reg_device")
        if (sharedPreferenceFirebaseToken != token) {
            SPUtils.getInstance().put("pref_firebase_token", token)
            isRegistered = false
            SPUtils.getInstance().put("pref_log_reg_device", false)
        }
        if (!isRegistered) {
            // The flag is set only on success, so after a failure the next call with the same
            // token tries registration again.
            RetrofitInstance.regDevice(token, object: CallbackApiListener<BaseResponse<String>> {
                override fun onLoading() {

                }

                override fun onLoadedSuccess(response: BaseResponse<String>) {
                    SPUtils.getInstance().put("pref_log_reg_device", true)
                    // The registration time goes to the "user" preference file, not the default
                    // one that holds the token and flag.
                    SPUtils.getInstance("user").put("pref_time_reg_device", System.currentTimeMillis())
                }

                override fun onLoadedFailure(error: CommonException) {

                }

                override fun onLoadedNoInfo() {

                }
            })
        }
    }

    companion object {

        /**
         * Log tag used by the debug messages in this service.
         */
        private const val TAG = "MyFirebaseMsgService"
    }


}
