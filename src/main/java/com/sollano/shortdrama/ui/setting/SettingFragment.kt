/*
 * Builds the settings screen from a view-binding layout and a SettingViewModel made by its
 * factory. initView first attaches observers for the logout result and the cache-size text. It
 * then wires the toolbar and each row to navigation, cache clearing, logout or a web page, and
 * last asks the view model to measure the cache. Sign-out and deactivation are made visible only
 * when the account is logged in with a login type other than 9. Rows that open other screens push
 * them into R.id.fragment_container of the host activity.
 */
package com.sollano.shortdrama.ui.setting

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.databinding.FragmentSettingBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openWebView
import com.sollano.shortdrama.utils.visible

class SettingFragment : BaseFragment<FragmentSettingBinding, SettingViewModel>() {

    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this, SettingViewModel.MoreViewModelFactory()
        )[SettingViewModel::class.java]
    }

    override fun initViewBinding(): FragmentSettingBinding =
        FragmentSettingBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.apply {
            // The response itself is ignored: any posted value, success or failure, only closes
            // the loading dialog opened by the sign-out click.
            logoutResult.observe(viewLifecycleOwner) { _ ->
                hideDialogLoading()
            }
            // Receives text that is already formatted, from loadCacheSize on start and as a zero
            // size right after clearCache.
            sizeCacheFolderLiveData.observe(viewLifecycleOwner) { size ->
                binding.tvSize.text = size
            }
        }
        binding.appbar.titleToolbar.setText(R.string.settings)
        binding.appbar.icBackToolbar.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
        binding.language.setOnClickListener(object : OnSingleClickListener() {
            // The cast requires the host to be a BaseActivity; any other host throws
            // ClassCastException here, and the same holds for the deactivation row.
            override fun onSingleClick(view: View) {
                (activity as BaseActivity<*, *>).addFragment(
                    R.id.fragment_container,
                    LanguageSettingFragment()
                )
            }
        })

        binding.clearCache.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The size text drops to zero at once while the view model deletes the cache
                // folder in the background. viewNotify stays visible for 1000 ms and is hidden by
                // a delayed post on the view itself.
                viewModel.clearCache(requireActivity())
                binding.viewNotify.visible()
                binding.viewNotify.postDelayed({ binding.viewNotify.gone() }, 1000)
            }
        })
        binding.deactiveAccount.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                (activity as BaseActivity<*, *>).addFragment(
                    R.id.fragment_container,
                    DeactivateAccountFragment()
                )
            }

            // Deactivation, sign-out and both web pages return true here, while the language and
            // cache rows keep the listener's default.
            override fun isCheckNetwork(): Boolean = true
        })
        binding.btnSignOut.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Only the logoutResult observer closes the dialog opened here, so it stays up
                // until logout posts a value.
                showDialogLoading()
                viewModel.logout()
            }

            override fun isCheckNetwork(): Boolean = true
        })
        binding.layoutTermOfService.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openWebView(
                    activity,
                    ConfigBusiness.instance.termUrl,
                    getString(R.string.term_of_service)
                )
            }

            override fun isCheckNetwork(): Boolean = true
        })
        binding.layoutPrivacyPolicy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openWebView(
                    activity,
                    ConfigBusiness.instance.policyUrl,
                    getString(R.string.privacy_policy)
                )
            }

            override fun isCheckNetwork(): Boolean = true
        })
        viewModel.loadCacheSize(requireActivity())
        with(AccountBusiness.instance) {
            // Sign-out and deactivation are hidden for login type 9
            if (isLogin && loginType != 9) {
                binding.btnSignOut.visible()
                binding.deactiveAccount.visible()
            }
        }
    }


    override fun initData() {
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle, and nothing in this fragment reads them.
         */
        fun newInstance(): SettingFragment {
            val fragment = SettingFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
