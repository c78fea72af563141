/*
 * Shows a reward-claim prompt whose background image acts as the accept button and reports the
 * user's choice through one callback. A tap on the background reports positive and then dismisses.
 * onDismiss then reports dismiss as well, so on accept the listener receives both values. On close
 * or cancel it receives only dismiss.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.DialogClaimRewardBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener

class ClaimRewardDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(listener: ((ConfirmType) -> Unit)?): ClaimRewardDialog {
            val args = Bundle()
            val fragment = ClaimRewardDialog()
            fragment.arguments = args
            // The listener lives in a field rather than the arguments, so it is null again if the
            // system recreates the fragment.
            fragment.listener = listener
            return fragment
        }
    }

    var listener: ((ConfirmType) -> Unit)? = null
    /**
     * Inflated on first access, which happens in initView during onCreateView.
     */
    private val binding: DialogClaimRewardBinding by lazy {
        DialogClaimRewardBinding.inflate(layoutInflater)
    }

    override fun initData(arguments: Bundle?) {
        ImageLoader.setImageResource(binding.ivBackground, R.drawable.bg_dialog_claim_reward)
    }

    override fun initView(): View {
        setListener()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super.onDismiss, so the keyboard is already hidden when the listener runs.
        listener?.invoke(ConfirmType.dismiss)
    }

    fun setListener() {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        binding.ivBackground.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.invoke(ConfirmType.positive)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Replaces the base style so this dialog uses its own theme.
     */
    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogHomeEventStyle)
    }
}
