/*
 * Reacts to a WebView download request by logging its details and asking the system to open the
 * URL with a view intent.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.sollano.shortdrama.ui.webview.WebViewFragment
import com.sollano.shortdrama.utils.Log

class DownloadStartListener(private val fragment: WebViewFragment) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        Log.d(
            fragment.TAG, "onDownloadStart url: $url userAgent: $userAgent" +
                    "contentDisposition: $contentDisposition mimeType: $mimeType contentLength: $contentLength"
        )
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
