/*
 * Bottom sheet for inviting friends: it shows the user's referral code and offers share, copy and
 * messaging buttons. Each handler first logs an analytics event through
 * FirebaseAnalyticsUtil.clickInviteFunc, then works with invite content, link or code read from
 * AccountBusiness.instance at the moment of the tap. Every button except the invite-code copy
 * dismisses the sheet afterwards. Two buttons are shown only when a given app package is
 * installed, and setHeightDialog opens the sheet expanded and not hideable.
 */
package com.sollano.shortdrama.ui.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.databinding.DialogInviteFriendBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Utilities

class InviteFriendDialog : BaseBottomSheetDialogFragment() {

    /**
     * Inflated on first use, shared by initData, initView and setListener.
     */
    private val binding: DialogInviteFriendBinding by lazy {
        DialogInviteFriendBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        // The same label is set again at the end of setListener, from the invite code current at
        // that moment.
        binding.tvReferralCode.text = App.instance.getString(R.string.label_referral_code, AccountBusiness.instance.inviteCode)
    }

    override fun initView(): View {
        setListener()
        return binding.root
    }

    /**
     * The safe cast skips the change when the dialog is null or not a BottomSheetDialog;
     * exceptions are printed and otherwise ignored.
     */
    override fun setHeightDialog() {
        try {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                // Opens fully expanded, and isHideable false keeps the sheet from being swiped
                // into the hidden state.
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from initView; wires every button and then sets button visibility and the referral
     * label.
     */
    fun setListener() {
        binding.btnFacebook.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The first argument groups the event and the second names which button was
                // tapped.
                FirebaseAnalyticsUtil.clickInviteFunc(
                    "click_share",
                    "click_share_facebook"
                )
                // This handler passes both content and link; the messenger and generic share
                // handlers send only the content text, and the copy button copies only the link.
                Utilities.shareToFacebook(
                    content = AccountBusiness.instance.contentInvite,
                    link = AccountBusiness.instance.linkInvite,
                )
                dismissAllowingStateLoss()
            }

        })

        binding.btnMessenger.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickInviteFunc(
                    "click_share",
                    "click_share_message"
                )
                Utilities.shareToMessenger(AccountBusiness.instance.contentInvite)
                dismissAllowingStateLoss()
            }

        })

        binding.btnCopy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickInviteFunc(
                    "click_copy_invite",
                    "click_copy"
                )
                Utilities.copyToClipboard(
                    requireActivity(),
                    AccountBusiness.instance.linkInvite
                )
                dismissAllowingStateLoss()
            }
        })

        binding.btnShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickInviteFunc(
                    "click_share",
                    "click_share_other"
                )

                // Builds a plain-text share intent carrying the invite content and starts it
                // through ActivityUtils.
                val sendIntent = IntentUtils.getShareTextIntent(AccountBusiness.instance.contentInvite)
                ActivityUtils.startActivity(sendIntent)


                dismissAllowingStateLoss()
            }
        })

        // Copies the invite code rather than the link and leaves the sheet open.
        binding.tvCopy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickInviteFunc(
                    "click_copy_invite",
                    "click_copy_invite_code"
                )
                Utilities.copyToClipboard(
                    requireActivity(),
                    AccountBusiness.instance.inviteCode
                )
            }
        })

        // Visibility is decided once, when listeners are wired, from whether each package string
        // is installed; a hidden button cannot be tapped.
        if (AppUtils.isAppInstalled("com.facebook.katana")) {
            binding.btnFacebook.visibility = View.VISIBLE
        } else {
            binding.btnFacebook.visibility = View.GONE
        }
        if (AppUtils.isAppInstalled("com.facebook.orca")) {
            binding.btnMessenger.visibility = View.VISIBLE
        } else {
            binding.btnMessenger.visibility = View.GONE
        }

        binding.tvReferralCode.text = App.instance.getString(R.string.label_referral_code, AccountBusiness.instance.inviteCode)
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.InviteBottomSheetDialog)
    }

    companion object {
        /**
         * The arguments bundle stays empty; everything the sheet shows comes from AccountBusiness.
         */
        fun newInstance(): InviteFriendDialog {
            val args = Bundle()
            val fragment = InviteFriendDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
