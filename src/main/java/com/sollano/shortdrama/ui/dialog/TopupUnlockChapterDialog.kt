/*
 * Bottom-sheet dialog shown for a locked chapter: it shows the chapter's coin price with any event
 * discount, the user's balances, a list of top-up packages and an optional watch-ad unlock.
 * initData restores the movie, chapter and free-ad flag, observes TopupViewModel, shows a cached
 * product list from preferences and then asks for fresh data. Taps on packages are handled by
 * DialogTopupListener, which reads this dialog's models and adapter. Outcomes go back through
 * DialogUnlockChapterListener. The isActive flag is cleared by a purchase, an ad reward or the
 * limited-offer popup, and it decides whether dismissing reports a cancel. TopupBusiness.isBilling
 * is held true while the dialog is shown and resumed.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.applovin.mediation.MaxReward
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.DialogTopupUnlockChapterBinding
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.listener.DialogLimitedOfferInAppListener
import com.sollano.shortdrama.interfaces.listener.DialogUnlockChapterListener
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ads.RewardedAdsListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.ui.topup.TopupViewModel
import com.sollano.shortdrama.ui.topup.adapter.TopupAdapter
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.isCanShowDialog
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.utils.launchOfferWall
import com.sollano.shortdrama.utils.setHeight
import com.sollano.shortdrama.utils.setTextWithStrikethrough
import com.sollano.shortdrama.utils.showDialogLimitedOfferSubPremium
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.DispatchFunction1

class TopupUnlockChapterDialog : BaseBottomSheetDialogFragment(), OnPurchaseListener,
    RecyclerNavigator {
    private var movieInfo: MovieInfo? = null
    private var chapter: ChapterModel? = null
    /**
     * Set on the instance by newInstance, not stored in the arguments bundle.
     */
    private var listener: DialogUnlockChapterListener? = null
    val binding: DialogTopupUnlockChapterBinding by lazy {
        DialogTopupUnlockChapterBinding.inflate(layoutInflater)
    }
    private val viewModel: TopupViewModel by lazy {
        ViewModelProvider(this)[TopupViewModel::class.java]
    }
    /**
     * Created lazily with DialogTopupListener, which reads iapModel, subModel and this adapter
     * back from the dialog on every tap.
     */
    val adapter: TopupAdapter by lazy {
        TopupAdapter(
            DialogTopupListener(this), requireActivity()
        )
    }
    val packageList: ArrayList<TopupModel> = ArrayList()
    /**
     * iapModel, subModel and coinModel are filled by getListData from the queried purchase
     * details; DialogTopupListener clears selection in iapModel and subModel.
     */
    val subModel = TopupModel()
    val iapModel = TopupModel()
    val coinModel = TopupModel()

    /**
     * Stays true until a purchase succeeds, an ad reward arrives or the limited-offer popup takes
     * over; while it is true, dismissing reports onCancelUnlock and a closed ad reports failure.
     */
    var isActive = true
    /**
     * Set when the watch-ad button is tapped, so the dismiss that the tap triggers does not report
     * a cancel.
     */
    private var isAdsClicked = false
    /**
     * Keeps onUnlockAdSuccess from being reported twice for one ad.
     */
    private var isAdRewarded = false
    private var isFreeWatchAd = false

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        mCancelableDialog = true
        mCanceledOnTouchOutsideDialog = true

        // State is read only from a saved bundle; with none, movieInfo and chapter stay null, the
        // price shows 0 and the free-ad flag stays false.
        if (savedInstanceState != null) {
            movieInfo =
                savedInstanceState.getSerializableNew(Constants.KEY_DATA, MovieInfo::class.java)
            chapter = savedInstanceState.getSerializableNew(
                Constants.KEY_TYPE, ChapterModel::class.java
            )
            isFreeWatchAd = savedInstanceState.getBoolean(Constants.KEY_INDEX, false)
        }
        val originalCoins = chapter?.coin ?: 0
        val discountedCoins = chapter?.coinEvent ?: 0

        // The event price is used only when it is positive and differs from the base price.
        if (discountedCoins > 0 && originalCoins != discountedCoins) {
            binding.tvCoinChapter.text = "$originalCoins"
            binding.tvCoinChapterEvent.setTextWithStrikethrough("$discountedCoins")
            binding.tvCoinChapterEvent.visible()

            // Integer division: base 90 and event 60 give 100 - 6000/90 = 100 - 66 = 34%. An event
            // price above the base gives a negative value, which hides the tag.
            val discount = if (originalCoins > 0) 100 - (discountedCoins * 100) / originalCoins else 0
            if (discount > 0) {
                binding.tvDiscount.text =
                    String.format(getString(R.string.label_sale_off), "$discount%")
                binding.tvDiscount.visible()
                binding.icTagDiscount.visible()
            } else {
                binding.tvDiscount.gone()
                binding.icTagDiscount.gone()
            }

            binding.icDayEvent.gone()
            binding.tvDayEvent.gone()
        } else {
            binding.tvCoinChapter.text = "$originalCoins"
            binding.tvCoinChapterEvent.text = ""

            binding.tvCoinChapterEvent.gone()
            binding.tvDiscount.gone()
            binding.icTagDiscount.gone()
            binding.icDayEvent.gone()
            binding.tvDayEvent.gone()
        }

        binding.tvCoin.text = Utilities.formatTotalViews(AccountBusiness.instance.coinMain)
        binding.tvBonus.text = Utilities.formatTotalViews(AccountBusiness.instance.totalCoinBonus)

        viewModel.navigator = this
        viewModel.source = "unlock_player"
        viewModel.data.observe(this, Observer(TopupLoadCallback(this)))
        // The balance is stored and shown by DispatchFunction1 kind 17.
        viewModel.dataAccountBalance.observe(this) {
            DispatchFunction1(this, 17).invoke(it)
        }

        val taskWatchAdsUnlock = RewardBusiness.instance.taskWatchAdsUnlock
        val taskGachaWatchAdsUnlock = RewardBusiness.instance.taskGachaWatchAdsUnlock

        // The ad button shows in free mode or when either unlock task allows ads. In paid mode the
        // label sums both tasks, e.g. claimed 2 of 5 plus 1 of 3 shows 3 and 8.
        if (!isFreeWatchAd && ((taskWatchAdsUnlock == null || !taskWatchAdsUnlock.isShowUnlockAds) && (taskGachaWatchAdsUnlock == null || !taskGachaWatchAdsUnlock.isShowUnlockAds))) {
            binding.btnUnlockAds.gone()
        } else {
            binding.btnUnlockAds.visible()

            if (isFreeWatchAd) {
                binding.labelWatchAds.setText(R.string.label_watch_1_ad_to_unlock)
                binding.labelWatchAdsToday.setText(R.string.unlock_all_episodes)
            } else {
                binding.labelWatchAdsToday.text = App.getInstance().getString(
                    R.string.label_watch_ads_today,
                    (taskWatchAdsUnlock?.totalClaimed ?: 0) + (taskGachaWatchAdsUnlock?.totalClaimed
                        ?: 0),
                    (taskWatchAdsUnlock?.maxPerDay ?: 0) + (taskGachaWatchAdsUnlock?.maxPerDay
                        ?: 0)
                )
            }
        }

        // The balance is fetched only if AccountBusiness has not loaded it yet; otherwise the
        // values set above stand.
        if (!AccountBusiness.instance.isLoadBalance) {
            viewModel.getAccountBalance()
        }

        // The cached product list is pushed into the LiveData first, so packages appear before the
        // refresh finishes; malformed JSON is only logged.
        try {
            val prefListProduct = SPUtils.getInstance().getString("pref_list_product")
            if (!prefListProduct.isNullOrEmpty()) {
                val modelInfo = GsonUtils.fromJson(prefListProduct, TopupModel::class.java)
                if (modelInfo != null) {
                    viewModel.data.value = modelInfo
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.onRefreshData()

        TrackingBusiness.instance.trackPaymentScreenOpened()
    }

    override fun initView(): View {
        binding.multiStatusView.setOnRetryClickListener { retryLoadData() }

        adapter.isShowBoxTitle = false
        val recyclerView = binding.recyclerView
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                CustomLinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        binding.labelCompleteTask.isSelected = true
        setListener()
        // Marks billing as active while this dialog is up; onDetach and onDismiss clear it and
        // onResume sets it again.
        TopupBusiness.instance.isBilling = true
        return binding.root
    }

    override fun loadBegin() {
        binding.multiStatusView.showLoading()
    }

    override fun loadEmpty() {
        binding.multiStatusView.showEmpty()
    }

    override fun loadError() {
        binding.multiStatusView.showError()
    }

    override fun loadFinished() {
        binding.multiStatusView.showContent()
    }

    /**
     * A system cancel may open the limited-offer popup; passing true stops handleOnBackPressed
     * from dismissing a second time.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handleOnBackPressed(true)
    }

    override fun onDetach() {
        TopupBusiness.instance.isBilling = false
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        TopupBusiness.instance.isBilling = false

        // A non-negative remaining offer time is saved in memory and in preferences, together with
        // the moment it was saved.
        if (adapter.remainingTime >= 0L) {
            TopupBusiness.instance.timeLimitedOffer = adapter.remainingTime
            SPUtils.getInstance()
                .put("PREF_KEY_TIME_LIMITED_OFFER", TopupBusiness.instance.timeLimitedOffer)
            SPUtils.getInstance().put("PREF_LAST_TIME_LIMITED_OFFER", System.currentTimeMillis())
        }

        // No cancel is reported after a purchase, a reward or a popup handoff, or when the
        // dismissal came from the watch-ad button.
        if (isActive && !isAdsClicked) {
            listener?.onCancelUnlock()
        }

        super.onDismiss(dialog)
    }

    /**
     * Both product types post a BalanceEvent and clear isActive before dismissing, so onDismiss
     * does not also report a cancel; the boolean tells the listener whether it was a subscription.
     * Any other payment type is ignored.
     */
    override fun onPurchaseSuccess(paymentType: String, productId: String) {
        if (paymentType == BillingClient.ProductType.SUBS) {
            EventBus.getDefault().post(BalanceEvent())

            isActive = false
            listener?.onUnlockSuccess(true)
            dismissAllowingStateLoss()
        } else if (paymentType == BillingClient.ProductType.INAPP) {
            EventBus.getDefault().post(BalanceEvent())

            isActive = false
            listener?.onUnlockSuccess(false)
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        TopupBusiness.instance.isBilling = true
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    /**
     * Opens fully expanded and cannot be hidden by dragging; the content is fixed at 80% of screen
     * height, e.g. 2400 px becomes 1920 px.
     */
    override fun setHeightDialog() {
        try {
            val dialog = dialog
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val behavior = bottomSheetDialog?.behavior

            behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }

            binding.root.setHeight((ScreenUtils.getScreenHeight() * 0.8).toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener() {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                handleOnBackPressed(false)
            }
        })
        // isAdsClicked is set before the dismiss so that onDismiss skips onCancelUnlock; the ad
        // outcome is reported from the callbacks below instead.
        binding.btnUnlockAds.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                isAdsClicked = true
                isAdRewarded = false

                dismissAllowingStateLoss()

                // Free mode uses a fixed task code; otherwise the current unlock task's code is
                // used, or empty when there is no task.
                val earnCoinTaskCode = if (isFreeWatchAd) {
                    "UNLOCK_ADS_FREE"
                } else {
                    RewardBusiness.instance.currentAdsUnlockTask?.taskCode ?: ""
                }

                AdsManager.instance.showRewardAds(object : RewardedAdsListener {
                    override fun getPlacement(): String {
                        return "WatchAdsOnUnlockVideoDialog"
                    }

                    override fun getTaskCode(): String {
                        return earnCoinTaskCode
                    }

                    // Still active means no reward callback ran, so the unlock is reported as
                    // failed. After a RewardItem reward, which clears isActive without notifying,
                    // success is reported here once.
                    override fun onAdClosed() {
                        Log.d("onAdClosed")

                        if (isActive) {
                            listener?.onUnlockAdFailure()
                        } else if (!isAdRewarded) {
                            isAdRewarded = true
                            listener?.onUnlockAdSuccess(earnCoinTaskCode)
                        }
                    }

                    override fun onAdFailed() {
                        Log.d("onAdFailed")
                        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
                        listener?.onUnlockAdFailure()
                    }

                    override fun onAdLoading() {
                        Log.d("onAdLoading")
                        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.showProgressDialog(
                            60_000L
                        )
                    }

                    // Asks the server to unlock the chapter as soon as the ad shows, using index 0
                    // when no chapter is known.
                    override fun onAdShow() {
                        Log.d("onAdShow")
                        isAdRewarded = false
                        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
                        RetrofitInstance.unlockNextChapterByAds(
                            movieInfo?.filmId, chapter?.index ?: 0, earnCoinTaskCode, 1
                        )
                    }

                    // Outside free mode, counts the claim against the current task (totalClaimed
                    // must be non-null for the !! to pass). Success is reported right away, and
                    // isAdRewarded stops onAdClosed from repeating it.
                    override fun onUserEarnedReward(reward: MaxReward) {
                        Log.d("onUserEarnedReward: $reward")
                        if (!isFreeWatchAd) {
                            RewardBusiness.instance.currentAdsUnlockTask?.let {
                                it.totalClaimed = it.totalClaimed!! + 1
                            }
                        }

                        isActive = false
                        isAdRewarded = true
                        listener?.onUnlockAdSuccess(earnCoinTaskCode)
                    }

                    // Only counts the claim and clears isActive; success is reported later from
                    // onAdClosed.
                    override fun onUserEarnedReward(reward: RewardItem) {
                        RewardBusiness.instance.currentAdsUnlockTask?.takeIf { !isFreeWatchAd }?.let {
                            it.totalClaimed = it.totalClaimed!! + 1
                        }

                        isActive = false
                    }
                })
            }

            override fun isCheckNetwork(): Boolean {
                return true
            }
        })

        binding.btnStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                ActivityUtils.startActivity(TopupActivity::class.java)
            }
        })

        // The task button appears only when the config flag is on; it opens the offer wall and
        // finishes the host activity.
        if (ConfigBusiness.instance.isEnableAlvaRel) {
            binding.btnCompleteTask.visibility = View.VISIBLE
            binding.btnCompleteTask.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    launchOfferWall(activity)
                    activity ?: return
                    activity?.finish()
                }
            })
        } else {
            binding.btnCompleteTask.visibility = View.GONE
        }

        addListener()
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.TopupUnlockBottomSheetDialog)
    }

    /**
     * Returns true when the limited-offer popup was shown instead of closing. The popup is tried
     * only while the dialog is still active and the TopupBusiness flag is unset. Once it shows,
     * isActive is cleared so a later dismissal reports no cancel, and the popup's callbacks report
     * cancel or success. Otherwise the dialog closes, unless a cancel is already closing it.
     */
    fun handleOnBackPressed(isCancel: Boolean): Boolean {
        if (isActive && !TopupBusiness.instance.isShowPopupLimitedOfferSubUnlockPlayer) {
            val fragmentActivity = activity
            var isShow: Boolean? = null

            if (fragmentActivity != null) {
                isShow = showDialogLimitedOfferSubPremium(
                    fragmentActivity,
                    TopupBusiness.instance.getCurrentProductData()?.discount,
                    object : DialogLimitedOfferInAppListener {
                        override fun onCancelPurchase() {
                            isActive = false
                            listener?.onCancelUnlock()
                            dismissAllowingStateLoss()
                        }

                        override fun onPurchaseFailure() {

                        }

                        override fun onPurchaseSuccess(isSub: Boolean) {
                            EventBus.getDefault()
                                .post(BalanceEvent())

                            isActive = false
                            listener?.onUnlockSuccess(isSub)
                            dismissAllowingStateLoss()
                        }
                    },
                    source = "unlock_player"
                )
            }

            if (isShow == true) {
                isActive = false
                TopupBusiness.instance.isShowPopupLimitedOfferSubUnlockPlayer = true
                return true
            }
        }
        if (!isCancel) {
            dismissAllowingStateLoss()
        }
        return false
    }

    /**
     * Queries store details for the packages in lifecycleScope. If the dialog can still be shown,
     * it merges the results into the three models through Utilities.updateInfo and then redraws
     * the list on the UI thread.
     */
    fun getListData(listPackage: java.util.ArrayList<PackageModel>) {
        lifecycleScope.launch {
            BillingBusiness.newInstance(requireActivity())
                .getListPurchaseDetail(listPackage, object : QueryPackageListener {
                    override fun onQueryPackageSuccess(listPackage: ArrayList<PackageModel>) {
                        if (isCanShowDialog(this@TopupUnlockChapterDialog)) {
                            Utilities.updateInfo(iapModel, listPackage, true)
                            Utilities.updateInfo(subModel, listPackage, true)
                            Utilities.updateInfo(coinModel, listPackage, true)
                            ThreadUtils.runOnUiThread(Runnable { this@TopupUnlockChapterDialog.adapter.notifyDataSetChanged() })
                        }
                    }
                })
        }
    }

    companion object {
        /**
         * Puts the movie, chapter and free-ad flag in the arguments; the listener is set directly
         * on the new instance.
         */
        fun newInstance(
            info: MovieInfo?,
            chapter: ChapterModel?,
            listener: DialogUnlockChapterListener?,
            isFreeWatchAd: Boolean,
        ): TopupUnlockChapterDialog {
            val bundle = Bundle()
            bundle.putSerializable(Constants.KEY_DATA, info)
            bundle.putSerializable(Constants.KEY_TYPE, chapter)
            bundle.putSerializable(Constants.KEY_INDEX, isFreeWatchAd)

            val fragment = TopupUnlockChapterDialog()
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }
}
