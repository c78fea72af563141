/*
 * A bottom sheet with close, positive and negative buttons that reports the user's choice as a
 * ConfirmType through listener. A positive or negative press invokes listener and then dismisses,
 * and onDismiss invokes it again with dismiss, so a press produces two callbacks in that order.
 * listener is only a field set by newInstance, so a fragment recreated by the system has it null.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollano.shortdrama.databinding.DialogAddToMyListBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener

class AddToMyListDialog : BaseBottomSheetDialogFragment() {

    /**
     * Inflated on first access, which happens in initView.
     */
    private val binding by lazy { DialogAddToMyListBinding.inflate(layoutInflater) }
    var listener: ((ConfirmType) -> Unit)? = null

    override fun initView(): View {
        setListener()
        return binding.root
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.invoke(ConfirmType.dismiss)
    }

    /**
     * Replaces the base version so the sheet is expanded and not hideable, without the base's 70%
     * screen height.
     */
    override fun setHeightDialog() {
        try {
            val dialog = dialog as? BottomSheetDialog
            dialog?.behavior?.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun setListener(){

        binding.btnClose.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // Close reports no choice of its own. Only the dismiss callback from onDismiss
                // reaches listener.
                dismissAllowingStateLoss()
            }
        })

        binding.btnPositive.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                listener?.invoke(ConfirmType.positive)
                dismissAllowingStateLoss()
            }
        })

        binding.btnNegative.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                listener?.invoke(ConfirmType.negative)
                dismissAllowingStateLoss()
            }
        })
    }

    companion object {
        fun newInstance(listener: ((ConfirmType) -> Unit)?): AddToMyListDialog = AddToMyListDialog().apply {
            arguments = Bundle()
            this.listener = listener
        }
    }
}
