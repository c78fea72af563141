/*
 * Runs a notification's redirect when posted, choosing the opening method from action. It acts
 * only while a pending Firebase message is stored in FirebaseMessageUtil.data; with no message
 * stored, run does nothing.
 */
package unnamed

import com.sollano.shortdrama.utils.Utilities
import com.blankj.utilcode.util.AppUtils
import android.net.Uri
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.firebase.FirebaseMessageUtil
import com.sollano.shortdrama.ui.notice.NoticeActivity

class NoticeAction(
  private val activity: NoticeActivity, private val linkRedirect: String,  private val action: Int
) : Runnable {
  override fun run() {
    // 0: in-app web view, 1: external browser, otherwise: Facebook
    when (action) {
      // Every branch acts only while FirebaseMessageUtil.data is set, and each clears it (this one
      // through NoticeActivity.openWebView).
      0 -> {
        val data = FirebaseMessageUtil.data
        if (data != null) {
          // Uses the current top activity as the context, not the NoticeActivity held by this
          // object.
          NoticeActivity.openWebView(ActivityUtils.getTopActivity(), linkRedirect)
        }
      }

      1 -> {
        val data = FirebaseMessageUtil.data
        if (data != null) {
          Utilities.openUrlInBrowser(ActivityUtils.getTopActivity(), linkRedirect)
          TimeUtils.getNowString()
          // Cleared after opening, so running this action a second time does nothing.
          FirebaseMessageUtil.data = null
        }
      }

      else -> {
        val data = FirebaseMessageUtil.data
        if (data != null) {
          // When the Facebook app is installed, the view intent is pinned to it; otherwise the
          // system picks a handler for the link.
          val intent = linkRedirect?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply { if (AppUtils.isAppInstalled("com.facebook.katana")) setPackage("com.facebook.katana") } }
          if (intent != null) {
            ActivityUtils.startActivity(intent);
          }
          TimeUtils.getNowString()
          FirebaseMessageUtil.data = null
        }
      }
    }

  }
}
