/*
 * Shows a web page in a WebView inside a fragment, taking the URL and toolbar title from the
 * fragment arguments. initView configures JavaScript, storage, zoom, cookies and a download
 * listener, initData loads the page, and the lifecycle overrides forward pause and resume to the
 * WebView.
 */
package com.sollano.shortdrama.ui.webview

import android.annotation.SuppressLint
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.sollano.shortdrama.databinding.FragmentWebViewBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.base.NonViewModel
import com.sollano.shortdrama.utils.Constants
import unnamed.DownloadStartListener

class WebViewFragment: BaseFragment<FragmentWebViewBinding, NonViewModel>() {
    /**
     * Set from the arguments in initData; it stays null when no arguments or no URL were passed.
     */
    var url: String? = null

    override fun initViewBinding(): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        var title = ""
        arguments?.let {
            url = it.getString(Constants.KEY_URL)
            title = it.getString(Constants.KEY_TITLE) ?: ""
        }
        binding.apply {
            appbar.titleToolbar.text = title
            // A missing URL is passed on as an empty string; the load is not skipped.
            webView.loadUrl(url ?: "")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.apply {
            webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    builtInZoomControls = true
                    setSupportZoom(true)
                    useWideViewPort = true
                    domStorageEnabled = true
                    allowFileAccess = true
                    allowContentAccess = true
                    pluginState = WebSettings.PluginState.ON
                    setDisplayZoomControls(false)
                }
                CookieManager.getInstance().setAcceptCookie(true)
                // Third-party cookies are enabled per WebView, so this call takes the WebView
                // itself.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                setDownloadListener(DownloadStartListener(this@WebViewFragment))
            }
            appbar.icBackToolbar.setOnClickListener(object : OnSingleClickListener(){
                override fun onSingleClick(v: View) {
                    // Routes the toolbar back icon through the activity's back dispatcher, the
                    // same path as a system back press.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView along with the fragment stops processing such as animations while it
        // is not in front; onResume starts it again.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
