/*
 * Builds the section list shown by RewardFragment's adapter from a RewardModel and copies the same
 * lists into RewardBusiness. When invoked with the latest model (or null), RewardListUpdater
 * empties the fragment's taskList in place. It then appends a check-in section, at most one
 * earn-reward section and a daily section, as the data allows, and hands the list to the adapter.
 * When the reward tab is shown, initDataBlock then runs on AppCoroutine's scope to call
 * autoCheckIn after a short delay.
 */
package com.sollano.shortdrama.ui.rewards

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.data.model.RewardModel
import com.sollano.shortdrama.data.model.TaskModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardListUpdater(private val fragment: RewardFragment) : Function1<RewardModel?, Unit> {
    override fun invoke(rewardModel: RewardModel?) {
        // The rebuild is skipped while the fragment's current task is disabled, unless that task's
        // claimFlow is 1; the adapter then keeps its previous sections.
        if (fragment.currentTask?.isDisable == true && 1 != fragment.currentTask?.claimFlow) return
        val itemData: MutableList<RewardModel> = fragment.taskList
        // The list is cleared and refilled in place, so every holder of this list object sees the
        // new sections; with a null model the adapter receives an empty list.
        itemData.clear()
        if (rewardModel != null) {
            val checkInModel = RewardModel()
            checkInModel.listCheckIn = rewardModel.listCheckIn
            checkInModel.checkInAds = rewardModel.checkInAds

            // The first daily task with claimFlow 4 goes into the check-in section and is removed
            // from the caller's listDaily, so it is not shown again under daily tasks; storing it
            // on rewardModel.watchAds is what lets it reach RewardBusiness.taskWatchAd below.
            val watchAds = rewardModel.listDaily?.firstOrNull {
                4 == it.claimFlow
            }
            checkInModel.watchAds = watchAds
            if (null != watchAds) {// move the watch-ads task out of listDaily
                rewardModel.listDaily?.remove(watchAds)
                rewardModel.watchAds = watchAds
            }
            itemData.add(checkInModel)

            // Both lists are refreshed before choosing which one becomes the earn-reward section.
            fragment.refreshTaskStates(rewardModel.listReward)
            fragment.refreshTaskStates(rewardModel.listOneTime)

            // listOneTime wins; listReward is used only when listOneTime is null or empty.
            // Example: with an empty listOneTime and 3 listReward tasks, the section holds 3
            // entries, or 4 with the flag below.
            if (CollectionUtils.isNotEmpty(rewardModel.listOneTime)) {
                val oneTimeModel = RewardModel()
                oneTimeModel.title = fragment.getString(R.string.earn_reward)
                val taskList = rewardModel.listOneTime
                // A blank TaskModel marked completed is inserted at index 0 of the server list
                // itself, so the same leading entry also reaches RewardBusiness.listOneTime.
                if (ConfigBusiness.instance.isEnableAlvaRel) {
                    val adapterModel = TaskModel()
                    adapterModel.setIsCompletedTask(true)
                    taskList?.add(0, adapterModel)
                }
                oneTimeModel.listOneTime = taskList
                itemData.add(oneTimeModel)
            } else if (CollectionUtils.isNotEmpty(rewardModel.listReward)) {
                val oneTimeModel = RewardModel()
                oneTimeModel.title = fragment.getString(R.string.earn_reward)
                val taskList = rewardModel.listReward
                if (ConfigBusiness.instance.isEnableAlvaRel) {
                    val adapterModel = TaskModel()
                    adapterModel.setIsCompletedTask(true)
                    taskList?.add(0, adapterModel)
                }
                oneTimeModel.listOneTime = taskList
                itemData.add(oneTimeModel)
            }

            fragment.refreshTaskStates(rewardModel.listDaily)
            if (CollectionUtils.isNotEmpty(rewardModel.listDaily)) {
                val dailyModel = RewardModel()
                dailyModel.title = fragment.getString(R.string.daily_tasks)
                dailyModel.listDaily = rewardModel.listDaily
                itemData.add(dailyModel)
            }
        }

        // A missing rules string becomes empty, which hides txtRules below.
        val ruleContent = rewardModel?.rules ?: ""
        fragment.ruleContent = ruleContent
        RewardBusiness.instance.also {
            it.rules = fragment.ruleContent
            it.taskCheckInAds = rewardModel?.checkInAds// task xem quảng cáo điểm danh
            it.listCheckIn = rewardModel?.listCheckIn
            // This mirrors the choice made for the earn-reward section, so RewardBusiness and the
            // adapter refer to the same list.
            if (CollectionUtils.isNotEmpty(rewardModel?.listOneTime))
                it.listOneTime = rewardModel?.listOneTime
            else it.listOneTime = rewardModel?.listReward
            it.listDaily = rewardModel?.listDaily
            it.taskWatchAd = rewardModel?.watchAds
        }
        with(fragment) {
            binding.txtRules.visibility =
                if (TextUtils.isEmpty(ruleContent)) View.GONE else View.VISIBLE
            adapter.updateItems(itemData)// update view
        }
        // Auto check-in only runs while the reward tab is enabled.
        if (!App.instance.isShowTabReward) return
        AppCoroutine.coroutineScopeHandlerException.launch(block = initDataBlock(fragment))
    }
}

/**
 * The follow-up after a rebuild: once the adapter holds the new sections, today's check-in entry
 * is claimed if it is still open.
 */
fun initDataBlock(fragment: RewardFragment): suspend CoroutineScope.() -> Unit = {
    delay(100)
    fragment.autoCheckIn()
}
