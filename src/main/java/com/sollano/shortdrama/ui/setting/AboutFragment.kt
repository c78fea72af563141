/*
 * Shows the About screen: a toolbar whose back icon goes through the activity's back dispatcher,
 * three rows that open a web view with a URL from the ConfigBusiness singleton, and a version
 * label. It uses no view model and loads no data.
 */
package com.sollano.shortdrama.ui.setting

import android.annotation.SuppressLint
import android.view.View
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.databinding.FragmentAboutBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.base.NonViewModel
import com.sollano.shortdrama.utils.openWebView

class AboutFragment: BaseFragment<FragmentAboutBinding, NonViewModel>() {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.appbar.titleToolbar.text = getString(R.string.about)
        binding.appbar.icBackToolbar.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Each URL is read from ConfigBusiness when the row is tapped, not when the view is built,
        // so a value updated later is still picked up.
        binding.termService.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openWebView(
                    activity,
                    ConfigBusiness.getInstance().termUrl,
                    getString(R.string.term_of_service)
                )
            }
        })
        binding.privacy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openWebView(
                    activity,
                    ConfigBusiness.getInstance().policyUrl,
                    getString(R.string.privacy_policy)
                )
            }
        })
        binding.collaboration.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openWebView(
                    activity,
                    ConfigBusiness.getInstance().collaborationUrl,
                    getString(R.string.collaboration_content)
                )
            }
        })
        // Only the revision in parentheses comes from BuildConfig; the rest of the label is
        // literal text and does not change with the build.
        binding.tvVersion.text = "1.3.9 - 83 (${BuildConfig.REVISION})"

    }

    override fun initViewBinding(): FragmentAboutBinding {
        return FragmentAboutBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

}
