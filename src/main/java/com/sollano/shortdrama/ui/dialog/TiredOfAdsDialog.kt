/*
 * Shows a single-package purchase offer. initData records a show timestamp and prints the price
 * from the stored PackageModel. It then queries BillingBusiness in a coroutine and reprints the
 * price when product details arrive. The submit button starts a subscription or in-app purchase.
 * onPurchaseSuccess, from OnPurchaseListener, updates account flags for no-ads packages, posts a
 * BalanceEvent and closes the dialog. TopupBusiness is told billing is on from initData until
 * onDetach.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.DialogTiredOfAdsBinding
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.utils.isCanShowDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TiredOfAdsDialog : BaseDialogFragment(), OnPurchaseListener {
    private val binding: DialogTiredOfAdsBinding by lazy {
        DialogTiredOfAdsBinding.inflate(layoutInflater)
    }
    /**
     * Null until initData reads it from the bundle. The billing callback passes it to
     * Utilities.updateInfo before the price is reprinted.
     */
    var packageModel: PackageModel? = null

    /**
     * Prefers priceText. Only when that is empty does it format price with the package currency,
     * or USD if the currency is null. If neither gives any text, the label keeps its old content.
     */
    fun showPrice(packageModel: PackageModel) {
        val price = if (!StringUtils.isEmpty(packageModel.priceText)) {
            packageModel.priceText
        } else {
            Utilities.formatPrice(packageModel.price, packageModel.currency ?: "USD")
        }
        if (!price.isNullOrEmpty()) {
            binding.tvPrice.text = App.instance.getString(R.string.label_only_price, price)
            binding.tvPrice.requestLayout()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        // Written before the package check, so the time is recorded even when the bundle holds no
        // package.
        SPUtils.getInstance("user")
            .put("PREF_LAST_TIME_SHOW_LIMITED_OFFER_INAPP", System.currentTimeMillis())
        // With both inherited flags off, the close button and a finished purchase are the dismiss
        // paths in this class.
        mCancelableDialog = false
        mCanceledOnTouchOutsideDialog = false

        if (bundle != null) {
            packageModel =
                getSerializableNew(bundle, Constants.KEY_DATA, PackageModel::class.java)
        }

        packageModel?.let {
            showPrice(it)

            val listPackageNoSub = ArrayList<PackageModel>()
            listPackageNoSub.add(it)

            val listQueryInfo = arrayListOf<PackageModel>()
            val listPurchaseID = HashSet<String>()
            val listProductID = HashSet<String>()

            // The package goes in as a one-item list, together with three empty collections whose
            // contents then drive the loop and the query below.
            TopupBusiness.instance.addListQueryInfo(
                listPackageNoSub,
                listQueryInfo,
                listPurchaseID,
                listProductID
            )

            // Also query product ids that are not yet in the query list
            for (productId in listProductID) {
                // Example: with listPurchaseID {a} and listProductID {a, b}, only b gets a new
                // PackageModel. Adding b to listPurchaseID keeps that set in step with
                // listQueryInfo.
                if (!listPurchaseID.contains(productId)) {
                    listPurchaseID.add(productId)
                    val pack = PackageModel()
                    pack.productId = productId
                    pack.initProductType()
                    listQueryInfo.add(pack)
                }
            }

            // Runs in the app-wide coroutine scope, and setSaveInfo(false) is applied before the
            // query starts.
            AppCoroutine.coroutineScopeHandlerException.launch {
                val billingBusiness = BillingBusiness.newInstance(requireActivity())
                billingBusiness.setSaveInfo(false)
                billingBusiness.getListPurchaseDetail(listQueryInfo, object : QueryPackageListener {
                    override fun onQueryPackageSuccess(listPackage: ArrayList<PackageModel>) {
                        // The result may arrive after the dialog has gone, so it is applied only
                        // while isCanShowDialog is true and a package is set. The label update is
                        // moved to the UI thread and re-reads packageModel there.
                        if (isCanShowDialog() == true && packageModel != null) {
                            Utilities.updateInfo(
                                packageModel!!,
                                listPackage,
                                true
                            )
                            ThreadUtils.runOnUiThread {
                                showPrice(packageModel ?: return@runOnUiThread)
                            }
                        }
                    }
                })
            }
        }

        addListener()
        // Paired with setBilling(false) in onDetach.
        TopupBusiness.instance.setBilling(true)
    }

    override fun initView(): View {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        binding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // A null flag counts as false, so a package with neither flag true, or a null
                // package, takes the in-app branch. Each click makes a new BillingBusiness and a
                // new random 16-character string.
                if (true == packageModel?.isSub || true == packageModel?.isSubCoin) {
                    BillingBusiness.newInstance(requireActivity())
                        .clickItemSUBS(packageModel, Utilities.genRandomString(16))
                } else {
                    BillingBusiness.newInstance(requireActivity())
                        .clickItemIAP(packageModel, true, Utilities.genRandomString(16))
                }
            }
        })
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        TopupBusiness.instance.setBilling(false)
    }

    override fun onPurchaseSuccess(paymentType: String, productId: String) {
        // Only no-ads packages change the ad flags. Every success posts a BalanceEvent and closes
        // the dialog.
        if (true == packageModel?.isPackageNoAds) {
            AccountBusiness.instance.updateCanShowAd(false)
            AccountBusiness.instance.updateNoAdS(true)
        }
        EventBus.getDefault().post(BalanceEvent())
        dismissAllowingStateLoss()
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogConfirmStyle)
    }

    companion object {
        fun newInstance(packageModel: PackageModel?): TiredOfAdsDialog {
            val fragment = TiredOfAdsDialog()
            val bundle = Bundle()
            // Stored under Constants.KEY_DATA, the same key initData reads it from.
            bundle.putSerializable(Constants.KEY_DATA, packageModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
