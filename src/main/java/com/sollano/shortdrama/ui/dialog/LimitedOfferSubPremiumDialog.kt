/*
 * Shows a time-limited subscription offer. newInstance packs the package and source into
 * arguments, and initData reads them back, merges cached and store-queried price details into the
 * package, renders the prices and starts a countdown. The countdown timer writes remainingTime
 * back here each second and dismisses the dialog at zero unless submit was pressed. Submit starts
 * a subscription purchase whose result arrives through onPurchaseSuccess. Dismissal runs
 * onDismiss, which saves the remaining time for non-home sources and reports a cancellation unless
 * a purchase succeeded.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.DialogLimitedOfferSubPremiumBinding
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.listener.DialogLimitedOfferInAppListener
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.isCanShowDialog
import com.sollano.shortdrama.utils.setTextWithStrikethrough
import com.sollano.shortdrama.utils.visible

import java.util.ArrayList
import java.util.HashSet

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class LimitedOfferSubPremiumDialog : BaseDialogFragment(), OnPurchaseListener {
    var listener: DialogLimitedOfferInAppListener? = null

    /** Setter form of listener for the callers that use it. */
    @JvmName("setListenerValue")
    fun setListener(listener: DialogLimitedOfferInAppListener?) {
        this.listener = listener
    }
    var packageModel: PackageModel? = null
    var source: String? = ""
    /**
     * Starts at -1, below the 1000 ms threshold in initData, so the first initData picks a fresh
     * duration. A later call resumes from the value the timer last wrote.
     */
    var remainingTime: Long = -1
    var submitClicked = false
    /**
     * Stays true on close and on timer expiry. Only a successful purchase clears it, which
     * suppresses onCancelPurchase in onDismiss.
     */
    var cancelPending = true
    private var countDownTimer: LimitedOfferSubPremiumCountdownTimer? = null
    private val binding by lazy { DialogLimitedOfferSubPremiumBinding.inflate(layoutInflater) }

    companion object {
        /**
         * The two arguments are read back under the same keys in initData.
         */
        fun newInstance(model: PackageModel?, source: String?): LimitedOfferSubPremiumDialog {
            val args = Bundle()
            args.putSerializable(Constants.KEY_DATA, model)
            args.putString(Constants.KEY_SOURCE, source)
            val fragment = LimitedOfferSubPremiumDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * Splits milliseconds into whole hours, minutes and seconds, dropping the remainder. For
         * example, 3,725,000 ms is 3725 s, giving "01", "02", "05". Hours are not wrapped at 24,
         * so 100 hours or more shows three digits. Null views are skipped.
         */
        fun updateTime(
            remainingTime: Long,
            tvHour: TextView?,
            tvMin: TextView?,
            tvSec: TextView?
        ) {
            val seconds = remainingTime / 1000
            val hour = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val second = seconds % 60

            tvHour?.text = if (hour < 10) "0${hour}" else hour.toString()
            tvMin?.text = if (minutes < 10) "0${minutes}" else minutes.toString()
            tvSec?.text = if (second < 10) "0${second}" else second.toString()
        }
    }

    override fun initView(): View {
        binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Closing from any source other than home marks this product's discount as
                // skipped.
                if (source != "home") {
                    TopupBusiness.instance.setSkipDiscount(packageModel?.productId)
                }
                cancelPending = true
                dismissAllowingStateLoss()
            }
        })
        binding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Setting this before the purchase starts makes the timer's onFinish leave the
                // dialog open while billing runs.
                submitClicked = true
                val randomString = Utilities.genRandomString(16)
                BillingBusiness.newInstance(requireActivity())
                    .clickItemSUBS(packageModel, randomString)
            }
        })
        return binding.root
    }

    fun bindPrice(model: PackageModel) {
        // Server-supplied price text wins; otherwise the numeric price is formatted, with USD as
        // the currency when none is set.
        val defaultPrice = if (!StringUtils.isEmpty(model.priceText)) model.priceText else {
            Utilities.formatPrice(model.price, model.currency ?: "USD")
        }
        // A missing, zero or negative discount, or one equal to the full price, shows a single
        // price with no struck-through original. For example, with price 9.99 and priceDiscount
        // 4.99, the original shows struck through, 4.99 is shown as the price, and the 5.00
        // difference fills the label_off text.
        if (model.priceDiscount <= 0 || model.price == model.priceDiscount) {
            gone(binding.tvPriceOriginal)
            binding.tvPrice.text = defaultPrice
            binding.tvDiscount.setText(R.string.label_sale_off_2)
        } else {
            visible(binding.tvPriceOriginal)
            binding.tvPriceOriginal.setTextWithStrikethrough(defaultPrice)
            binding.tvPriceOriginal.requestLayout()
            val priceDis = if (!StringUtils.isEmpty(model.priceDiscountText)) model.priceDiscountText else
                Utilities.formatPrice(model.priceDiscount, model.currency ?: "USD")
            binding.tvPrice.text = priceDis
            val discount = model.price - model.priceDiscount
            binding.tvDiscount.text = App.instance.getString(
                R.string.label_off,
                Utilities.formatPrice(discount, model.currency ?: "USD")
            )
            binding.tvDiscount.requestLayout()
        }
        binding.tvPrice.requestLayout()
        binding.tvDesc.text =
            if (model.descriptionBonus.isNullOrEmpty()) App.instance.getString(R.string.msg_special_offer) else {
                model.descriptionBonus
            }
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        // Records when the offer was last shown, in the "user" preferences store.
        SPUtils.getInstance("user")
            .put("PREF_LAST_TIME_SHOW_LIMITED_OFFER_SUB", System.currentTimeMillis())
        mCancelableDialog = false
        mCanceledOnTouchOutsideDialog = false
        // With no bundle, packageModel and source keep their current values, so the price section
        // below is skipped if no model was ever set.
        bundle?.let {
            packageModel = it.getSerializableNew(Constants.KEY_DATA, PackageModel::class.java)
            source = it.getString(Constants.KEY_SOURCE)
        }
        packageModel?.let { model ->
            val listData = ConfigBusiness.instance.listPackage
            // Cached package data from the config is merged into the model when present.
            // Unparseable JSON yields null and is ignored.
            if (!TextUtils.isEmpty(listData)) {
                val dbList = try {
                    GsonUtils.fromJson<ArrayList<PackageModel>>(
                        listData, GsonUtils.getListType(
                            PackageModel::class.java
                        )
                    )
                } catch (e: Exception) {
                    null
                }
                if (CollectionUtils.isNotEmpty(dbList)) {
                    Utilities.updateInfo(model, dbList!!, true)
                }
            }
            bindPrice(model)
            val listQuery = ArrayList<PackageModel>()
            val listSubId = ArrayList<PackageModel>()
            listQuery.add(model)
            val listInAppId = HashSet<String>()
            val listSubIdTmp = HashSet<String>()
            TopupBusiness.instance.addListQueryInfo(listQuery, listSubId, listInAppId, listSubIdTmp)
            // Each subscription id not already known as an in-app id becomes a bare PackageModel
            // to query. Adding it to listInAppId keeps later ids from being added twice.
            for (id in listSubIdTmp) {
                if (!listInAppId.contains(id)) {
                    listInAppId.add(id)
                    val model = PackageModel()
                    model.productId = id
                    model.initProductType()
                    listSubId.add(model)
                }
            }
            // Store details are fetched off the UI thread. The callback re-checks that the dialog
            // can still be shown and has a model before updating it, then rebinds the prices on
            // the UI thread.
            AppCoroutine.coroutineScopeHandlerException.launch {
                val businessTmp = BillingBusiness.newInstance(requireActivity())
                businessTmp.saveInfo = false
                businessTmp.getListPurchaseDetail(listSubId, object : QueryPackageListener {
                    override fun onQueryPackageSuccess(listPackage: ArrayList<PackageModel>) {
                        val dialog = this@LimitedOfferSubPremiumDialog
                        if (!isCanShowDialog(dialog) || dialog.packageModel == null) return
                        val pkg = dialog.packageModel!!
                        Utilities.updateInfo(pkg, listPackage, true)
                        ThreadUtils.runOnUiThread {
                            bindPrice(pkg)
                        }
                    }
                })
            }
        }
        val tvHour = binding.layoutTimeLimited.tvHour
        val tvMinute = binding.layoutTimeLimited.tvMinute
        val tvSecond = binding.layoutTimeLimited.tvSecond
        // Stops any earlier timer so that two timers never write remainingTime or dismiss the
        // dialog in parallel.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        // Below one second counts as unset or expired. The duration then comes from the home
        // config for the home source, or from the sub-offer timer otherwise.
        if (remainingTime < 1000) {
            TopupBusiness.instance.initTimeLimitedOfferSub()
            remainingTime = TopupBusiness.instance.timeLimitedOfferSub
            remainingTime = if (source == "home") {
                ConfigBusiness.instance.timeLimitedOfferHome
            } else {
                TopupBusiness.instance.initTimeLimitedOfferSub()
                TopupBusiness.instance.timeLimitedOfferSub
            }
            // The extra 50 ms keeps a tick arriving just after start from flooring to one second
            // less than the full duration.
            remainingTime += 50
        }
        updateTime(remainingTime, tvHour, tvMinute, tvSecond)

        countDownTimer =
            LimitedOfferSubPremiumCountdownTimer(this, remainingTime, tvHour, tvMinute, tvSecond)
        countDownTimer?.start()
        addListener()
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogWatchForceAdStyle)
    }

    /**
     * Only non-home offers persist their remaining time, with a timestamp, so a later showing can
     * resume the countdown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (source == "home") {
            App.instance.isShowingHomeDialog = false
            App.instance.listenerUtils.notifyHideHomeDiscountDialog()
        } else {
            TopupBusiness.instance.timeLimitedOfferSub = remainingTime
            SPUtils.getInstance()
                .put("PREF_KEY_TIME_LIMITED_OFFER_SUB", remainingTime)
            SPUtils.getInstance()
                .put("PREF_LAST_TIME_LIMITED_OFFER_SUB", System.currentTimeMillis())
        }
        // The timer is cancelled so it cannot keep writing remainingTime into a dismissed dialog.
        countDownTimer?.cancel()
        if (cancelPending) {
            listener?.onCancelPurchase()
        }
        super.onDismiss(dialog)
    }

    /**
     * Both payment types post a balance refresh and report success, passing true only for
     * subscriptions. Any other type leaves the dialog open with a cancellation still pending.
     */
    override fun onPurchaseSuccess(paymentType: String, productId: String) {
        if (paymentType == "subs") {
            EventBus.getDefault().post(BalanceEvent())
            cancelPending = false
            listener?.onPurchaseSuccess(true)
            dismissAllowingStateLoss()
        } else if (paymentType == "inapp") {
            EventBus.getDefault().post(BalanceEvent())
            cancelPending = false
            listener?.onPurchaseSuccess(false)
            dismissAllowingStateLoss()
        }
    }
}
