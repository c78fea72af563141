/*
 * Shows the reward screen as a list of check-in, ad and daily tasks, and runs the claim flow for
 * each task. The view model supplies loaded data and claim results; observers pass them to
 * RewardListUpdater and the claim handler, and the adapter calls back into the RewardListener
 * methods when a row is tapped. Ad tasks go through AdsManager, which answers through the
 * RewardedAdsListener callbacks, so currentTask and currentPosition carry the tapped task from the
 * tap into those callbacks. On resume, device-dependent task states are synced again and, while
 * the reward tab is shown, an automatic check-in runs once.
 */
package com.sollano.shortdrama.ui.rewards

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxReward
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.ads.rewarded.RewardItem
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.ads.RewardedAdsListener
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.data.model.RewardModel
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.databinding.FragmentRewardBinding
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.interfaces.listener.RewardListener
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.dialog.BaseDialogFragment
import com.sollano.shortdrama.ui.dialog.ClaimSuccessDialog
import com.sollano.shortdrama.ui.dialog.RewardRuleDialog
import com.sollano.shortdrama.ui.rewards.adapter.RewardAdapter
import com.sollano.shortdrama.ui.tab_reward.TabRewardFragment
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.openNotificationSettings
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DispatchFunction1

class RewardFragment : BaseFragment<FragmentRewardBinding, RewardViewModel>(), RewardListener,
    RecyclerNavigator, RewardedAdsListener {

    /**
     * Task being claimed. It is set by every tap handler and by autoCheckIn, and read later by the
     * ad callbacks and getTaskCode, so a new tap replaces the task that a running ad will claim.
     */
    @JvmField
    var currentTask: TaskModel? = null
    /**
     * Scroll progress from 0 to 100, used to fade the cover image and the parent tab's banner, and
     * reapplied in onResume.
     */
    var lastScrollPercentage: Float = 0.0f
    /**
     * Set by either onUserEarnedReward overload and read in onAdClosed to choose between keeping
     * and resetting the task; cleared at ad load, failure and close.
     */
    private var rewardEarned: Boolean = false
    /**
     * Guards autoCheckIn so it claims only once until resetParamWhenLogout clears it.
     */
    @JvmField
    var checkedIn: Boolean = false
    /**
     * Weak so a dismissed dialog is not kept alive by this fragment; it is used only to dismiss
     * the previous dialog before a new one is shown.
     */
    private var claimDialogRef: WeakReference<BaseDialogFragment>? = null
    /**
     * Non-null only when this fragment is nested in TabRewardFragment, as set in onAttach.
     */
    private var tabFragment: TabRewardFragment? = null
    val adapter: RewardAdapter by lazy { RewardAdapter(this) }
    /**
     * The sections on screen (check-in, earn-reward, daily tasks), as RewardListUpdater builds them.
     */
    @JvmField
    val taskList = ArrayList<RewardModel>()
    /**
     * Text shown by onInfoClick in the rules dialog.
     */
    var ruleContent = ""
    /**
     * Scroll distance in pixels at which the fade is complete.
     */
    private val scrollThreshold = SizeUtils.dp2px(100f)
    /**
     * Adapter row to refresh after an ad closes; -1 means no row, as used for ads started from
     * header buttons.
     */
    private var currentPosition: Int = -1

    override fun getPlacement(): String {
        return "WatchAdsOnRewardScreen"
    }

    override fun getTaskCode(): String? {
        return currentTask?.taskCode
    }

    override fun initData() {
        viewModel.navigator = this

        viewModel.getData().observe(viewLifecycleOwner) {
            onLoadDataMission()
        }

        // A claim result credits the coins, updates the task and shows the success dialog, then
        // the list is refreshed.
        viewModel.getClaimState().observe(viewLifecycleOwner) {
            DispatchFunction1(this, 3).invoke(it)
            autoRefreshData()
        }

        viewModel.loadData()
    }

    override fun initView() {
        // Standalone hosting shows its own header with a back button; inside the main screen the
        // header is hidden only when the invite home is enabled.
        if (activity is AloneFragmentActivity) {
            binding.spaceTop.gone()
            binding.viewHeader.visible()
            binding.btnBack.visible()
        } else {
            if (ConfigBusiness.instance.isEnableInviteHome) {
                binding.viewHeader.invisible()
            } else {
                binding.viewHeader.visible()
            }
        }
        binding.multiStatusView.setOnRetryClickListener {
            viewModel.loadData()
        }

        val recyclerView = binding.recyclerView

        // Layout manager and decoration are added only if absent, so running initView again does
        // not stack duplicate dividers.
        if (recyclerView.layoutManager == null) {
            val layoutManager = CustomLinearLayoutManager(
                recyclerView.context,
                RecyclerView.VERTICAL,
                false
            )
            recyclerView.layoutManager = layoutManager
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(LinearItemDecoration(recyclerView.context, R.drawable.divider_vert))
        }

        recyclerView.setAdapter(adapter)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = recyclerView.computeVerticalScrollOffset()
                // Linear fade over the threshold. With a threshold of 300 px and an offset of 150,
                // the percentage is 50 and the cover alpha is 0.5; any offset of 300 or more gives
                // 100 and alpha 0.
                val percentage = if (offset >= scrollThreshold) {
                    100f
                } else {
                    (offset.toFloat() / scrollThreshold) * 100
                }
                // Skips redundant alpha updates when the offset changes but the clamped percentage
                // does not, such as further scrolling past the threshold.
                if (percentage == lastScrollPercentage) {
                    return
                }

                lastScrollPercentage = percentage
                tabFragment?.onBannerAlphaChange(lastScrollPercentage)
                binding.ivCover.alpha = (100f - lastScrollPercentage) / 100f
            }
        })

        binding.btnBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                activity?.finish()
            }
        })

        binding.txtRules.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onInfoClick()
            }
        })

        if (activity is MainActivity) {
            (activity as MainActivity).initializedReward = true
        }
    }

    /**
     * RewardListUpdater builds the sections from the loaded model, sets the rules and fills
     * RewardBusiness; while the reward tab is shown it then runs the auto check-in.
     */
    @Synchronized
    private fun onLoadDataMission() {
        RewardListUpdater(this).invoke(viewModel.getData().value)
    }

    override fun onResume() {
        super.onResume()

        // Preloads the rewarded ad so a later tap on an ad task can show it sooner.
        AdsManager.instance.preloadRewardAds()
        binding.ivCover.alpha = (100f - lastScrollPercentage) / 100f

        // A disabled task only refreshes the list when it belongs to claim flow 1
        if (currentTask?.isDisable == true && currentTask?.claimFlow != 1) {
            return
        }

        // The state of a notification or video task can change while the user is away in settings
        // or another screen, so both lists are synced before the list is redrawn.
        refreshTaskStates(RewardBusiness.instance.listOneTime)
        refreshTaskStates(RewardBusiness.instance.listDaily)
        adapter.notifyDataSetChanged()

        if (App.instance.isShowTabReward) {
            AppCoroutine.coroutineScopeHandlerException.launch {
                delay(300)
                autoCheckIn()
            }
        }
    }

    /**
     * Both ad SDK overloads do the same thing: they mark the reward as earned and claim with state
     * 2.
     */
    override fun onUserEarnedReward(reward: MaxReward) {
        rewardEarned = true
        viewModel.claimReward(currentTask, 2)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        rewardEarned = true
        viewModel.claimReward(currentTask, 2)
    }

    /**
     * The progress dialog gets a 10000 ms limit, and the earned flag is cleared so a reward from
     * an earlier ad cannot leak into this one.
     */
    override fun onAdLoading() {
        (activity as? BaseActivity<*, *>)?.showProgressDialog(10000)
        rewardEarned = false
    }

    override fun onAdFailed() {
        rewardEarned = false
        ToastUtils.showShort(R.string.msg_error_common)
        (activity as? BaseActivity<*, *>)?.hideProgressDialog()
    }

    override fun onAdShow() {
        (activity as? BaseActivity<*, *>)?.hideProgressDialog()
        // Reports state 1 as soon as the ad appears, before any reward is earned.
        viewModel.claimReward(currentTask, 1)
    }

    override fun onAdClosed() {
        (activity as? BaseActivity<*, *>)?.hideProgressDialog()
        // With no reward, the task's claimedState is reset to 0, state 0 is sent after the state 1
        // from onAdShow, and the claim-state LiveData is set to 0, which also triggers the claim
        // observer.
        if (rewardEarned) {
            currentTask?.isDisable = false
        } else {
            currentTask?.isDisable = false
            currentTask?.claimedState = 0
            viewModel.claimReward(currentTask, 0)
            viewModel.getClaimState().value = 0
        }

        // Header-button ads use position -1, so no row is refreshed for them.
        if (currentPosition >= 0) {
            adapter.notifyItemChanged(currentPosition)
        }

        rewardEarned = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is TabRewardFragment) {
            tabFragment = parentFragment as TabRewardFragment
        }
    }

    fun showClaimSuccessDialog(task: TaskModel?, nextTask: TaskModel?) {
        // Dismisses any success dialog still alive, so that claims close together do not stack
        // dialogs.
        claimDialogRef?.let {
            val dialog: BaseDialogFragment? = it.get()
            if (dialog != null) {
                dialog.dismissAllowingStateLoss()
            }
        }

        val dialog = ClaimSuccessDialog.newInstance(task, nextTask, this)
        dialog.show(childFragmentManager, "ClaimSuccessDialog")
        claimDialogRef = WeakReference(dialog)
    }

    /**
     * Claims state 2 for every check-in entry that is today's and not yet at state 2, and records
     * position 0 for it. Called with a 300 ms delay from onResume and autoRefreshData.
     */
    fun autoCheckIn() {
        if (checkedIn) {
            return
        }

        RewardBusiness.instance.listCheckIn?.let {
            it.forEach { model ->
                if (model.isToday && 2 != model.claimedState) {
                    model.isCheckIn = true
                    currentTask = model
                    currentPosition = 0
                    viewModel.claimReward(currentTask, 2)
                    checkedIn = true
                }
            }
        }
    }

    fun autoRefreshData() {
        // Nothing happens when dialogs cannot be shown or when the view model's autoRefreshData
        // returns true. Otherwise the first row is redrawn and the check-in is tried again.
        if (!isCanShowDialog() || viewModel.autoRefreshData()) {
            return
        }

        if (adapter.itemCount > 0) {
            adapter.notifyItemChanged(0)
        }

        AppCoroutine.coroutineScopeHandlerException.launch {
            delay(300)
            autoCheckIn()
        }
    }

    override fun onSwitchNotifyClick(position: Int) {
        activity.openNotificationSettings()
    }

    override fun onCheckInClick(position: Int, model: TaskModel?) {
        if (model == null) {
            return
        }

        currentTask = model
        viewModel.claimReward(currentTask, 2)
    }

    override fun onRewardClick(position: Int, model: TaskModel?) {
        if (model == null) {
            return
        }

        currentTask = model
        currentPosition = position

        // A task already at state 1 is claimed directly with state 2 and does not restart its
        // flow.
        if (1 == model.claimedState) {
            viewModel.claimReward(currentTask, 2)

            return
        }

        when (model.claimFlow) {
            2 -> {
                // A link with one of the known host words opens in the matching app package, and
                // any other link opens in the browser. Opening a link reports state 1; an empty
                // link does nothing.
                if (!TextUtils.isEmpty(model.linkUrl)) {
                    if (model.linkUrl!!.contains("tiktok")) {
                        openLinkInApp(model.linkUrl, "com.zhiliaoapp.musically")
                    } else if (model.linkUrl!!.contains("youtube")) {
                        openLinkInApp(model.linkUrl, "com.google.android.youtube")
                    } else if (model.linkUrl!!.contains("facebook")) {
                        openLinkInApp(model.linkUrl, "com.facebook.katana")
                    } else {
                        Utilities.openUrlInBrowser(activity, model.linkUrl)
                    }
                    viewModel.claimReward(model, 1)
                }
            }
            3 -> {
                // With notifications already granted the task is claimed at once; otherwise
                // settings open, and refreshTaskStates picks up the change on resume.
                if (Utilities.isNotificationGranted()) {
                    viewModel.claimReward(model, 2)
                } else {
                    activity.openNotificationSettings()
                }
            }
            5 -> {
                // Opens MainActivity at tab index 1. On return, refreshTaskStates sets the task's
                // state from isWatchedVideo.
                val bundle = Bundle()
                bundle.putInt(Constants.KEY_INDEX, 1)
                ActivityUtils.startActivity(bundle, MainActivity::class.java)
            }
            4 -> {
                showRewardAdsForTask(model, position)
            }
            7 -> {
                ActivityUtils.startActivity(TopupActivity::class.java)
            }
            else -> {
                // Any other flow is a deep link. State 1 is claimed only when DeepLinkHelper
                // reports the link was opened.
                if (model.linkUrl != null && model.linkUrl!!.startsWith(DeepLinkHelper.startScheme)) {
                    val isOpened = DeepLinkHelper.openSchemaLink(activity, model.linkUrl, Constants.LogView.Source.Reward)
                    if (isOpened) {
                        viewModel.claimReward(model, 1)
                    }
                }
            }
        }
    }

    /**
     * Clearing isDisable is needed because showRewardAdsForTask ignores disabled tasks. Position
     * -1 keeps onAdClosed from refreshing a row.
     */
    override fun onClaimRewardAds() {
        val taskWatchAdsReward = RewardBusiness.instance.taskWatchAd ?: return

        currentTask = taskWatchAdsReward
        currentTask?.isDisable = false
        currentPosition = -1
        showRewardAdsForTask(currentTask, -1)
    }

    override fun onWatchRewardAds() {
        val checkInAdsTask = RewardBusiness.instance.taskCheckInAds ?: return
        currentTask = checkInAdsTask
        currentTask?.isDisable = false
        currentPosition = -1
        showRewardAdsForTask(currentTask, -1)
    }

    override fun onClaimTopUp() {
        ActivityUtils.startActivity(TopupActivity::class.java)
    }

    override fun onInfoClick() {
        val dialog = RewardRuleDialog.newInstance(getString(R.string.reward_rules), ruleContent)
        dialog.show(childFragmentManager, "RewardRulesDialog")
    }

    /**
     * Clearing checkedIn lets the next session's autoCheckIn claim again.
     */
    fun resetParamWhenLogout() {
        currentTask = null
        currentPosition = -1
        checkedIn = false
    }

    private fun showRewardAdsForTask(model: TaskModel?, position: Int) {
        if (model?.isDisable == true) {
            return
        }

        // AdsManager calls back into this fragment, which supplies the placement and task code
        // through getPlacement and getTaskCode.
        currentPosition = position
        AdsManager.instance.showRewardAds(this@RewardFragment)
    }

    // Syncs notification and video task states with the device state and registers the watch-ad task
    fun refreshTaskStates(list: ArrayList<TaskModel>?) {
        if (list == null) {
            return
        }

        // The list is walked from the end, so the flow-4 task with the lowest index is the last
        // one stored in taskWatchAd. Because onResume syncs listDaily after listOneTime, a daily
        // flow-4 task takes precedence. Tasks already at state 2 are never changed.
        for (i in list.size - 1 downTo 0) {
            if (3 == list[i].claimFlow) {
                if (2 != list[i].claimedState) {
                    list[i].claimedState = if (RewardBusiness.instance.isNotificationEnable(list[i])) 1 else 0
                }
            } else if (5 == list[i].claimFlow) {
                if (2 != list[i].claimedState) {
                    list[i].claimedState = if (RewardBusiness.instance.isWatchedVideo(list[i])) 1 else 0
                }
            } else if (4 == list[i].claimFlow) {
                RewardBusiness.instance.taskWatchAd = list[i]
            }
        }
    }

    private fun openLinkInApp(url: String?, packageName: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                `package` = packageName
            }
            // If the named app is not installed, the package is cleared so that any handler can
            // open the link. Any exception falls back to the browser.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            } else {
                intent.`package` = null
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Utilities.openUrlInBrowser(activity, url)
        }
    }

    /**
     * Callbacks for the loading state of the multi-status view. Retry and retryLoadData both call
     * loadData again.
     */
    override fun loadBegin() {
        binding.multiStatusView.showLoading()
    }

    override fun loadEmpty() {
        binding.multiStatusView.showEmpty()
    }

    override fun loadError() {
        binding.multiStatusView.showErrorOrNoNetwork()
    }

    override fun loadFinished() {
        binding.multiStatusView.showContent()
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    override fun initViewBinding(): FragmentRewardBinding {
        return FragmentRewardBinding.inflate(layoutInflater)
    }

}
