/*
 * Shows a time-limited coin package offer with a countdown and a buy button. initData records when
 * the offer was shown, binds the package, and runs a one-second countdown that dismisses the
 * dialog at zero. Tapping the price starts a purchase through BillingBusiness, and the purchase
 * and package-query callbacks dismiss the dialog or rebind it. onDismiss saves the time left so
 * the next showing can resume it, and reports a cancel to the listener unless a purchase
 * succeeded.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.DialogLimitedOfferInAppBinding
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.listener.DialogLimitedOfferInAppListener
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.utils.isCanShowDialog
import com.sollano.shortdrama.utils.setTextWithStrikethrough
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.utils.gone
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class LimitedOfferInAppDialog : BaseDialogFragment(), OnPurchaseListener, QueryPackageListener {

  private val binding by lazy { DialogLimitedOfferInAppBinding.inflate(layoutInflater) }
  private var packageModel: PackageModel? = null
  private var listener: DialogLimitedOfferInAppListener? = null
  /**
   * Set to false only by onPurchaseSuccess, so every other dismissal reaches the listener as a
   * cancel.
   */
  private var cancelOnDismiss = true

  /**
   * -1 means no countdown has run yet. initData reloads the time whenever less than 1000 ms is
   * left, and onDismiss saves only values of 0 or more.
   */
  private var remainingTime: Long = -1
  private var countdownTimer: CountDownTimer? = null

  companion object {
    fun newInstance(packageModel: PackageModel?): LimitedOfferInAppDialog {
      val dialog = LimitedOfferInAppDialog()
      val args = Bundle()
      args.putSerializable(Constants.KEY_DATA, packageModel)
      dialog.arguments = args
      return dialog
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds: 3,725,000 ms gives 3725 s,
     * shown as "01", "02", "05". Hours are not wrapped at 24, and null views are skipped.
     */
    fun showTime(milliSecond: Long, hour: TextView?, minute: TextView?, second: TextView?) {
      val timeInSeconds = milliSecond / 1000

      val hours = timeInSeconds / 3600
      val minutes = (timeInSeconds % 3600) / 60
      val seconds = timeInSeconds % 60

      val strHour = if (hours < 10) "0$hours" else hours.toString()
      val strMinute = if (minutes < 10) "0$minutes" else minutes.toString()
      val strSecond = if (seconds < 10) "0$seconds" else seconds.toString()
      hour?.text = strHour
      minute?.text = strMinute
      second?.text = strSecond
    }
  }

  @SuppressLint("SetTextI18n")
  override fun initData(savedInstanceState: Bundle?) {
    SPUtils.getInstance("user")
      .put("PREF_LAST_TIME_SHOW_LIMITED_OFFER_INAPP", System.currentTimeMillis())
    mCancelableDialog = false
    mCanceledOnTouchOutsideDialog = false
    savedInstanceState?.let {
      packageModel = it.getSerializableNew(Constants.KEY_DATA, PackageModel::class.java)
    }
    packageModel?.let {
      bindPackage(it)
    }

    val hour = binding.layoutTimeLimited.tvHour
    val minute = binding.layoutTimeLimited.tvMinute
    val second = binding.layoutTimeLimited.tvSecond

    // Drops a timer left over from an earlier initData call so that two timers never write to the
    // same views.
    countdownTimer?.cancel()
    // This also covers the initial -1. The offer time is re-initialised in TopupBusiness, and 50
    // ms is added to the reloaded value.
    if (remainingTime < 1000) {
      TopupBusiness.getInstance().initTimeLimitedOfferInApp()
      remainingTime = TopupBusiness.getInstance().timeLimitedOfferInApp + 50
    }
    showTime(remainingTime, hour, minute, second)

    countdownTimer = object : CountDownTimer(remainingTime, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        // Keeping this current lets onDismiss persist the exact time left.
        remainingTime = millisUntilFinished
        showTime(remainingTime, hour, minute, second)
      }

      override fun onFinish() {
        remainingTime = 0
        dismissAllowingStateLoss()
      }
    }
    countdownTimer?.start()
    addListener()
  }


  override fun initView(): View {
    binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View) {
        cancelOnDismiss = true
        dismissAllowingStateLoss()
      }
    })
    binding.tvPrice.setOnClickListener(object : OnSingleClickListener() {
      override fun onSingleClick(view: View) {
        BillingBusiness.newInstance(requireActivity()).clickItemIAP(
          packageModel, true, Utilities.genRandomString(16)
        )
      }
    })
    return binding.root
  }

  /**
   * With an event bonus, that number is the main bonus, and the regular bonus is shown struck
   * through only if it is positive. Otherwise only the regular bonus is shown. The price uses
   * priceText when it is present, else the numeric price is formatted with USD as the default
   * currency.
   */
  fun bindPackage(packageModel: PackageModel) {
    binding.tvCoin.text = packageModel.coin.toString()
    if (packageModel.coinBonusEvent > 0) {
      binding.tvBonus.text = packageModel.coinBonusEvent.toString()
      if (packageModel.coinBonus > 0) {
        binding.tvBonusEvent.setTextWithStrikethrough(packageModel.coinBonus.toString())
        binding.tvBonusEvent.visible()
      } else {
        binding.tvBonusEvent.text = ""
        binding.tvBonusEvent.gone()
      }
    } else {
      binding.tvBonusEvent.gone()
      binding.tvBonus.text = packageModel.coinBonus.toString()
    }
    var priceText: String?
    if (!StringUtils.isEmpty(packageModel.priceText)) {
      priceText = packageModel.priceText
    } else {
      priceText = Utilities.formatPrice(packageModel.price, packageModel.currency ?: "USD")
    }

    binding.tvPrice.text = App.getInstance().getString(
      R.string.label_only_price, priceText
    )

    if (!StringUtils.isEmpty(packageModel.descriptionBonus)) {
      binding.layoutDiscount.visible()
      binding.tvDiscount.text = packageModel.descriptionBonus
    } else {
      if (packageModel.coinBonusEvent > 0) {
        // Integer percentage of the regular bonus against the event bonus. For example, coinBonus
        // 50 and coinBonusEvent 200 give 25, stored as "+25%". A result of 0 leaves
        // descriptionBonus unchanged. Because the model itself is written, later binds take the
        // first branch.
        val bonus = (packageModel.coinBonus * 100) / packageModel.coinBonusEvent
        if (bonus > 0) {
          packageModel.descriptionBonus = "+$bonus%"
        }
        if (!StringUtils.isEmpty(packageModel.descriptionBonus)) {
          binding.layoutDiscount.visible()
          binding.tvDiscount.text = packageModel.descriptionBonus
        } else {
          binding.layoutDiscount.gone()
        }
      } else {
        binding.layoutDiscount.gone()
      }
    }
  }

  override fun setStyleDialog() {
    setStyle(
      STYLE_NO_TITLE, R.style.DialogWatchForceAdStyle
    )
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Stores the time left and the moment of saving in the default preferences. At -1 no countdown
    // has run, so nothing is written.
    if (remainingTime >= 0) {
      TopupBusiness.getInstance().timeLimitedOfferInApp = remainingTime
      SPUtils.getInstance().put("PREF_KEY_TIME_LIMITED_OFFER_INAPP", remainingTime)
      SPUtils.getInstance()
        .put("PREF_LAST_TIME_LIMITED_OFFER_INAPP", System.currentTimeMillis());
    }
    // Stops the timer so onFinish cannot call dismiss again after the dialog is gone.
    countdownTimer?.cancel()
    if (cancelOnDismiss) {
      listener?.onCancelPurchase()
    }
    super.onDismiss(dialog)
  }

  override fun onPurchaseSuccess(paymentType: String, productId: String) {
    // Both purchase types post a balance refresh and suppress the cancel callback. They differ
    // only in the flag given to the listener, and any other type is ignored.
    if (paymentType == "subs") {
      EventBus.getDefault().post(BalanceEvent())
      cancelOnDismiss = false
      listener?.onPurchaseSuccess(true)
      dismissAllowingStateLoss()
    } else if (paymentType == "inapp") {
      EventBus.getDefault().post(BalanceEvent())
      cancelOnDismiss = false
      listener?.onPurchaseSuccess(false)
      dismissAllowingStateLoss()
    }
  }

  override fun onQueryPackageSuccess(listPackage: ArrayList<PackageModel>) {
    // Rebinds with the refreshed package data only while the dialog can still be shown. It does
    // nothing when no package was loaded.
    if (isCanShowDialog(this)) {
      packageModel?.let {
        Utilities.updateInfo(it, listPackage)
        bindPackage(it)
      }
    }
  }

  fun getListener(): DialogLimitedOfferInAppListener? {
    return listener
  }

  fun setListener(listener: DialogLimitedOfferInAppListener?) {
    this.listener = listener
  }
}
