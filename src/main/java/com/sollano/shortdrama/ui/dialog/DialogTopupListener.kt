/*
 * Handles taps on top-up packages in TopupUnlockChapterDialog. It moves the selection to the
 * tapped package across the dialog's IAP and subscription lists and redraws the shared adapter. It
 * then starts a purchase through BillingBusiness or opens the offer wall.
 */
package com.sollano.shortdrama.ui.dialog

import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.launchOfferWall

class DialogTopupListener(private val dialog: TopupUnlockChapterDialog) : TopupListener {
    override fun onClickTopup(type: Int, model: PackageModel?) {
        if (model == null) return

        dialog.iapModel.listIAP?.forEach {
            // Remove selection from iap
            it.isSelected = false
        }
        dialog.subModel.listSub?.forEach {
            // Remove selection from subs
            it.isSelected = false
        }
        model?.isSelected = true
        dialog.adapter.notifyDataSetChanged()

        // Type 1 goes to clickItemIAP and type 2 to clickItemSUBS, each with a fresh 16-character
        // random nonce; any other type only changes the selection.
        when (type) {
            1 -> {
                // A completed-task package opens the offer wall instead of billing, then finishes
                // the host activity if one is attached.
                if (model?.isCompletedTask == true) {
                    launchOfferWall(dialog.activity)
                    dialog.activity ?: return
                    dialog.activity?.finish()
                } else {
                    val purchaseNonce = Utilities.genRandomString(16)
                    BillingBusiness.newInstance(dialog.requireActivity())
                        .clickItemIAP(model, true, purchaseNonce)
                }
            }

            2 -> {
                val purchaseNonce = Utilities.genRandomString(16)
                BillingBusiness.newInstance(dialog.requireActivity()).clickItemSUBS(model, purchaseNonce)
            }
        }
    }
}
