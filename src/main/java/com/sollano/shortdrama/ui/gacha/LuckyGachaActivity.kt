/*
 * Runs a prize-wheel screen with free, coin and rewarded-ad spins. Gacha info from the view model
 * sets the counters and builds the wheel. A spin disables the buttons, asks the view model for a
 * result and starts the wheel before the answer arrives. The result's slot index becomes a target
 * angle: the angle listener slows the wheel once that angle is passed, and the stop listener shows
 * the result dialog, then reloads the balance, whose observer refreshes the counters and may
 * switch from free to coin spins. The result and shortage dialogs call back here to spin again,
 * switch to ad spins or open top-up.
 */
package com.sollano.shortdrama.ui.gacha

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.applovin.mediation.MaxReward
import com.google.android.gms.ads.rewarded.RewardItem
import com.lukedeighton.wheelview.WheelView
import com.lukedeighton.wheelview.adapter.WheelArrayAdapter
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.ads.RewardedAdsListener
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.GachaInfoModel
import com.sollano.shortdrama.data.model.SpinGachaModel
import com.sollano.shortdrama.data.model.WheelModel
import com.sollano.shortdrama.databinding.ActivityLuckyGachaBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.listener.GachaNavigator
import com.sollano.shortdrama.interfaces.listener.ImageLoaderCallback
import com.sollano.shortdrama.interfaces.listener.OnLuckyGachaListener
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.dialog.GachaHistoryDialog
import com.sollano.shortdrama.ui.dialog.GachaResultDialog
import com.sollano.shortdrama.ui.dialog.GachaRulesDialog
import com.sollano.shortdrama.ui.dialog.LuckyGachaDialog
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import org.greenrobot.eventbus.EventBus
import kotlin.math.min

/**
 * Acts as the view model's navigator and as the listener for the result and shortage dialogs, so
 * most state changes arrive as callbacks into this class.
 */
class LuckyGachaActivity : BaseActivity<ActivityLuckyGachaBinding, LuckyGachaViewModel>(),
    OnLuckyGachaListener, GachaNavigator, OnPurchaseListener {

    /**
     * Sets the slice width in calcTargetAngle, the bound in isIndexOutOfRange and the clamp on the
     * result index, so it must match the current wheel before a result arrives.
     */
    private var wheelSlotCount = 8     // Mặc định 8, cập nhật theo totalRewards

    /**
     * Used as the number of extra full turns past the current revolution before the wheel reaches
     * the reward slot.
     */
    @JvmField
    val rewardSlotCount = 4

    /**
     * Subtracted, together with a further 7.5 degrees, from every target angle in calcTargetAngle.
     */
    @JvmField
    val angleOffset = 147
    /**
     * Times wheelSlotCount, this gives the angle after which an out-of-range result is shown while
     * the wheel still turns.
     */
    private val fullCircleDegrees = 360
    private var slowAngle = 1000000f  // Giá trị lớn để đảm bảo wheel quay nhanh ban đầu
    /**
     * Also the delay before the spin buttons come back after a new wheel image loads.
     */
    private val claimDelayMillis = 150L  // Delay sau khi claim reward

    /**
     * Picks the wheel image, the balance row and the branch in startSpin. It becomes FREE when
     * gacha info reports free spins, COIN when they run out or after an in-app purchase, and ADS
     * from the shortage dialog.
     */
    private var spinType: Constants.SpinType = Constants.SpinType.COIN        // FREE / COIN / ADS
    /**
     * Slot index of the last spin result, or -1 when the result carries no reward index; any value
     * outside 0 until wheelSlotCount makes isIndexOutOfRange true.
     */
    private var currentIndex = 0
    /**
     * Holds only empty labels, one per slot; the adapter uses them for the slot count.
     */
    private var wheelEntries: ArrayList<String>? = null

    // === Spin / Gacha info ===
    private var freeSpinsDepleted = false
    private var rulesContent: String? = null
    private var maxAdSpins = 0
    private var remainingAdSpins = 0
    /**
     * Drops by one when a free spin result arrives; set to -1 once the screen leaves free mode, so
     * the zero check in updateBalanceUi fires only once.
     */
    private var remainingFreeSpins = 0
    private var spinCoinCost = 0
    /**
     * Local copy of the shared account coin balance, refreshed after purchases and after every
     * balance reload; the coin checks in startSpin read this copy.
     */
    private var coinBalance = 0L
    private var gachaInfo: GachaInfoModel? = null
    private var spinResult: SpinGachaModel? = null

    // === Controls ===
    private var spinEnabled = true

    // === Wheel state ===
    private var resultShown = false
    /**
     * Set when a rewarded ad grants its reward, so onAdClosed knows whether to spin; cleared after
     * each use.
     */
    private var adRewarded = false
    private var luckyDialog: LuckyGachaDialog? = null

    private val accountBusiness: AccountBusiness by lazy { AccountBusiness.instance }

    /**
     * Registers three observers before asking for gacha info. Gacha info rebuilds the wheel, a
     * spin result aims the wheel, and a balance reload refreshes the counters.
     */
    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)
        viewModel.navigator = this
        // The cached balance is shown until the first reload, which only starts when a wheel
        // stops.
        coinBalance = accountBusiness.coinMain
        viewModel.data.observe(this) {
            gachaInfo = it
            it?.let { info ->
                remainingFreeSpins = info.remainingFreeSpins
                remainingAdSpins = info.remainingAdsSpins
                maxAdSpins = info.totalAdsSpins
                spinCoinCost = info.spinCoinAmount
                rulesContent = info.rules
                // Free spins the server still offers come first.
                if (remainingFreeSpins > 0) spinType = Constants.SpinType.FREE
            }
            // Called even for null info; setupWheel then does nothing and the wheel keeps its last
            // setup.
            setupWheel(it)
        }
        viewModel.spinData.observe(this) { data ->
            spinResult = data?.result
            // Throws if the live data emits null. A result without a slot index counts as out of
            // range. Free and ad counts drop when the result arrives, before the wheel stops.
            currentIndex = data!!.result?.reward?.index ?: -1
            if (spinType == Constants.SpinType.FREE) remainingFreeSpins -= 1
            if (spinType == Constants.SpinType.ADS) remainingAdSpins -= 1

            // Only the upper end is clamped: with 8 slots an index of 10 becomes 7, while -1 stays
            // -1 and still sets the target angle and the position.
            val safeIndex = min(wheelSlotCount - 1, currentIndex)
            // Replaces the far placeholder set at wheel start with a target a few turns ahead, so
            // the angle listener starts slowing the wheel much sooner.
            setAngleItemReward(safeIndex)
            binding!!.wheelView.setPosition(safeIndex)
        }
        viewModel.dataAccount.observe(this) {
            // The fetched balance is stored in the shared AccountBusiness, which the screen reads.
            it?.let { balance -> accountBusiness.updateBalance(balance) }
            coinBalance = accountBusiness.coinMain
            updateBalanceUi()
        }
        // The load callbacks loadBegin, loadEmpty, loadError and loadFinished drive the progress
        // dialog and the buttons for this request.
        viewModel.getGachaInfo()
    }

    override fun initView() {
        binding!!.wheelView.setOnWheelStartListener(object : WheelView.OnWheelStartListener {
            override fun onWheelStart() {
                // Khởi tạo góc mục tiêu khi bắt đầu quay
                slowAngle = calcTargetAngle(0, 100)
                // User input on the wheel is turned off for the spin, and normal speed holds until
                // the angle passes slowAngle.
                binding!!.wheelView.setWheelEnable(false)
                binding!!.wheelView.setSlowSpeed(false)
                Log.i(
                    TAG,
                    "setOnWheelStartListener: angleSlow $slowAngle ---getAngle: ${binding!!.wheelView.angle}"
                )
            }
        })

        binding!!.wheelView.setOnWheelAngleChangeListener(object :
            WheelView.OnWheelAngleChangeListener {
            override fun onWheelAngleChange(angle: Float) {
                // Khi góc quay đạt ngưỡng, giảm tốc wheel
                if (angle >= slowAngle) {
                    binding!!.wheelView.setSlowSpeed(true)
                }

                // Kiểm tra và hiển thị kết quả khi quay hoàn thành
                if (angle >= fullCircleDegrees * wheelSlotCount && !resultShown && this@LuckyGachaActivity.isIndexOutOfRange) {
                    resultShown = true
                    if (spinResult != null) {
                        val resultDialog =
                            GachaResultDialog.newInstance(isIndexOutOfRange, spinResult)
                        resultDialog.listener = this@LuckyGachaActivity
                        resultDialog.show(
                            supportFragmentManager,
                            GachaResultDialog::class.java.simpleName
                        )
                    } else {
                        ToastUtils.showShort(R.string.msg_error_common)
                    }
                }
            }
        })

        binding!!.wheelView.setOnWheelStopListener(object : WheelView.OnWheelStopListener {
            override fun onWheelStop() {
                // Read before the reset, so the flag is clear for the next spin while this stop
                // still knows whether the dialog was already shown.
                val shownWhileSpinning = resultShown
                resultShown = false
                binding!!.wheelView.setSlowSpeed(false)

                // Bật lại các nút spin
                if (!binding!!.btnStart.isEnabled) {
                    // Buttons disabled by requestSpin come back here when the wheel stops.
                    setSpinButtonsEnabled(true)
                }

                // Hiển thị dialog kết quả
                if (shownWhileSpinning) {
                    // Đã hiển thị khi bánh xe đang quay
                } else if (spinResult != null) {
                    // Normal path: the result dialog opens only after the wheel has stopped, with
                    // this activity as its listener for claim-more and close.
                    val resultDialog = GachaResultDialog.newInstance(isIndexOutOfRange, spinResult)
                    resultDialog.listener = this@LuckyGachaActivity
                    resultDialog.show(supportFragmentManager, GachaResultDialog::class.java.simpleName)
                } else {
                    ToastUtils.showShort(R.string.msg_error_common)
                }
                // Reload balance và thông báo cập nhật
                viewModel.getAccountBalance()
                EventBus.getDefault().post(BalanceEvent())
            }
        })


        // Logs a click event named for the current spin type, then runs every check in startSpin.
        binding!!.btnStart.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                when (spinType) {
                    Constants.SpinType.FREE -> {
                        FirebaseAnalyticsUtil.clickGachaFunc(
                            "click_start_spin",
                            "click_start_spin_free"
                        )
                    }

                    Constants.SpinType.COIN -> {
                        FirebaseAnalyticsUtil.clickGachaFunc(
                            "click_start_spin",
                            "click_start_spin_coin"
                        )
                    }

                    Constants.SpinType.ADS -> {
                        FirebaseAnalyticsUtil.clickGachaFunc(
                            "click_start_spin",
                            "click_start_spin_ads"
                        )
                    }
                }
                this@LuckyGachaActivity.startSpin()
            }

            override fun isCheckNetwork(): Boolean {
                return true
            }
        })

        binding!!.btnRules.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Shows the rules text from the last gacha info, which stays null until that info
                // loads.
                val rulesDialog = GachaRulesDialog.newInstance(rulesContent)
                rulesDialog.show(supportFragmentManager, GachaRulesDialog::class.java.simpleName)
            }
        })

        binding!!.btnHistory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val historyDialog = GachaHistoryDialog.newInstance()
                historyDialog.show(supportFragmentManager, GachaHistoryDialog::class.java.simpleName)
            }
        })

        binding!!.btnBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                this@LuckyGachaActivity.finish()
            }
        })
    }

    /**
     * Example: with 8 slots, 8 and -1 are out of range, and 0 to 7 are not.
     */
    private val isIndexOutOfRange: Boolean
        get() = currentIndex < 0 || currentIndex >= wheelSlotCount

    /**
     * True only for coin spins that cost something: a cost of 50 with a balance of 30 is
     * insufficient, while a cost of 0 never is.
     */
    private fun isCoinInsufficient(): Boolean {
        return Constants.SpinType.COIN == spinType && spinCoinCost > 0 && coinBalance < spinCoinCost
    }

    /**
     * Dừng bánh xe, đưa về vị trí đầu và bật lại các nút
     */
    private fun resetWheel() {
        binding!!.wheelView.setWheelStop()
        binding!!.wheelView.setPosition(0)
        binding!!.wheelView.setWheelEnable(false)
        setSpinButtonsEnabled(true)
    }

    override fun loadBegin() {
        showProgressDialog(30000)
    }

    /**
     * After an empty or failed info load the spin buttons stay disabled, since no wheel was built;
     * retryLoadData does nothing.
     */
    override fun loadEmpty() {
        hideProgressDialog()
        ToastUtils.showShort(R.string.msg_error_common)
        setSpinButtonsEnabled(false)
    }

    override fun loadError() {
        hideProgressDialog()
        ToastUtils.showShort(R.string.msg_error_common)
        setSpinButtonsEnabled(false)
    }

    override fun loadFinished() {
        hideProgressDialog()
    }

    /**
     * startSpin runs all its checks again, so claiming more can open the shortage dialog instead
     * of spinning.
     */
    override fun onClaimMore() {
        // Spin again after a short delay
        ThreadUtils.runOnUiThreadDelayed({ this.startSpin() }, claimDelayMillis)
    }

    override fun onCloseDialogReward() {
        // Only the out-of-range case resets, because that dialog was shown while the wheel was
        // still turning and the wheel has not landed on a slot.
        if (this@LuckyGachaActivity.isIndexOutOfRange) {
            this@LuckyGachaActivity.resetWheel()
            resultShown = false
        }
    }

    /**
     * The condition matches the one under which startSpin shows the ad-offer variant of the
     * shortage dialog. Only then does the negative button open top-up; otherwise it only clears
     * spinEnabled.
     */
    override fun onNegativeClick() {
        spinEnabled = false
        if (isCoinInsufficient() && remainingAdSpins > 0) {
            val intent = Intent(this, TopupActivity::class.java)
            intent.putExtra(Constants.KEY_SOURCE, "luckygacha")
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Stops the wheel when the screen leaves the foreground; a turning wheel is also moved back to
     * the first slot.
     */
    override fun onPause() {
        super.onPause()
        if (binding!!.wheelView.isWheelRotating) {
            binding!!.wheelView.setPosition(0)
        }
        binding!!.wheelView.setWheelStop()
    }

    /**
     * In the ad-offer case the positive button switches to ad spins and rebuilds the wheel with
     * the ad wheel image; in every other case it opens top-up. Clearing spinEnabled lets the image
     * callback in setupWheel turn the buttons back on.
     */
    override fun onPositiveClick() {
        spinEnabled = false
        if (isCoinInsufficient() && remainingAdSpins > 0) {
            // Switch to ADS spin and setup wheel
            spinType = Constants.SpinType.ADS
            spinEnabled = false
            setupWheel(gachaInfo)
        } else {
            val intent = Intent(this, TopupActivity::class.java)
            intent.putExtra(Constants.KEY_SOURCE, "luckygacha")
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Only in-app purchases go back to coin spins; other payment types only refresh the local
     * balance. With spinEnabled set to true, the image callback does not re-enable the buttons
     * itself.
     */
    override fun onPurchaseSuccess(paymentType: String, productId: String) {
        coinBalance = accountBusiness.coinMain
        if (paymentType == "inapp") {
            spinEnabled = true
            spinType = Constants.SpinType.COIN
            setupWheel(gachaInfo)
        }
    }

    /**
     * Same setup as the start listener: a target a hundred turns past the current revolution keeps
     * the wheel at full speed until a real target replaces it.
     */
    fun setAngleItemLucky() {
        // Tính góc mục tiêu cho kết quả may mắn khi quay qua 100 vòng
        slowAngle = calcTargetAngle(0, 100)
        binding!!.wheelView.setWheelEnable(false)
        binding!!.wheelView.setSlowSpeed(false)
    }

    fun setAngleItemReward(index: Int) {
        // Tính góc mục tiêu dựa trên index và số vòng quay thêm
        slowAngle = calcTargetAngle(index, this.rewardSlotCount)
        Log.i(TAG, "setAngleItemReward----currentIndex: $index ----angleSlow $slowAngle")
    }

    /**
     * Bắt đầu quay - xử lý các loại quay khác nhau
     */
    private fun startSpin() {
        Log.e(
            TAG,
            "spinType: $spinType coinMain: $coinBalance remainFreeSpins: $remainingFreeSpins remainAdSpins: $remainingAdSpins"
        )
        // Free spins skip every check. For other types the checks run in this order: no coins and
        // no ad spins, coins short with ad spins left, ad type with none left, a pending rebuild
        // after free spins ran out, then a coin spin. Only an ad spin that gets past all of them
        // shows a rewarded ad.
        when (spinType) {
            Constants.SpinType.FREE -> {
                requestSpin()
            }

            else -> {
                // Coin
                if (spinCoinCost > 0 && coinBalance < spinCoinCost && remainingAdSpins <= 0) {
                    // This check ignores spinType, so it also stops an ad spin when coins are
                    // short and no ad spins remain; the dialog then shows the coin cost.
                    showLuckyDialog(false)
                    return
                }

                // Coin spin with cost > 0 && Coin < Cost → Insufficient coins
                if (isCoinInsufficient()) {
                    // Ad spins remain, so the dialog offers them, and its positive button switches
                    // to ADS.
                    showLuckyDialog(true)
                    return
                }

                // Ads
                if (Constants.SpinType.ADS == spinType && remainingAdSpins <= 0) {
                    showLuckyDialog(false)
                    return
                }

                // Reload the wheel once free spins are depleted
                if (freeSpinsDepleted) {
                    // The first tap after free spins run out only rebuilds the wheel with the coin
                    // image; the next tap spins.
                    spinEnabled = false
                    setupWheel(gachaInfo)
                    return
                }

                // Coin - spin immediately after cost check
                if (Constants.SpinType.COIN == spinType) {
                    requestSpin()
                    return
                }

                // Ads
                AdsManager.getInstance()
                    .showRewardAds(object : RewardedAdsListener {
                        override fun getPlacement(): String {
                            return "Gacha"
                        }

                        override fun getTaskCode(): String {
                            return ""
                        }

                        override fun onAdLoading() {
                            Log.d("onAdLoading")
                            // Clears any reward flag left over from an earlier ad.
                            adRewarded = false
                            showProgressDialog(30000)
                        }

                        override fun onUserEarnedReward(item: RewardItem) {
                            // This overload only marks the reward; the spin waits until the ad
                            // closes.
                            adRewarded = true
                        }

                        override fun onUserEarnedReward(impressionData: MaxReward) {
                            // This overload spins at once and clears the flag again, so onAdClosed
                            // does not request a second spin.
                            adRewarded = true
                            requestSpin()
                            adRewarded = false
                        }

                        override fun onAdShow() {
                            Log.d("onAdShow")
                            hideProgressDialog()
                        }

                        override fun onAdClosed() {
                            Log.d("onAdClosed")
                            hideProgressDialog()
                            // Without a reward, the buttons come back only if no spin is in
                            // progress.
                            if (adRewarded) {
                                requestSpin()
                            } else if (!binding!!.wheelView.isWheelRotating) {
                                setSpinButtonsEnabled(true)
                            }
                            adRewarded = false
                        }

                        override fun onAdFailed() {
                            Log.d("onAdFailed")
                            adRewarded = false
                            hideProgressDialog()
                            ToastUtils.showShort(R.string.msg_error_common)
                        }
                    })
            }
        }
    }

    /**
     * The wheel starts turning before the result returns: the start listener aims it far ahead,
     * and the spinData observer later sets the real target. The buttons stay disabled until the
     * wheel stops or an error resets it.
     */
    private fun requestSpin() {
        setSpinButtonsEnabled(false)
        // Request spin result
        viewModel.spinGacha(spinType!!.type)
        // Bắt đầu quay bánh xe
        val wheelView = binding!!.wheelView
        wheelView.isEnabled = true
        wheelView.setWheelEnable(true)

        // Bắt đầu quay sau một delay nhỏ
        ThreadUtils.runOnUiThreadDelayed(wheelView::start, 50)
    }

    /**
     * Hiển thị dialog thông báo khi không thể quay (thiếu coin hoặc hết lượt)
     */
    private fun showLuckyDialog(coinInsufficient: Boolean) {
        // The ad-offer variant shows remaining and total ad spins; the other variant shows the
        // coin cost.
        luckyDialog = if (coinInsufficient) LuckyGachaDialog.newInstance(
            remainingAdSpins,
            maxAdSpins
        ) else LuckyGachaDialog.newInstance(spinCoinCost)
        luckyDialog!!.listener = this
        luckyDialog?.show(supportFragmentManager, LuckyGachaDialog::class.java.getSimpleName())
    }

    /**
     * Bật/tắt các nút spin (Start và Center)
     */
    private fun setSpinButtonsEnabled(enabled: Boolean) {
        binding!!.btnStart.setEnabled(enabled)
        binding!!.ivWheelCenter.setEnabled(enabled)
    }

    /**
     * Xử lý thiết lập bánh xe - tải ảnh và khởi tạo adapter
     */
    private fun setupWheel(data: GachaInfoModel?) {
        Log.e(TAG, "spinType : $spinType")
        // Does nothing for null info. Otherwise it rebuilds the adapter with one empty entry per
        // slot, resets the wheel to the first slot with input off, starts loading the wheel image
        // and refreshes the balance row.
        data?.let {
            // Any rebuild (the coin wheel, or the ad wheel after "Watch ads") is the one a spent
            // free spin waits for.
            freeSpinsDepleted = false
            // Only COIN uses the coin wheel; FREE and ADS both use the ad wheel.
            var coinWheel: WheelModel? = null
            // Chọn coin wheel hoặc ad wheel theo loại spin
            if (Constants.SpinType.COIN == spinType) coinWheel = data.coinWheel
            else coinWheel = data.adWheel

            // Thiết lập số lượng phần thưởng (totalRewards) – mặc định là 8 nếu không có

            val totalRewards = coinWheel?.totalRewards ?: 0
            // Example: a totalRewards of 12 gives 12 slots, while 0 or a missing wheel gives the
            // default 8.
            wheelSlotCount = if (totalRewards <= 0) 8 else totalRewards
            // Tạo entries cho adapter
            wheelEntries = ArrayList(wheelSlotCount)
            for (i in 0..<wheelSlotCount) wheelEntries!!.add("")
            val adapter = WheelViewAdapter(wheelEntries)
            binding!!.wheelView.adapter = adapter
            binding!!.wheelView.setWheelStop()
            binding!!.wheelView.setPosition(0)
            binding!!.wheelView.setWheelEnable(false)

            // Tải ảnh bánh xe
            val wheelImg = coinWheel?.wheelImg

            // An empty or missing image URL leaves the buttons disabled, so no spin can start on a
            // wheel without its image.
            if (!TextUtils.isEmpty(wheelImg)) {
                showProgressDialog(30000)
                ImageLoader.setImageGacha(this, wheelImg!!, object : ImageLoaderCallback {
                    override fun onCompleted(resource: Drawable) {
                        hideProgressDialog()
                        // Set bánh xe bằng resource đã tải
                        binding!!.wheelView.setWheelDrawable(resource)
                        // Bật lại nút spin nếu không trong trạng thái xử lý
                        if (!spinEnabled) {
                            ThreadUtils.runOnUiThreadDelayed(
                                { setSpinButtonsEnabled(true) },
                                claimDelayMillis
                            )
                        }
                    }

                    override fun onFailed(e: Exception) {
                        hideProgressDialog()
                        ToastUtils.showShort(R.string.msg_error_common)
                        spinEnabled = true
                    }
                })
            } else {
                ToastUtils.showShort(R.string.msg_error_common)
                setSpinButtonsEnabled(false)
            }

            // Cập nhật UI theo loại spin hiện tại
            updateBalanceUi()
        }
    }

    override fun setTheme() {
        setTransparentStatusBar()
    }

    /**
     * A spin request with no data or an error stops the wheel that requestSpin already started and
     * brings the buttons back.
     */
    override fun spinGachaEmpty() {
        hideProgressDialog()
        ToastUtils.showShort(R.string.msg_error_common)
        resetWheel()
    }

    override fun spinGachaError() {
        hideProgressDialog()
        ToastUtils.showShort(R.string.msg_error_common)
        resetWheel()
    }

    /**
     * Besides filling the balance row, the free branch moves the screen to coin spins once the
     * free count reaches zero.
     */
    private fun updateBalanceUi() {
        binding!!.viewBalance.visible()
        when (spinType) {
            Constants.SpinType.FREE -> {
                binding!!.tvAmount.gone()
                binding!!.tvBalanceTitle.text = getString(R.string.label_your_balance_free)
                binding!!.tvBalanceValue.text = remainingFreeSpins.toString()
                // The zero count is still shown with the free labels. The switch to COIN, the -1
                // marker and freeSpinsDepleted only take effect on the next update and the next
                // tap.
                if (remainingFreeSpins == 0) {
                    spinType = Constants.SpinType.COIN
                    remainingFreeSpins = -1
                    freeSpinsDepleted = true
                }
            }

            Constants.SpinType.COIN -> {
                binding!!.tvAmount.visible()
                binding!!.tvAmount.text = getString(
                    R.string.label_spin_amount_coin,
                    spinCoinCost.toString()
                )
                // The same coin icon is placed after both the cost label and the balance value, 4
                // dp from the text.
                val coinDrawable =
                    ContextCompat.getDrawable(this, R.drawable.ic_coin)
                binding!!.tvAmount.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    coinDrawable,
                    null
                )
                binding!!.tvAmount.setCompoundDrawablePadding(
                    SizeUtils.dp2px(4f)
                )
                binding!!.tvBalanceValue.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    coinDrawable,
                    null
                )
                binding!!.tvBalanceValue.setCompoundDrawablePadding(
                    SizeUtils.dp2px(4f)
                )
                binding!!.tvBalanceTitle.text = getString(R.string.label_your_balance_coin)
                binding!!.tvBalanceValue.text = coinBalance.toString()
            }

            else -> {
                binding!!.tvAmount.visible()
                binding!!.tvAmount.text = getString(R.string.label_spin_amount_ads)
                // Icons are cleared because the coin branch may have set them on the same views.
                binding!!.tvAmount.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                binding!!.tvBalanceTitle.text = getString(R.string.label_your_balance_ads)
                // Shown as remaining over total, for example 2/5.
                binding!!.tvBalanceValue.text =
                    "$remainingAdSpins/$maxAdSpins"
                binding!!.tvBalanceValue.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }

    override fun initViewBinding(): ActivityLuckyGachaBinding {
        return ActivityLuckyGachaBinding.inflate(layoutInflater)
    }

    override fun retryLoadData() {}

    /**
     * Tính toán góc quay mục tiêu dựa trên index slot và số vòng quay thêm
     * @param index chỉ số slot trên bánh xe (0-based)
     * @param rewardRange số vòng quay thêm trước khi dừng
     */
    private fun calcTargetAngle(index: Int, rewardRange: Int): Float {
        // Tính số lần quay đã trải qua
        val currentAngle = binding!!.wheelView.angle.toInt()
        // Counts whole revolutions already turned; the target always lies one full turn past the
        // current revolution plus rewardRange more turns.
        val revolutionCount = currentAngle / fullCircleDegrees

        // Tính góc mục tiêu = (số lần quay + 1) * 360 + reward offset + slot offset
        val baseAngle = (revolutionCount + 1) * fullCircleDegrees + rewardRange * fullCircleDegrees
        // Slots are counted backwards with integer division: with 8 slots, index 2 gives 360*5/8 =
        // 225 and index 7 gives 0.
        val slotAngle = fullCircleDegrees * (wheelSlotCount - 1 - index) / wheelSlotCount

        // Example: angle 725, 8 slots, index 2 and rewardRange 4 give revolutionCount 2 and
        // baseAngle 3*360 + 4*360 = 2520, so the result is 2520 + 225 - 147 - 7.5 = 2590.5.
        return baseAngle + slotAngle - angleOffset - 7.5f
    }

    /**
     * The adapter only supplies the slot count: getDrawable returns null for every slot, and the
     * wheel image is set through setWheelDrawable.
     */
    class WheelViewAdapter(entries: List<String>?) : WheelArrayAdapter<String>(entries) {
        override fun getDrawable(position: Int): Drawable? {
            return null
        }
    }

    companion object {
        const val defaultSpinIndex = 0
    }
}
