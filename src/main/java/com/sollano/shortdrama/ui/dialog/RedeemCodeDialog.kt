/*
 * Dialog where the user types a code and submits it to the server. A text watcher keeps the submit
 * button enabled only while the field has text. A submit click hides the keyboard and launches a
 * network call on an app-wide coroutine scope, and that call's callbacks drive a progress dialog
 * on the top activity and a toast. Only a successful response or the negative button closes the
 * dialog.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.databinding.DialogRedeemCodeBinding
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseActivity
import kotlinx.coroutines.launch

class RedeemCodeDialog : BaseDialogFragment() {
    private val binding by lazy { DialogRedeemCodeBinding.inflate(layoutInflater) }

    override fun initView(): View {
        mCanceledOnTouchOutsideDialog = false
        binding.btnNegative.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                KeyboardUtils.hideSoftInput(binding.editInput)
                dismissAllowingStateLoss()
            }
        })
        binding.btnPositive.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                submitInviteCode()
            }
        })
        binding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any character counts, so a field that holds only spaces still enables submit.
                binding.btnPositive.isEnabled = !s.isNullOrEmpty()
            }
        })
        return binding.root
    }


    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // The watcher fires only on later edits, so the starting state is set here from whatever
        // text the field already holds.
        binding.btnPositive.isEnabled = !binding.editInput.text.isNullOrEmpty()
        KeyboardUtils.showSoftInput(binding.editInput)
    }

    private fun submitInviteCode() {
        val code = binding.editInput.text.toString()
        // This is a second guard behind the disabled button, and the text is sent untrimmed.
        if (code.isEmpty()) {
            ToastUtils.showShort(R.string.enter_your_code)
            return
        }
        KeyboardUtils.hideSoftInput(binding.editInput)
        // The request runs in an app-wide scope, not one tied to the dialog, so its callbacks can
        // still run after the dialog is gone.
        AppCoroutine.coroutineScopeHandlerException.launch {
            RetrofitInstance.submitInvite(code, object : CallbackApiListener<BaseResponse<String>> {
                // Progress is shown and hidden on whichever activity is on top at each call, and
                // it is skipped when that activity is not a BaseActivity.
                override fun onLoading() {
                    (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.showProgressDialog(0L)
                }

                override fun onLoadedNoInfo() {
                    (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
                }

                // The error's content is not shown, and every failure gets the same generic
                // message.
                override fun onLoadedFailure(error: CommonException) {
                    (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
                    ToastUtils.showShort(R.string.msg_error_common)
                }

                override fun onLoadedSuccess(response: BaseResponse<String>) {
                    (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
                    ToastUtils.showShort(response.desc)
                    // The server's desc is toasted either way, but only a success closes the
                    // dialog, so a rejected code can be edited and sent again.
                    if (response.isSuccess) {
                        dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    companion object {
        fun newInstance(): RedeemCodeDialog {
            val dataBundle = Bundle()
            val dialog = RedeemCodeDialog()
            dialog.arguments = dataBundle
            return dialog
        }
    }
}
