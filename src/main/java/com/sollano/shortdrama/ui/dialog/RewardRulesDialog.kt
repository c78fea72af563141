/*
 * A dialog that shows reward rules as HTML text and has a close button. newInstance stores the
 * description under Constants.KEY_DATA in the dialog's arguments. initData reads that key from the
 * bundle it is given and renders the text with Html.fromHtml.
 */
package com.sollano.shortdrama.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import com.sollano.shortdrama.databinding.DialogRewardRulesBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants

class RewardRulesDialog : BaseDialogFragment() {
    private var desc: String? = ""

    private val binding by lazy { DialogRewardRulesBinding.inflate(layoutInflater) }

    override fun initView(): View {
        // Closes the dialog with dismissAllowingStateLoss, so dismissing does not fail after the
        // state has been saved.
        binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) = dismissAllowingStateLoss()

        })
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        this.desc = savedInstanceState?.getString(Constants.KEY_DATA)
        // Flag 0 selects legacy HTML mode. A missing description renders as empty text.
        binding.txtDesc.text = Html.fromHtml(desc ?: "", 0)
    }

    companion object {
        fun newInstance(desc: String?): RewardRulesDialog {
            val dialog = RewardRulesDialog()
            val argument = Bundle()
            argument.putString(Constants.KEY_DATA, desc)
            dialog.arguments = argument
            return dialog
        }
    }
}
