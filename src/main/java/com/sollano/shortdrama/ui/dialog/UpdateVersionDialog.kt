/*
 * Shows an app update prompt as a bottom sheet. It is filled from a Serializable UpdateAppModel
 * and reports the user's choice through a ConfirmType callback. initData applies the model's texts
 * and, for a forced update, removes the ways to close. setHeightDialog keeps the sheet expanded.
 * The buttons report positive or negative, and onDismiss reports dismiss unless a forced positive
 * click set updateTriggered.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollano.shortdrama.data.model.UpdateAppModel
import com.sollano.shortdrama.databinding.DialogUpdateVersionBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.utils.gone

class UpdateVersionDialog : BaseBottomSheetDialogFragment() {
    val binding: DialogUpdateVersionBinding by lazy {
        DialogUpdateVersionBinding.inflate(layoutInflater)
    }
    /**
     * Set only by newInstance; it is not part of the arguments Bundle.
     */
    private var listener: ((ConfirmType) -> Unit)? = null
    private var updateApp: UpdateAppModel? = null
    /**
     * Becomes true once positive is clicked on a forced update or a null model, which stops
     * onDismiss from also reporting dismiss.
     */
    private var updateTriggered = false

    override fun initData(bundle: Bundle?) {
        bundle?.let {
            updateApp = getSerializableNew(
                bundle,
                Constants.KEY_DATA,
                UpdateAppModel::class.java
            )
        }
        updateApp?.let {
            // Each text replaces the layout's default only when it is non-empty.
            if (!it.title.isNullOrEmpty()) {
                binding.tvTitle.text = it.title
            }
            if (!it.message.isNullOrEmpty()) {
                binding.tvDesc.text = it.message
            }
            if (!it.buttonPositive.isNullOrEmpty()) {
                binding.btnPositive.text = it.buttonPositive
            }
            if (!it.buttonNegative.isNullOrEmpty()) {
                binding.btnNegative.text = it.buttonNegative
            }
            // A forced update hides the close and negative buttons and clears the cancelable flag,
            // so the positive button is the only visible action.
            if (it.isForceUpdate) {
                binding.btnClose.gone()
                binding.btnNegative.gone()
                mCancelableDialog = false
            }
        }
        mCanceledOnTouchOutsideDialog = false
    }

    override fun initView(): View {
        setListener()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!updateTriggered) {
            listener?.invoke(ConfirmType.dismiss)
        }
    }

    override fun setHeightDialog() {
        try {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    fun setListener() {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        binding.btnPositive.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.invoke(ConfirmType.positive)
                // The check != false is true both for a forced update and for a null model, and in
                // either case the dialog stays open and only updateTriggered is set. Otherwise the
                // dialog dismisses, and onDismiss then also reports dismiss after positive.
                if (updateApp?.isForceUpdate != false) {
                    updateTriggered = true
                    //ignore click
                } else {
                    dismissAllowingStateLoss()
                }
            }
        })

        binding.btnNegative.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Negative is reported first, and the dismissal that follows makes onDismiss
                // report dismiss as well.
                listener?.invoke(ConfirmType.negative)
                dismissAllowingStateLoss()
            }
        })
    }

    companion object {
        fun newInstance(
            updateApp: UpdateAppModel?, listener: ((ConfirmType) -> Unit)?
        ): UpdateVersionDialog {
            val bundle = Bundle()
            val fragment = UpdateVersionDialog()
            bundle.putSerializable(Constants.KEY_DATA, updateApp)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }
}
