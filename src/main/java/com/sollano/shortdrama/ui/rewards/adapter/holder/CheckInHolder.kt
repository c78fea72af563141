/*
 * Binds the rewards screen's check-in card. It passes the day list to the nested CheckInAdapter,
 * counts the days with claimedState 2, and chooses between the check-in button and the watch-ad
 * button. That choice uses the shared RewardBusiness check-in task together with today's entry.
 * Coin totals, banner and offer-wall visibility are read from the AccountBusiness, RewardBusiness,
 * TopupBusiness and ConfigBusiness singletons at bind time, so bindData must run again after any
 * of them change. Most clicks go to the optional RewardListener, while the offer wall and the
 * banner open from the top activity.
 */
package com.sollano.shortdrama.ui.rewards.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.RewardModel
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.databinding.HolderCheckInBinding
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.RewardListener
import com.sollano.shortdrama.ui.rewards.adapter.CheckInAdapter
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.launchOfferWall
import com.sollano.shortdrama.utils.visible

class CheckInHolder(val binding: HolderCheckInBinding, val listener: RewardListener?) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Suppresses the lint warning about text built by concatenation and templates, as in the bonus
     * labels below.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(rewardModel: RewardModel?) {
        binding.tvDescCompleteTask.isSelected = true

        (binding.recyclerView.adapter as? CheckInAdapter)?.updateItems(rewardModel?.listCheckIn)

        // Null or empty gives 0; otherwise only entries with claimedState 2 count, so states [2,
        // 2, 0, 1] give 2.
        val countChecked =
            if (rewardModel?.listCheckIn.isNullOrEmpty()) 0 else rewardModel?.listCheckIn?.count { it.claimedState == 2 }
        binding.tvChecked.text = countChecked.toString()
        // The plural label is used only from 2 days up, so 0 and 1 both take the singular label.
        if (countChecked!! > 1) {
            binding.labelChecked.setText(R.string.label_days_2)
        } else {
            binding.labelChecked.setText(R.string.label_day_2)
        }
        binding.tvBonus.text = AccountBusiness.getInstance().totalCoinBonus.toString()

        val taskCheckIn = RewardBusiness.getInstance().taskCheckInAds
        // A claimed check-in task, state 2, wins over the day list and leaves a disabled
        // "tomorrow" button even if an unclaimed entry exists.
        if (taskCheckIn != null && 2 == taskCheckIn.claimedState) {
            binding.btnCheckin.visible()
            binding.btnWatchCheckinAd.gone()

            binding.btnCheckin.setText(R.string.check_in_tomorrow)
            binding.btnCheckin.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.color_text_desc_2
                )
            )
            binding.btnCheckin.isEnabled = false
        } else {
            // Without a claimed task, an unclaimed entry for today enables check-in; otherwise the
            // card falls back to the watch-ad button.
            if (checkInEnable(rewardModel?.listCheckIn)) {
                binding.btnCheckin.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.white)
                )
                binding.btnCheckin.isEnabled = true
                binding.btnCheckin.visible()
                binding.btnWatchCheckinAd.gone()

                binding.btnCheckin.text =
                    binding.root.context.getString(R.string.check_in).uppercase()
            } else {
                binding.btnCheckin.gone()
                binding.btnWatchCheckinAd.visible()

                // The task name is used when present; otherwise the text is formatted with the
                // task's coin, and with 0 when there is no task.
                binding.tvDescCheckinAd.text = taskCheckIn?.taskName ?: binding.root.context.getString(R.string.watch_ads_to_earn_coins, taskCheckIn?.coin ?: 0L)
                binding.tvDescCheckinAd.isSelected = true
            }
        }

        // The notify marker stays visible until notification permission is granted.
        binding.viewNotify.visibility =
            if (Utilities.isNotificationGranted()) View.GONE else View.VISIBLE
        binding.btnCheckin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The condition is tested again at click time against the rewardModel captured at
                // bind, not against the button state.
                if (checkInEnable(rewardModel?.listCheckIn)) {
                    // Today's entry, still unclaimed
                    val itemCheckInClick =
                        rewardModel?.listCheckIn?.find { it.isToday && it.claimedState == 0 }
                    if (itemCheckInClick != null) {
                        // The matched entry is flagged on the model object itself before it is
                        // handed to the listener.
                        itemCheckInClick.isCheckIn = true
                        listener?.onCheckInClick(position, itemCheckInClick)
                    }
                }
            }
        })

        binding.btnWatchCheckinAd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.onWatchRewardAds()
            }
        })

        binding.btnCompleteTask.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The offer wall opens from whichever activity is on top, not from this holder's
                // view context.
                ActivityUtils.getTopActivity().launchOfferWall()
            }
        })

        binding.ivNotify.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.onSwitchNotifyClick(position)
            }
        })

        binding.ivRewardWatchAd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.onClaimRewardAds()
            }
        })

        binding.ivRewardTopUp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.onClaimTopUp()
            }
        })

        binding.btnInfo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.onInfoClick()
            }
        })

        val taskWatchAd = RewardBusiness.getInstance().taskWatchAd
        // Shows 0 when no watch-ad task is loaded.
        binding.tvTotalBonusWatchAd.text = "${taskWatchAd?.getTotalCoinMax() ?: 0}"
        // The resource string is used as a format pattern filled with the daily maximum, 0 without
        // a task.
        binding.tvDescWatchAd.text = binding.root.context.getString(R.string.label_quick_ads)
            .format(taskWatchAd?.maxPerDay ?: 0)

        // The "+" suffix shows the top-up value as a minimum bonus.
        binding.tvTotalBonusTopUp.text = "${TopupBusiness.getInstance().bonusTopUpMax}" + "+"

        val configBannerReward = ConfigBusiness.getInstance().configBannerReward
        if (configBannerReward.isEnable()) {
            binding.ivBannerEvent.visible()
            ImageLoader.setImage(
                binding.ivBannerEvent,
                configBannerReward.urlBanner,
                R.drawable.df_banner,
                R.drawable.df_banner
            )
            // The click uses the config object read at this bind, so a later config change needs a
            // rebind to take effect.
            binding.ivBannerEvent.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    DeepLinkHelper.openSchemaLink(
                        ActivityUtils.getTopActivity(), configBannerReward.deepLink
                    )
                }
            })
        } else {
            binding.ivBannerEvent.gone()
        }

        if (ConfigBusiness.getInstance().isEnableAlvaRel) {
            binding.btnCompleteTask.visibility = View.VISIBLE
        } else {
            binding.btnCompleteTask.visibility = View.GONE
        }

        bindShimmerEffect()
    }

    fun bindShimmerEffect() {
    }

    fun stopShimmerEffect() {
    }

    // Check-in is possible while today's entry is still unclaimed
    private fun checkInEnable(listCheckIn: ArrayList<TaskModel>?): Boolean {
        // The comparison with true turns a null list into false, and an empty list also gives
        // false.
        return listCheckIn?.any { it.isToday && it.claimedState == 0 } == true
    }
}
