/*
 * Shows the user's coin and reward-coin balances held in AccountBusiness and links to top-up, the
 * history screens and the auto-play setting. initData either copies an already loaded balance into
 * the cached fields and text views or asks the view model to fetch it, and it observes
 * viewModel.data in both cases. onResume compares the cached fields with the live AccountBusiness
 * values and redraws both texts when either one differs, so balance changes made elsewhere show on
 * return to this screen.
 */
package com.sollano.shortdrama.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.databinding.ActivityWalletBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.utils.Constants
import unnamed.AutoPlayCheckListener
import unnamed.DispatchFunction1

class WalletActivity : BaseActivity<ActivityWalletBinding, WalletViewModel>() {

    /**
     * Set in initData when the balance is already loaded, and by the fetched balance. onResume
     * compares the live values against them to decide whether to redraw.
     */
    @JvmField
    var cachedCoinMain = 0L
    @JvmField
    var cachedTotalCoinBonus = 0L

    override fun initViewBinding(): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(layoutInflater)
    }

    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)
        if (AccountBusiness.instance.isLoadBalance){
            cachedCoinMain = AccountBusiness.instance.coinMain
            cachedTotalCoinBonus = AccountBusiness.instance.totalCoinBonus
            binding.txtCoins.text = cachedCoinMain.toString()
            binding.txtRewardCoins.text = cachedTotalCoinBonus.toString()
        } else {
            // When the balance is not loaded yet, the cached fields stay at 0 until something else
            // sets them.
            viewModel.getAccountBalance()
        }
        // The fetched balance is stored in AccountBusiness, then shown and cached here.
        viewModel.data.observe(this) {
            // Each value the observer receives is forwarded to DispatchFunction1, which is built
            // with this activity.
            DispatchFunction1(this, 21).invoke(it)
        }
    }

    override fun initView() {

        binding.ivBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })

        binding.btnTopup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ActivityUtils.startActivity(TopupActivity::class.java)
            }
        })

        binding.btnTransaction.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The three history buttons all open WalletHistoryActivity and differ only in the
                // Constants.KEY_TYPE value: 0 from btnTransaction, 1 from btnRewardCoins, 2 from
                // btnConsumption.
                val bundle = Bundle()
                bundle.putInt(Constants.KEY_TYPE, 0)
                ActivityUtils.startActivity(bundle, WalletHistoryActivity::class.java)
            }
        })

        binding.btnRewardCoins.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val bundle = Bundle()
                bundle.putInt(Constants.KEY_TYPE, 1)
                ActivityUtils.startActivity(bundle, WalletHistoryActivity::class.java)
            }
        })

        binding.btnConsumption.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val bundle = Bundle()
                bundle.putInt(Constants.KEY_TYPE, 2)
                ActivityUtils.startActivity(bundle, WalletHistoryActivity::class.java)
            }
        })

        // The switch state is set before its listener is attached, so this initial value is not
        // reported to AutoPlayCheckListener.
        binding.switchAutoPlay.isChecked = ConfigBusiness.instance.isEnableAutoPlay
        binding.switchAutoPlay.setOnCheckedChangeListener(AutoPlayCheckListener())
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }

    override fun onResume() {
        super.onResume()
        // Say the cache holds 50 and 10 and AccountBusiness now holds 80 and 10: the coin value
        // differs, so both texts are redrawn to show 80 and 10. The cached fields are not changed
        // here, so later resumes still compare against the values from initData.
        if (cachedCoinMain != AccountBusiness.instance.coinMain || cachedTotalCoinBonus != AccountBusiness.instance.totalCoinBonus){
            binding.txtCoins.text = AccountBusiness.instance.coinMain.toString()
            binding.txtRewardCoins.text = AccountBusiness.instance.totalCoinBonus.toString()
        }
    }

    override fun setTheme() {
        setTransparentStatusBar()
    }

}
