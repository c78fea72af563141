/*
 * Read-only dialog showing a reward rule: a plain title, an HTML-encoded description that is
 * decoded before display, and a close button.
 */
package com.sollano.shortdrama.ui.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.sollano.shortdrama.databinding.DialogRuleRewardBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants

class RewardRuleDialog : BaseDialogFragment() {
    private val binding by lazy { DialogRuleRewardBinding.inflate(layoutInflater) }
    private var title: String? = ""
    private var desc: String? = ""

    override fun initView(): View {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        return binding.root
    }


    override fun initData(savedInstanceState: Bundle?) {
        // These reads use the same keys that newInstance writes, but they read from the bundle
        // handed to initData, and when that bundle is null both fields become null.
        title = savedInstanceState?.getString(Constants.KEY_TITLE)
        desc = savedInstanceState?.getString(Constants.KEY_DATA)

        binding.tvTitle.text = title
        // desc arrives HTML-encoded, so it is decoded here into styled text instead of being shown
        // literally.
        binding.tvDesc.text = EncodeUtils.htmlDecode(desc)
    }

    companion object {
        fun newInstance(title: String?, desc: String?): RewardRuleDialog {
            val dialog = RewardRuleDialog()
            val dataBundle = Bundle()
            dataBundle.putString(Constants.KEY_TITLE, title)
            dataBundle.putString(Constants.KEY_DATA, desc)
            dialog.arguments = dataBundle
            return dialog
        }
    }
}
