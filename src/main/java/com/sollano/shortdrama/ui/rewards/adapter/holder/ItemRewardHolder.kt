/*
 * Binds one reward task row. A completed-task model shows a fixed placeholder whose button opens
 * the offer wall. Any other model sets the row's title, coins, label and button state from the
 * TaskModel. For claimFlow 4 rows marked isDisable, a CountDownTimer counts remainingTime down on
 * the label, then re-enables the row and refreshes the adapter when the listener is a
 * RewardFragment. Each non-null bind cancels the earlier timer first, because holders are
 * recycled, and cancelCountdown stops the timer and resets the start value.
 */
package com.sollano.shortdrama.ui.rewards.adapter.holder

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.databinding.ItemRewardBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.RewardListener
import com.sollano.shortdrama.ui.rewards.RewardFragment
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.launchOfferWall
import com.sollano.shortdrama.utils.visible

class ItemRewardHolder(
    val binding: ItemRewardBinding,
    val listener: RewardListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Belongs to this holder alone and is replaced on every non-null bind, so a recycled row stops
     * ticking for the item it showed before.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds the next countdown starts from. onTick overwrites it, so a rebind resumes from
     * the last tick, while onFinish and cancelCountdown set it back to 20100.
     */
    var remainingTime: Long = 20100L

    @SuppressLint("SetTextI18n")
    fun bindData(model: TaskModel?) {
        // A null model returns before the cancel below, so any running countdown keeps going.
        model ?: return
        countDownTimer?.cancel()
        countDownTimer = null
        if (model.isCompletedTask) {
            binding.ivTask.setImageResource(R.drawable.ic_gacha_history_gift)
            binding.txtCoins.text = binding.txtCoins.context.getString(R.string.text_infinity)
            binding.txtTask.text = binding.txtTask.context.getString(R.string.complete_tasks_to_get_free_bonus)
            binding.labelClaim.setText(R.string.go)
            binding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    ActivityUtils.getTopActivity().launchOfferWall()
                }

            })
        } else {
            ImageLoader.loadCover(binding.ivTask, model.icon)
            val maxPerDay = model.maxPerDay
            // With maxPerDay 3 and totalClaimed 1 the title reads "Name (1/3)"; a limit of 1 or
            // less shows only the name.
            if (maxPerDay > 1) {
                binding.txtTask.text =
                    model.taskName + " " + "(" + model.totalClaimed + "/" + maxPerDay + ")"
            } else {
                binding.txtTask.text = model.taskName
            }
            val btnSubmit = binding.btnSubmit
            val labelClaim = binding.labelClaim
            if (4 == model.claimFlow) {
                binding.txtCoins.text = "+${model.coin}"
                if (!model.isDisable) {
                    setButtonEnable(btnSubmit, labelClaim, true)
                } else {
                    setButtonEnable(btnSubmit, labelClaim, false)
                    position.let {
                        countDownTimer?.cancel() // Cancel any existing timer
                        model.isDisable = true
                        // Always start countdown for the specific item
                        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                remainingTime = millisUntilFinished
                                // Splits the remaining time into minutes and seconds: 75000 ms is
                                // 75 s, which gives 1 and 15 and shows as 01:15.
                                val seconds = ((millisUntilFinished / 1000) / 60).toInt() to ((millisUntilFinished / 1000) % 60).toInt()
                                val timeString = String.format("%02d:%02d", seconds.first, seconds.second)
                                labelClaim.text = timeString
                            }

                            override fun onFinish() {
                                // Restores the full start value, so the next disabled bind counts
                                // the whole period again.
                                remainingTime = 20100L
                                labelClaim.text = btnSubmit.context.getString(R.string.label_watch)
                                model.isDisable = false
                                setButtonEnable(btnSubmit, labelClaim, true)
                                // Only a RewardFragment listener exposes an adapter; with any
                                // other listener the row is re-enabled but the list is not
                                // redrawn.
                                if (listener is RewardFragment) {
                                    (listener.adapter).notifyDataSetChanged()
                                }
                            }
                        }.start()
                    }
                }
            } else {
                // Other claim flows take their enabled state straight from isDisable and start no
                // timer.
                setButtonEnable(btnSubmit, labelClaim, !model.isDisable)
                binding.txtCoins.text = "+${model.coin}"
            }
            // This block overrides the enabled state set above. A claimedState of 2 disables the
            // button and shows the claimed badge; any other value enables it. The label text set
            // here stays until a running countdown's next tick replaces it.
            if (model.claimedState == 2) {
                binding.btnSubmit.isEnabled = false
                binding.ivClaimed.visible()
                labelClaim.setTextColor(ContextCompat.getColor(labelClaim.context, R.color.color_claimed))
                binding.labelClaim.setText(R.string.label_claimed)
            } else {
                binding.btnSubmit.isEnabled = true
                binding.ivClaimed.gone()
                labelClaim.setTextColor(ContextCompat.getColor(labelClaim.context, R.color.white))
                if (model.claimedState == 1) {
                    binding.labelClaim.setText(R.string.label_claim)
                } else if (model.claimFlow == 4 || model.claimFlow == 5) {
                    binding.labelClaim.setText(R.string.label_watch)
                } else {
                    binding.labelClaim.setText(R.string.label_go)
                }
            }

            binding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Clears isCheckIn before passing the adapter position and model to the
                    // listener, which decides what the click does.
                    model.isCheckIn = false
                    if (4 == model.claimFlow && !model.isDisable) {
                        listener?.onRewardClick(position, model)
                    } else {
                        listener?.onRewardClick(position, model)
                    }
                }
            })
        }
    }

    /**
     * Stops this row's countdown and resets remainingTime, so the next disabled bind starts a
     * fresh full countdown.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        remainingTime = 20100L
    }

    companion object {
        /**
         * Enabled buttons get a white label and disabled ones get color_text_empty.
         */
        private fun setButtonEnable(
            btnSubmit: View,
            labelClaim: AppCompatTextView,
            isEnable: Boolean
        ) {
            btnSubmit.isEnabled = isEnable
            labelClaim.setTextColor(
                ContextCompat.getColor(
                    btnSubmit.context,
                    if (isEnable) R.color.white else R.color.color_text_empty
                )
            )
        }
    }
}
