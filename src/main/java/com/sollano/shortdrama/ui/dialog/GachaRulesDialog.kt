/*
 * Displays gacha rules text: newInstance stores the string under KEY_DATA, initData reads it back
 * and shows it HTML-decoded in the description view, and the close button only dismisses.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.DialogGachaRulesBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants

class GachaRulesDialog : BaseDialogFragment() {

    private var rules: String? = null

    /**
     * Inflated on first use, shared by initData and initView.
     */
    private val binding: DialogGachaRulesBinding by lazy {
        DialogGachaRulesBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        // A null bundle or a missing key leaves rules null, which is passed to htmlDecode
        // unchanged.
        rules = bundle?.getString(Constants.KEY_DATA)
        binding.tvDesc.text = EncodeUtils.htmlDecode(rules)
    }

    override fun initView(): View {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }

        })

        return binding.root
    }


    companion object {
        fun newInstance(gachaRules: String?): GachaRulesDialog {
            val dialogFragment = GachaRulesDialog()
            val bundle = Bundle()
            bundle.putString(Constants.KEY_DATA, gachaRules)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogWatchForceAdStyle)
    }
}
