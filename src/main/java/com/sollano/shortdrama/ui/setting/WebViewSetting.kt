/*
 * Shows a single web page in a WebView under a toolbar. It takes the address and the title
 * resource from its arguments, which newInstance stores under the keys url and id_title.
 */
package com.sollano.shortdrama.ui.setting

import android.os.Bundle
import android.webkit.WebSettings

import androidx.annotation.StringRes

import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.FragmentWebviewSettingBinding
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.base.NonViewModel

class WebViewSetting : BaseFragment<FragmentWebviewSettingBinding, NonViewModel>() {

    override fun initViewBinding(): FragmentWebviewSettingBinding {
        return FragmentWebviewSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.appBar.icBackToolbar.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // Bundle.getInt returns 0 for a missing key, so R.string.settings is used only when there
        // are no arguments at all.
        binding.appBar.titleToolbar.setText(arguments?.getInt("id_title") ?: R.string.settings)
        binding.webView.settings.apply {
            // Các cấu hình cơ bản
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            // This mode lets https pages load http resources, and JavaScript with DOM storage lets
            // script-driven pages run.
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // If the bundle or its url is missing, an empty string is loaded.
        binding.webView.loadUrl(arguments?.getString("url") ?: "")
    }

    override fun initData() {

    }

    companion object {
        fun newInstance(url: String, @StringRes idTitle: Int): WebViewSetting {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putInt("id_title", idTitle)
            val fragment = WebViewSetting()
            fragment.arguments = bundle
            return fragment
        }
    }
}
