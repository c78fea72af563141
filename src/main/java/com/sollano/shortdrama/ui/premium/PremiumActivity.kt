/*
 * Shows the premium purchase screen with two tabs, each switching between its own recycler of
 * subscription packages. initData wires the view model's data to PremiumDataUpdater, restores a
 * cached product list from SharedPreferences so content can appear before the network refresh, and
 * then calls onRefreshData. Clicking a package goes through onClickTopup to BillingBusiness, and
 * store price details come back through getListPurchaseDetail into the TopupModel fields before
 * both adapters are redrawn. The TopupBusiness.billing flag is raised in initView and cleared in
 * onDestroy. isPurchased decides whether leaving the screen first offers the limited-offer dialog.
 */
package com.sollano.shortdrama.ui.premium

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.tabs.TabLayout
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.ActivityPremiumBinding
import com.sollano.shortdrama.interfaces.listener.DialogLimitedOfferInAppListener
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.PremiumAdapterListener
import com.sollano.shortdrama.interfaces.listener.PremiumNavigator
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.showDialogLimitedOfferSubPremium
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import unnamed.ObserverFunctionAdapter

class PremiumActivity : BaseActivity<ActivityPremiumBinding, PremiumViewModel>(), PremiumNavigator,
    PremiumAdapterListener, OnPurchaseListener {
    /**
     * Created on first access to value, which initView does when attaching it to recyclerSub.
     */
    val adapterSub: Lazy<PremiumAdapter> = lazy {
        PremiumAdapter(
            this,
            PremiumAdapter.ViewType.ADAPTER_SUB
        )
    }
    val adapterSubCoin: Lazy<PremiumAdapter> = lazy {
        PremiumAdapter(
            this,
            PremiumAdapter.ViewType.ADAPTER_SUB_COIN
        )
    }

    /**
     * The tab listener reads these lists to decide whether a recycler may be shown, so an empty
     * list keeps its recycler hidden.
     */
    val listSub = ArrayList<TopupModel>()
    val listSubCoin = ArrayList<TopupModel>()

    /**
     * initView sets productType on these: 2 for modelSub, 4 for modelSubCoin, 9 for modelLimited
     * and 6 for both offers.
     */
    val modelSub = TopupModel()
    val modelSubCoin = TopupModel()
    val modelOfferA = TopupModel()
    val modelOfferB = TopupModel()
    val modelLimited = TopupModel()

    /**
     * Set by either purchase-success path; once true, back navigation finishes without offering
     * the limited-offer dialog.
     */
    var isPurchased: Boolean = false

    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)
        viewModel.navigator = this

        // Each new value from the view model, including the cached one set below, goes through
        // PremiumDataUpdater.
        viewModel.data.observe(this, ObserverFunctionAdapter(PremiumDataUpdater(this)))

        var tab = binding.tabLayout.newTab()
        tab.setText(getString(R.string.label_vip))
        // The tab ids 2 and 4 match the productType values given to modelSub and modelSubCoin, and
        // onTabSelected switches on these ids.
        tab.setId(2)
        binding.tabLayout.addTab(tab)

        tab = binding.tabLayout.newTab()
        tab.setText(getString(R.string.premium))
        tab.setId(4)
        binding.tabLayout.addTab(tab)

        // Added after both tabs, so it does not fire for the first tab's automatic selection;
        // onLoadedSuccess sets that initial visibility instead.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.getId() == 2) {
                    // With listSub empty, recyclerSub keeps its current visibility, but the other
                    // recycler is always hidden.
                    if (CollectionUtils.isNotEmpty(listSub)) visible(binding.recyclerSub)
                    gone(binding.recyclerSubCoin)
                } else if (tab.getId() == 4) {
                    if (CollectionUtils.isNotEmpty(listSubCoin)) visible(binding.recyclerSubCoin)
                    gone(binding.recyclerSub)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                Log.e("onTabUnselected " + tab.getPosition())
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Any parse or storage error is printed and ignored, so the screen falls back to the
        // refresh below.
        try {
            val strResult = SPUtils.getInstance().getString("pref_list_product")
            if (!strResult.isNullOrEmpty()) {
                val result = GsonUtils.fromJson(strResult, TopupModel::class.java)
                result?.let {
                    viewModel.data.value = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewModel.onRefreshData()

        // A repeated intent to an existing instance does not count as a new screen open.
        if (!isNewIntent) {
            TrackingBusiness.instance.trackPaymentScreenOpened()
        }
    }

    override fun retryLoadData() {
        viewModel.onRefreshData()
    }

    override fun initView() {
        binding.multiStatusView.setOnRetryClickListener { retryLoadData() }

        // Keeps a layout manager already set on the recycler and only creates a vertical one when
        // none is present.
        var layoutManager = binding.recyclerSub.layoutManager
        if (layoutManager == null) layoutManager =
            CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerSub.layoutManager = layoutManager
        binding.recyclerSub.setHasFixedSize(true)
        binding.recyclerSub.isNestedScrollingEnabled = false
        binding.recyclerSub.adapter = adapterSub.value

        layoutManager = binding.recyclerSubCoin.layoutManager
        if (layoutManager == null) layoutManager =
            CustomLinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recyclerSubCoin.layoutManager = layoutManager
        binding.recyclerSubCoin.setHasFixedSize(true)
        binding.recyclerSubCoin.isNestedScrollingEnabled = false
        binding.recyclerSubCoin.adapter = adapterSubCoin.value

        modelSub.productType = 2
        modelSubCoin.productType = 4
        modelLimited.productType = 9
        modelOfferA.productType = 6
        modelOfferB.productType = 6

        binding.ivBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // Order of checks: the app-review mode always finishes at once; otherwise, before any
        // purchase and if TopupBusiness says the popup has not yet been shown, the limited-offer
        // dialog is tried. The flag lives on the shared TopupBusiness instance, so it also holds
        // across later openings of this screen while that instance lives.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (App.instance.isAppReview) {
                    finish()
                    return
                }

                if (!isPurchased){
                    var isShowPopup = TopupBusiness.instance.isShowPopupLimitedOfferSubPremium
                    if (!isShowPopup) {
                        val modelA = TopupBusiness.instance.currentProductData
                        val status = this@PremiumActivity.showDialogLimitedOfferSubPremium(
                            listPackages = modelA?.discount,
                            listener = object : DialogLimitedOfferInAppListener {
                                override fun onCancelPurchase() {
                                    finish()
                                }

                                override fun onPurchaseFailure() {

                                }

                                override fun onPurchaseSuccess(isSub: Boolean) {
                                    isPurchased = true
                                    finish()
                                }
                            }, source = "premium"
                        )

                        // Only a dialog that reports it was shown sets the flag and keeps the
                        // activity open; the dialog's callbacks then close it on cancel or
                        // success, while a failure leaves it open.
                        if (status) {
                            TopupBusiness.instance.isShowPopupLimitedOfferSubPremium = true
                            return
                        }
                    }
                }

                finish()
            }
        })

        // Paired with the reset in onDestroy.
        TopupBusiness.instance.billing = true
    }

    override fun initViewBinding(): ActivityPremiumBinding =
        ActivityPremiumBinding.inflate(layoutInflater)

    override fun setTheme() {
        setTransparentStatusBar()
    }

    /**
     * Moves the selection mark to the tapped package within modelSub.listSub, then starts the
     * purchase. A type other than 1 or 2 only updates the selection. Each purchase gets a fresh
     * 16-character random string from Utilities.genRandomString.
     */
    override fun onClickTopup(type: Int, model: PackageModel?) {
        model ?: return

        modelSub.listSub?.forEach { d ->
            d.isSelected = false
        }
        model.isSelected = true
        adapterSub.value.notifyDataSetChanged()

        // 1: in-app purchase, 2: subscription
        when (type) {
            1 -> {
                BillingBusiness.newInstance(this)
                    .clickItemIAP(model, true, Utilities.genRandomString(16))
            }

            2 -> {
                BillingBusiness.newInstance(this)
                    .clickItemSUBS(model, Utilities.genRandomString(16))
            }
        }
    }

    override fun onDestroy() {
        TopupBusiness.instance.billing = false
        super.onDestroy()
    }

    override fun onLoadedFailure() {
        binding.multiStatusView.showError()
    }

    override fun onLoadedNoData() {
        binding.multiStatusView.showEmpty()
    }

    override fun onLoadedNoNetwork() {
        binding.multiStatusView.showNoNetwork()
    }

    /**
     * Shows recyclerSub and hides recyclerSubCoin, matching the first tab, which TabLayout selects
     * when it is added.
     */
    override fun onLoadedSuccess() {
        binding.multiStatusView.showContent()
        visible(binding.recyclerSub)
        gone(binding.recyclerSubCoin)
    }

    override fun onLoadingData() {
        binding.multiStatusView.showLoading()
    }

    /**
     * Clears every selection mark and redraws the subscription list from listSub.
     */
    override fun onPurchaseSuccess(paymentType: String, productId: String) {
        isPurchased = true
        modelSub.listSub?.forEach {
            it.isSelected = false
        }
        adapterSub.value.updateItems(listSub)
    }

    /**
     * These overrides only forward to the PremiumAdapterListener defaults; naming the interface
     * resolves the choice between the inherited implementations.
     */
    override fun onRemoveLimitedOffer() {
        super<PremiumAdapterListener>.onRemoveLimitedOffer()
    }

    override fun onRemoveBestOfferSub(model: PackageModel?) {
        super<PremiumAdapterListener>.onRemoveBestOfferSub(model)
    }

    override fun onRemoveBestOfferSubCoin(model: PackageModel?) {
        super<PremiumAdapterListener>.onRemoveBestOfferSubCoin(model)
    }

    override fun onRemoveBestOfferInApp(model: PackageModel?) {
        super<PremiumAdapterListener>.onRemoveBestOfferInApp(model)
    }

    /**
     * Queries the store for the given packages. On success, and only while isCanShowDialog allows
     * it, the results are merged into the two tab models and every entry of both lists through
     * Utilities.updateInfo. Errors fall through to the listener's default handler.
     */
    fun getListPurchaseDetail(listPackage: ArrayList<PackageModel>) {
        BillingBusiness.newInstance(this)
            .getListPurchaseDetail(listPackage, object : QueryPackageListener {
                override fun onQueryPackageError(mess: String?) {
                    super.onQueryPackageError(mess)
                }

                override fun onQueryPackageSuccess(listPackage: ArrayList<PackageModel>) {
                    if (isCanShowDialog()) {
                        Utilities.updateInfo(model = modelSub, listPackage, true)
                        Utilities.updateInfo(model = modelSubCoin, listPackage, true)

                        listSub.forEach { model ->
                            Utilities.updateInfo(model, listPackage, true)
                        }

                        listSubCoin.forEach { model ->
                            Utilities.updateInfo(model, listPackage, true)
                        }

                        // The query callback may arrive off the main thread, so the adapters are
                        // notified through ThreadUtils.runOnUiThread.
                        ThreadUtils.runOnUiThread {
                            adapterSub.value.notifyDataSetChanged()
                            adapterSubCoin.value.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    companion object {
        val DEFAULT_VALUE: Int = 0
    }
}
