/*
 * Confirms a finished task claim, shows the coins earned and, when a next task is given, offers a
 * button for it. Both tasks travel in the fragment arguments and are read back in initData. The
 * RewardListener is held only in a field. The submit handler compares the next task's code with
 * the check-in ad task held by RewardBusiness. On a match it opens the rewarded-ad path; otherwise
 * it makes a generic reward click.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.databinding.DialogClaimRewardSuccessBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.RewardListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.getSerializableNew

class ClaimSuccessDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(currentTask: TaskModel?, nextTask: TaskModel?, listener: RewardListener?): ClaimSuccessDialog {
            val fragment = ClaimSuccessDialog()
            val args = Bundle()
            args.run {
                putSerializable(Constants.KEY_DATA, currentTask)
                putSerializable(Constants.KEY_DATA_PUSH, nextTask)
            }
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    var listener: RewardListener? = null
    var currentTask: TaskModel? = null
    var nextTask: TaskModel? = null

    private val binding: DialogClaimRewardSuccessBinding by lazy {
        DialogClaimRewardSuccessBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initData(arguments: Bundle?) {
        arguments?.run {
            currentTask = getSerializableNew(Constants.KEY_DATA, TaskModel::class.java)
            nextTask = getSerializableNew(Constants.KEY_DATA_PUSH, TaskModel::class.java)
        }

        // A claimFlow of 1 selects the check-in wording, and any other value, including a null
        // task, gets the generic claim wording.
        if (1 == currentTask?.claimFlow) {
            binding.tvTitle.setText(R.string.check_in_successfully)
            binding.tvDesc.setText(R.string.label_desc_check_in_success)
        } else {
            binding.tvTitle.setText(R.string.claim_reward_successfully)
            binding.tvDesc.setText(R.string.congratulation_getting_coins)
        }
        // A missing task or coin shows "+0", and a coin value of 50 shows "+50".
        binding.tvBonus.text = "+" + (currentTask?.coin ?: 0L)
        // With no next task the submit button is hidden, so its click handler cannot run with a
        // null task.
        if (nextTask == null) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.btnSubmit.visibility = View.VISIBLE
            // Uses the task name when present, otherwise a formatted string that includes the next
            // task's coin count.
            binding.tvTaskName.text = nextTask!!.taskName ?: App.instance.getString(R.string.watch_ads_to_earn_coins, nextTask!!.coin)
        }
    }

    override fun initView(): View {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        binding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Dismisses first, so the listener runs while the dialog is already closing.
                dismissAllowingStateLoss()
                // A missing check-in task becomes an empty string here, so it can never equal a
                // null task code.
                if (RewardBusiness.instance.taskCheckInAds?.taskCode.orEmpty() == nextTask?.taskCode) {
                    listener?.onWatchRewardAds()
                } else {
                    listener?.onRewardClick(-1, nextTask)
                }
            }
        })
        return binding.root
    }
}
