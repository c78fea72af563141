/*
 * Shows a rule dialog with a title and a description. newInstance stores both in the fragment
 * arguments under KEY_TITLE and KEY_DATA, initData reads them back from the bundle it is given and
 * fills the views, and the close button dismisses the dialog.
 */
package com.sollano.shortdrama.ui.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.sollano.shortdrama.databinding.DialogRuleInviteBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants

class InviteRuleDialog : BaseDialogFragment() {
    private val binding by lazy { DialogRuleInviteBinding.inflate(layoutInflater) }
    private var title: String? = ""
    private var desc: String? = ""

    companion object {
        fun newInstance(title: String?, desc: String?): InviteRuleDialog {
            val fragment = InviteRuleDialog()
            val args = Bundle()
            args.putString(Constants.KEY_TITLE, title)
            args.putString(Constants.KEY_DATA, desc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both fields become null when the bundle is null or lacks the key.
        title = savedInstanceState?.getString(Constants.KEY_TITLE)
        desc = savedInstanceState?.getString(Constants.KEY_DATA)
        binding.tvTitle.text = title
        // The description is HTML-decoded first, so entities and markup in it are rendered rather
        // than shown as raw text.
        binding.tvDesc.text = EncodeUtils.htmlDecode(desc)
    }

    override fun initView(): View {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        return binding.root
    }


}
