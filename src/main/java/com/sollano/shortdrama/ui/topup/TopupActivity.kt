/*
 * Shows the store screen of coin and subscription packages, starts purchases, and routes the back
 * press through offer and reward dialogs before closing. initData registers observers on the view
 * model's product and balance LiveData first. It then posts a cached JSON copy of the product list
 * and asks for a fresh one, so the product observer can run twice. The section models held in
 * fields keep their identity and are changed in place, and each change is followed by an adapter
 * notify. The TopupBusiness singleton carries state across screens: whether the limited-offer
 * popup was shown, the billing-active flag (set in initView, cleared in onDestroy) and the saved
 * offer countdown.
 */
package com.sollano.shortdrama.ui.topup

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.BalanceModel
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.ActivityTopupBinding
import com.sollano.shortdrama.interfaces.listener.DialogLimitedOfferInAppListener
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.dialog.BaseDialogFragment
import com.sollano.shortdrama.ui.dialog.ClaimRewardDialog
import com.sollano.shortdrama.ui.topup.adapter.TopupAdapter
import com.sollano.shortdrama.ui.topup.adapter.holder.SubsHolder
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.showDialogLimitedOfferSubPremium
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopupActivity : BaseActivity<ActivityTopupBinding, TopupViewModel>(), TopupListener, OnPurchaseListener,
    RecyclerNavigator {
    val adapter by lazy { TopupAdapter(this) }
    val items: ArrayList<TopupModel> = ArrayList()
    /**
     * One model per store section; getListData hands these same objects to Utilities.updateInfo,
     * and onClickTopup and the best-offer removals edit their lists directly, so they must not be
     * replaced with new instances.
     */
    val coinModel = TopupModel()
    val subModel = TopupModel()
    val iapModel = TopupModel()
    val extraModel = TopupModel()
    val subCoinModel = TopupModel()
    val subBestOfferModel = TopupModel()
    val subCoinBestOfferModel = TopupModel()

    /**
     * Filled from the KEY_SOURCE extra, or empty when it is absent; it is compared against
     * "store", "luckygacha" and "EventHomeDialog" to pick popup and exit behaviour.
     */
    private var source: String = ""
    /**
     * The last package tapped; onPurchaseSuccess clears its selection mark.
     */
    private var selectedPackage: PackageModel? = null
    /**
     * Once true, the observer's offer popup and both back-press dialogs are skipped.
     */
    private var isPurchased = false

    companion object {
        const val NONE = 0
    }

    /**
     * Can run again for a new intent; isNewIntent only stops the screen-opened event from being
     * tracked a second time, while observers and loads run again.
     */
    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)

        intent?.let {
            source = it.getStringExtra(Constants.KEY_SOURCE).orEmpty()
        }

        // Lets the view model's request callbacks drive the multiStatusView through loadBegin,
        // loadError, loadEmpty and loadFinished.
        viewModel.navigator = this
        // This fires for the cached list and again for the fresh one. TopupResultHandler builds the
        // sections and starts the Play price query; the adapter is rebound each time, and the
        // limited-offer popup is guarded by a shared flag so it can appear only once.
        viewModel.data.observe(this) { result ->
            result?.let { TopupResultHandler(this).invoke(it) }
            binding.recyclerView.adapter = adapter
            // The flag is set only when showDialogLimitedOfferSubPremium returns true, so if the
            // popup could not be shown, the next emission (for example the fresh list after the
            // cached one) tries again.
            if (isCanShowDialog() && source == "store" && !isPurchased && !TopupBusiness.getInstance().isShowPopupLimitedOfferSubStore) {
                val currentProductData: TopupModel? = TopupBusiness.getInstance().currentProductData
                if (showDialogLimitedOfferSubPremium(currentProductData?.discount, object :
                    DialogLimitedOfferInAppListener {
                    override fun onCancelPurchase() {

                    }

                    override fun onPurchaseSuccess(isSub: Boolean) {
                        // Only a subscription purchase marks the screen as purchased and closes
                        // it; other purchases leave the popup and back-press flow active.
                        isPurchased = isSub
                        if (isSub) {
                            finish()
                        }
                    }

                    override fun onPurchaseFailure() {
                    }
                }, "store")) {
                    TopupBusiness.getInstance().setShowPopupLimitedOfferSubStore(true)
                }

            }
        }
        // Only updates the coin section's model; the adapter is not notified here.
        viewModel.dataAccountBalance.observe(this) { balanceModel: BalanceModel? ->
            coinModel.coinInfo = balanceModel
        }

        // Reuses a balance AccountBusiness already holds instead of making a second request.
        if (AccountBusiness.getInstance().isLoadBalance) {
            coinModel.coinInfo = AccountBusiness.getInstance().coinInfo
        } else {
            viewModel.getAccountBalance()
        }
        try {
            // Written by TopupViewModel.loadData on success and removed when the server reports no
            // info; a parse failure is caught, leaving the screen to wait for the network result.
            val pref_list_product = SPUtils.getInstance().getString("pref_list_product")
            if (!pref_list_product.isNullOrEmpty()) {
                val fromJson: TopupModel? = GsonUtils.fromJson(pref_list_product, TopupModel::class.java)
                if (fromJson != null) {
                    // Posting the cached list through the same LiveData lets the observer render
                    // it before the network reply, and keeps the view model's loaders hidden
                    // because data is already non-null.
                    viewModel.data.value = fromJson
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.onRefreshData()
        if (!isNewIntent) {
            TrackingBusiness.getInstance().trackPaymentScreenOpened()
        }
    }

    override fun initView() {
        binding.txtTitle.text = getString(R.string.store)
        binding.multiStatusView.setOnRetryClickListener { v: View? -> viewModel.onRefreshData() }
        adapter.setShowBoxTitle(true)

        binding.recyclerView.apply {
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(this@TopupActivity, RecyclerView.VERTICAL, false)
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@TopupActivity.adapter
        }

        binding.ivBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
        // Checks run in order: app-review mode or a "luckygacha" source closes at once. Otherwise,
        // with nothing purchased, the limited-offer popup is tried once, then the claim-reward
        // dialog once for non-VIP users, and only then does the screen finish. Example: a first
        // back press with nothing bought shows the offer, and cancelling it finishes.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (App.getInstance().isAppReview) {
                        finish()
                        return
                    }
                    if ("luckygacha" == source) {
                        finish()
                        return
                    }
                    if (!isPurchased) {
                        if (!TopupBusiness.getInstance().isShowPopupLimitedOfferSubStore) {
                            val currentProductData: TopupModel? =
                                TopupBusiness.getInstance().currentProductData
                            if (this@TopupActivity.showDialogLimitedOfferSubPremium(
                                    currentProductData?.discount,
                                    object : DialogLimitedOfferInAppListener {
                                        override fun onCancelPurchase() {
                                            finish()
                                        }

                                        override fun onPurchaseSuccess(isSub: Boolean) {
                                            // Unlike the observer's popup, any purchase here
                                            // counts as purchased before closing.
                                            isPurchased = true
                                            finish()
                                        }

                                        override fun onPurchaseFailure() {

                                        }
                                    }, "store"
                                )
                            ) {
                                TopupBusiness.getInstance().setShowPopupLimitedOfferSubStore(true)
                                return
                            }
                        }


                        if (!TopupBusiness.getInstance().isShowPopupClaimReward && !AccountBusiness.getInstance().isCurrentVip) {
                            // The dialog's callback reloads the product list so claimed rewards
                            // show up.
                            val claimRewardDialog: BaseDialogFragment = ClaimRewardDialog.newInstance({
                                viewModel.loadData()
                            })
                            claimRewardDialog.show(supportFragmentManager, javaClass.canonicalName)
                            return
                        }
                    }
                    finish()
                }
            })
        TopupBusiness.getInstance().setBilling(true)
    }


    /**
     * The view model calls this only when no product list is held yet.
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

    /**
     * Clears selection in the IAP, subscription and subscription-coin lists, then marks the tapped
     * package. Type 1 starts an in-app purchase and type 2 a subscription; any other type only
     * changes the selection. Each purchase gets a fresh 16-character random string.
     */
    override fun onClickTopup(type: Int, model: PackageModel?) {
        selectedPackage = model
        model?.let { pkg ->
            iapModel.listIAP?.forEach { it.isSelected = false }
            subModel.listSub?.forEach { it.isSelected = false }
            subCoinModel.listSubCoin?.forEach { it.isSelected = false }
            pkg.isSelected = true
            adapter.notifyDataSetChanged()

            when (type) {
                1 -> BillingBusiness.newInstance(this).clickItemIAP(pkg, true, Utilities.genRandomString(16))
                2 -> BillingBusiness.newInstance(this).clickItemSUBS(pkg, Utilities.genRandomString(16))
            }
        }
    }

    override fun onPurchaseSuccess(paymentType: String, productId: String) {
        isPurchased = true
        // The new balance is read from AccountBusiness rather than requested again.
        coinModel.coinInfo = AccountBusiness.getInstance().coinInfo
        selectedPackage?.isSelected = false
        adapter.updateItems(items)
    }


    /**
     * All three removal methods set the same PREF_REMOVE_BEST_OFFER key, so removing an offer from
     * any section records the same flag.
     */
    override fun onRemoveBestOfferInApp(model: PackageModel?) {
        if (iapModel.bestOffer != null) {
            SPUtils.getInstance().put("PREF_REMOVE_BEST_OFFER", true)
            iapModel.bestOffer?.remove(model)
            adapter.notifyDataSetChanged()
        }
    }


    override fun onRemoveBestOfferSub(model: PackageModel?) {
        if (subBestOfferModel.bestOffer != null) {
            SPUtils.getInstance().put("PREF_REMOVE_BEST_OFFER", true)
            subBestOfferModel.bestOffer?.remove(model)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onRemoveBestOfferSubCoin(model: PackageModel?) {
        if (subCoinBestOfferModel.bestOffer != null) {
            SPUtils.getInstance().put("PREF_REMOVE_BEST_OFFER", true)
            subCoinBestOfferModel.bestOffer?.remove(model)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onRemoveLimitedOffer() {
    }

    /**
     * Clears the billing flag set in initView before the activity is torn down.
     */
    override fun onDestroy() {
        TopupBusiness.getInstance().setBilling(false)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Save remaining time for time limited offer
        if (adapter.remainingTime >= 0) {
            TopupBusiness.getInstance()
                .setTimeLimitedOffer(adapter.remainingTime)
            SPUtils.getInstance().put("PREF_KEY_TIME_LIMITED_OFFER", TopupBusiness.getInstance().timeLimitedOffer)
        }

        // Stop all shimmer animations
        try {
            if (binding.recyclerView.adapter != null && binding.recyclerView.adapter is TopupAdapter) {
                // Only attached child views are visited, so holders already scrolled off and
                // detached are not reached.
                for (i in 0 until binding.recyclerView.childCount) {
                    val child = binding.recyclerView.getChildAt(i)
                    if (child != null) {
                        val holder = binding.recyclerView.getChildViewHolder(child)
                        if (holder is SubsHolder) {
                            holder.stopShimmerEffects()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("TopupActivity", "Error stopping animations in onPause: ${e.message}", e)
        }
    }

    override fun retryLoadData() {
        // Goes straight to loadData, unlike the status-view retry, which calls onRefreshData.
        viewModel.loadData()
    }

    override fun initViewBinding(): ActivityTopupBinding {
        return ActivityTopupBinding.inflate(layoutInflater)
    }

    override fun setTheme() {
        setTransparentStatusBar()
    }

    /**
     * Queries Play product details off the main thread and copies them into all five purchasable
     * section models. The callback's thread is not assumed, so the redraw is posted to the UI
     * thread. If isCanShowDialog reports false, the results are dropped.
     */
    fun getListData(listPackage: ArrayList<PackageModel>) {
        lifecycleScope.launch(Dispatchers.IO) {
            BillingBusiness.newInstance(this@TopupActivity).getListPurchaseDetail(listPackage, object : QueryPackageListener {
                override fun onQueryPackageSuccess(listPackage: ArrayList<PackageModel>) {
                    if (isCanShowDialog()) {
                        Utilities.updateInfo(subModel, listPackage, true)
                        Utilities.updateInfo(subCoinModel, listPackage, true)
                        Utilities.updateInfo(iapModel, listPackage, true)
                        Utilities.updateInfo(subBestOfferModel, listPackage, true)
                        Utilities.updateInfo(subCoinBestOfferModel, listPackage, true)

                        ThreadUtils.runOnUiThread { adapter.notifyDataSetChanged() }
                    }
                }
            })
        }
    }

    override fun setTransitionOnFinnish() {
        super.setTransitionOnFinnish()
        // When opened from the home event dialog, closing the store tells home to hide that
        // dialog.
        if ("EventHomeDialog" == this.source) {
            App.getInstance().listenerUtils.notifyHideHomeEventDialog()
        }
    }
}
