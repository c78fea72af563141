/*
 * Dialog asking the user to allow notifications. Tapping the background image opens the system
 * notification settings, and the close button only dismisses. Every dismissal, whichever way it
 * happens, reports ConfirmType.dismiss to the callback given to newInstance.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.databinding.DialogNotificationPermissionBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.openNotificationSettings

class RequestNotificationPermissionDialog : BaseDialogFragment() {
    /**
     * This is set only through newInstance and is kept outside the arguments bundle, so a fragment
     * rebuilt by the system has no callback.
     */
    private var listener: ((ConfirmType) -> Unit)? = null
    private val binding by lazy { DialogNotificationPermissionBinding.inflate(layoutInflater) }

    override fun initView(): View {
        setListener()
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImageLoader.setImageResource(binding.ivBackground, R.drawable.bg_dialog_notification_permission)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after both buttons as well as after any other dismissal, so callers cannot
        // tell a settings tap from a close.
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
                // The flag is set before the user is sent out of the app, so it is already false
                // when the app comes back to the foreground from settings.
                AdsManager.instance.canShowAdBackToForeground = false
                openNotificationSettings(activity)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogHomeEventStyle)
    }

    companion object {
        fun newInstance(listener: ((ConfirmType) -> Unit)?): RequestNotificationPermissionDialog {
            val dataBundle = Bundle()
            val dialog = RequestNotificationPermissionDialog()
            dialog.arguments = dataBundle
            dialog.listener = listener
            return dialog
        }
    }
}
