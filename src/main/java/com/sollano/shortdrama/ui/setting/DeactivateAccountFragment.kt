/*
 * Lets the user choose a reason for deactivating their account and submit it through
 * DeactivateAccountViewModel, then restarts the app at the splash screen on success. Choosing rd2
 * reveals a feedback field that must be filled before submit is enabled. The window resizes for
 * the keyboard while this view exists.
 */
package com.sollano.shortdrama.ui.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.databinding.FragmentDeleteAccountBinding
import com.sollano.shortdrama.ui.base.AuthViewModelFactory
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.splash.SplashActivity
import com.sollano.shortdrama.utils.AppUtils

class DeactivateAccountFragment: BaseFragment<FragmentDeleteAccountBinding, DeactivateAccountViewModel>() {
    /**
     * A factory is needed because the view model takes an AuthRepository in its constructor.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            this, AuthViewModelFactory()
        ).get(DeactivateAccountViewModel::class.java)
    }

    override fun initViewBinding(): FragmentDeleteAccountBinding {
        return FragmentDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Setting STATE_UNSPECIFIED replaces the whole soft input mode, so the resize behaviour
     * applied in onCreate and initView ends when this view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        }
    }

    override fun initData() {
        val stringList = ConfigBusiness.getInstance().reasonDeleteAccount
        // Labels are applied only when at least five reasons exist; with fewer, all five radios
        // keep their layout text, and entries past the fifth are ignored.
        if(stringList.size >= 5) {
            binding.rd1.text = stringList[0]
            binding.rd2.text = stringList[1]
            binding.rd3.text = stringList[2]
            binding.rd4.text = stringList[3]
            binding.rd5.text = stringList[4]
        }
    }

    override fun initView() {
        // Repeated here because onCreate does not run again when the view is recreated from the
        // back stack, while onDestroyView has already reset the mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.appbar.titleToolbar.text = getString(R.string.deactivate_account)
        binding.appbar.icBackToolbar.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnSubmit.setOnClickListener {
            // Sends the feedback field text as the reason; which radio is checked is not part of
            // the call.
            viewModel.deactivateAccount(binding.edtFeedback.text.toString())
        }

        viewModel.deactivateAccountLiveData.observe(viewLifecycleOwner) { result ->
            hideDialogLoading()
            // A response counts as done only when it succeeds and its data is true; for example,
            // success with data false shows the message, if any, and stays on this screen.
            if(!result.isSuccess() || result.data != true) {
                result.message?.let { ToastUtils.showShort(it) }
            } else {
                startActivity(Intent(requireActivity(), SplashActivity::class.java))
                requireActivity().finishAffinity()
            }
        }

        binding.rdGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.apply {
                submitEnabled = true
                if (rd2.isChecked) {
                    viewInput.visibility = View.VISIBLE
                    btnSubmit.isEnabled = !edtFeedback.text.isNullOrEmpty()
                } else {
                    viewInput.visibility = View.GONE
                    btnSubmit.isEnabled = true
                }
            }
        }

        binding.edtFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.apply {
                    if(s?.isEmpty() == true) {
                        btnSubmit.isEnabled = false
                    } else {
                        btnSubmit.isEnabled = true
                    }
                }
            }

        })

        binding.viewInput.setOnClickListener {
            AppUtils.hideKeyboard(requireActivity())
        }


        // submitEnabled stays false until a radio is checked, so a fresh view opens with submit
        // disabled.
        binding.btnSubmit.isEnabled = submitEnabled
    }
    var submitEnabled = false
}
