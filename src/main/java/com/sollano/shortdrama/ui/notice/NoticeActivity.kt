/*
 * Handles a tapped push notification by parsing the JSON in its intent into a NoticeModel, acting
 * on it by type, and then closing. Both onCreate and onNewIntent follow the same order:
 * initPushData fills the shared FirebaseMessageUtil.data, the activity finishes if that stays
 * null, and otherwise handlePush acts on it. handlePush picks its path from how many activities
 * are tracked. With exactly one, it starts the launch intent and posts the action after
 * Constants.TIME_DELAY_HANDLE_PUSH. With more, it acts at once. The activity also tracks night
 * mode to style the status bar and recreates itself when that mode switches.
 */
package com.sollano.shortdrama.ui.notice

import com.sollano.shortdrama.utils.Utilities
import com.blankj.utilcode.util.AppUtils
import android.net.Uri
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.data.model.NoticeModel
import com.sollano.shortdrama.firebase.FirebaseMessageUtil
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.webview.WebViewFragment
import com.sollano.shortdrama.utils.Constants
import unnamed.NoticeAction

class NoticeActivity : AppCompatActivity() {
    private val tag: String by lazy { javaClass.simpleName }
    /**
     * Holds the night-mode bits last applied, or -1 until setTheme reads the configuration.
     * onConfigurationChanged compares against this value to decide whether to recreate.
     */
    private var currentUiMode = -1
    /**
     * Holds the raw push JSON from the last parsed intent. The in-app branch of handlePush
     * forwards it unchanged to the launch intent.
     */
    private var pushData: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(tag, "onCreate")
        setTheme()
        initPushData(intent, false)
        // A missing extra or unparseable JSON leaves the shared data null, so there is nothing to
        // act on and the activity closes.
        if (FirebaseMessageUtil.data == null)
            try {
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        else {
            TimeUtils.getNowString()
            handlePush()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i(tag, "onNewIntent")
        // A new push replaces the old one, because initPushData clears the shared data before
        // parsing and the earlier notification is not acted on again.
        initPushData(intent, true)
        if (FirebaseMessageUtil.data == null)
            try {
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        else {
            TimeUtils.getNowString()
            handlePush()
        }
    }

    fun initPushData(intent: Intent?, isNewIntent: Boolean) {
        // Both values are reset first so that a failed parse cannot leave the previous push in
        // place. For a missing extra, Gson is given an empty string and returns null.
        pushData = ""
        FirebaseMessageUtil.data = null
        try {
            pushData = intent?.getStringExtra(Constants.KEY_DATA_PUSH) ?: ""
            val noticeModel = GsonUtils.getGson().fromJson(pushData, NoticeModel::class.java)
            FirebaseMessageUtil.data = noticeModel
            Log.d(tag, "Init dataPush is successfully isNewIntent: $isNewIntent")
        } catch (e: Exception) {
            Log.d(tag, "Init dataPush is failure isNewIntent: $isNewIntent")
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newModeDark = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Recreates only when the night bits become NIGHT_NO or NIGHT_YES and differ from the
        // stored value. For example, stored 0x10 (NIGHT_NO) with new 0x20 (NIGHT_YES) takes the
        // second branch, stores 0x20 and recreates. NIGHT_UNDEFINED (0x00) only logs and keeps the
        // stored value.
        val isChangedModeDark = currentUiMode != newModeDark && newModeDark == Configuration.UI_MODE_NIGHT_NO
        val isChangedModelLight = currentUiMode != newModeDark && newModeDark == Configuration.UI_MODE_NIGHT_YES

        if (isChangedModeDark) {
            currentUiMode = newModeDark
            Log.i(tag, "UI_MODE_NIGHT_NO $currentUiMode")
            recreate()
        } else if (isChangedModelLight) {
            currentUiMode = newModeDark
            Log.i(tag, "UI_MODE_NIGHT_YES $currentUiMode")
            recreate()
        } else {
            Log.i(tag, "UI_MODE OTHER $currentUiMode")
        }
    }

    fun setTheme() {
        // Masks uiMode down to its night bits and saves them for onConfigurationChanged. Day mode
        // turns status bar light mode on, night mode turns it off, and any other value leaves the
        // bar unchanged.
        currentUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentUiMode) {
            Configuration.UI_MODE_NIGHT_NO -> {
                Log.i(tag, "setTheme currentUiModel UI_MODE_NIGHT_NO $currentUiMode")
                BarUtils.setStatusBarLightMode(this, true)
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                Log.i(tag, "setTheme currentUiModel UI_MODE_NIGHT_YES $currentUiMode")
                BarUtils.setStatusBarLightMode(this, false)
            }

            else -> {
                Log.i(tag, "setTheme currentUiModel UI_MODE OTHER $currentUiMode")
            }
        }
    }

    fun handlePush() {
        // The count of tracked activities decides the path. An empty list only drops the data,
        // exactly one goes through the launch intent with a delayed action, and two or more run
        // the action immediately.
        val activityList = ActivityUtils.getActivityList()
        if (CollectionUtils.isNotEmpty(activityList)) {
            val type = FirebaseMessageUtil.data?.type ?: ""
            val url = FirebaseMessageUtil.data?.url ?: ""
            val deeplink = FirebaseMessageUtil.data?.deepLink ?: ""

            // Here the action is posted first and the launch intent is started right after, so the
            // action runs once the delay has passed. If getLaunchAppIntent returns null, only the
            // delayed action runs.
            if (activityList.size < 2) {
                val launcherIntent = IntentUtils.getLaunchAppIntent(packageName)
                when (type) {
                    Constants.PUSH_TYPE_OPEN_APP -> {
                        if (launcherIntent != null) ActivityUtils.startActivity(launcherIntent)
                        TimeUtils.getNowString()
                        FirebaseMessageUtil.data = null
                    }

                    Constants.PUSH_TYPE_OPEN_WEB_VIEW -> {
                        // NoticeAction receives this activity, the url and an integer flag. The
                        // three delayed branches differ only in that flag (0, 1, 2), and none of
                        // them clears the shared data here.
                        ThreadUtils.runOnUiThreadDelayed(
                            NoticeAction(this@NoticeActivity, url, 0),
                            Constants.TIME_DELAY_HANDLE_PUSH
                        )
                        if (launcherIntent != null) ActivityUtils.startActivity(launcherIntent)
                    }

                    Constants.PUSH_TYPE_OPEN_BROWSER -> {
                        ThreadUtils.runOnUiThreadDelayed(
                            NoticeAction(this, url, 1),
                            Constants.TIME_DELAY_HANDLE_PUSH
                        )
                        if (launcherIntent != null) ActivityUtils.startActivity(launcherIntent)
                    }

                    Constants.PUSH_TYPE_OPEN_FACEBOOK -> {
                        ThreadUtils.runOnUiThreadDelayed(
                            NoticeAction(this, url, 2),
                            Constants.TIME_DELAY_HANDLE_PUSH
                        )
                        if (launcherIntent != null) ActivityUtils.startActivity(launcherIntent)
                    }

                    Constants.PUSH_TYPE_OPEN_IN_APP -> {
                        ThreadUtils.runOnUiThreadDelayed(
                            {
                                // After the delay, this re-parses this activity's current intent
                                // and calls handlePush again. That call takes whichever path the
                                // activity count gives at that moment.
                                onNewIntent(this.intent)
                            },
                            Constants.TIME_DELAY_HANDLE_PUSH
                        )
                        if (launcherIntent != null) {
                            try {
                                // The launch intent carries the killed-app flag and the raw JSON,
                                // so the screen it opens can read the push itself.
                                launcherIntent
                                    .putExtra(Constants.KEY_CLICK_PUSH_WHEN_APP_KILLED, true)
                                    .putExtra(Constants.KEY_DATA_PUSH, pushData)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            ActivityUtils.startActivity(launcherIntent)
                        }
                    }

                    else -> {
                        // Unknown types still start the app and then clear the data.
                        Log.i(tag, "This notification is not defined!")
                        if (launcherIntent != null) ActivityUtils.startActivity(launcherIntent)
                        FirebaseMessageUtil.data = null
                    }
                }
            } else {
                // With two or more activities the action runs at once, and each branch clears the
                // shared data, either directly or inside openWebView.
                when (type) {
                    Constants.PUSH_TYPE_OPEN_APP -> {
                        val launcherIntent = IntentUtils.getLaunchAppIntent(packageName)
                        if (launcherIntent != null) ActivityUtils.startActivity(launcherIntent)
                        TimeUtils.getNowString()
                        FirebaseMessageUtil.data = null
                    }

                    Constants.PUSH_TYPE_OPEN_WEB_VIEW -> {
                        openWebView(this, url)
                    }

                    Constants.PUSH_TYPE_OPEN_BROWSER -> {
                        Utilities.openUrlInBrowser(this, url)
                        TimeUtils.getNowString()
                        FirebaseMessageUtil.data = null
                    }

                    Constants.PUSH_TYPE_OPEN_FACEBOOK -> {
                        // Builds a VIEW intent for the url and pins it to the named package only
                        // when that app is installed. Otherwise the system chooses a handler.
                        val i = url?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply { if (AppUtils.isAppInstalled("com.facebook.katana")) setPackage("com.facebook.katana") } }
                        if (i != null) ActivityUtils.startActivity(i)
                        TimeUtils.getNowString()
                        FirebaseMessageUtil.data = null
                    }

                    Constants.PUSH_TYPE_OPEN_IN_APP -> {
                        // Nothing is started here; this branch only drops the data.
                        FirebaseMessageUtil.data = null
                    }

                    else -> {
                        Log.i(tag, "This notification is not defined!")
                        FirebaseMessageUtil.data = null
                    }
                }
            }
        }
        else {
            Log.i(tag, "activityList is empty")
            FirebaseMessageUtil.data = null
        }

        // Every path reaches this point, so the activity closes after each push whether or not an
        // action was started.
        try {
            finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Passes the url under Constants.KEY_URL to a WebViewFragment hosted by
         * AloneFragmentActivity. It then clears the shared data, so the push counts as consumed.
         */
        fun openWebView(activity: Activity, url: String) {
            val bundle = Bundle().apply {
                putString(Constants.KEY_URL, url)
            }
            AloneFragmentActivity.with(activity)
                .parameters(bundle)
                .start(WebViewFragment::class.java, true)
            FirebaseMessageUtil.data = null
        }
    }
}
