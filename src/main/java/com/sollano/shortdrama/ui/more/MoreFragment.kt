/*
 * Drives the profile tab: coin and bonus labels, a subscription badge on the avatar frame,
 * membership and product card rows, a watch-history row, a menu of feature entries and a banner
 * ad. initData observes three view-model LiveData streams, seeds product data from a cached JSON
 * string, then asks the view model for balance, products and history. initView wires the click
 * handlers and the three horizontal recyclers and registers with EventBus. onResume recomputes
 * which rows, menu entries and login hints are visible from AccountBusiness and ConfigBusiness
 * state, and decides whether the banner is rebuilt or only resumed. EventBus events, purchase
 * callbacks and user-info callbacks feed back into the view model, the menu or the banner.
 */
package com.sollano.shortdrama.ui.more

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.ads.AdView
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsCommon
import com.sollano.shortdrama.ads.BannerAdsListener
import com.sollano.shortdrama.ads.MaxBannerHelper
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.data.model.VipInfo
import com.sollano.shortdrama.databinding.FragmentMoreBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.eventBus.RewardEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateCanShowAdEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateEnableInvite
import com.sollano.shortdrama.interfaces.eventBus.UpdateEnableLuckyGacha
import com.sollano.shortdrama.interfaces.eventBus.UpdateEnableRedeem
import com.sollano.shortdrama.interfaces.eventBus.UpdateListProduct
import com.sollano.shortdrama.interfaces.eventBus.UpdateVipInfoEvent
import com.sollano.shortdrama.interfaces.listener.ContinueWatchingAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.OnUserInfoChangedListener
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.dialog.RedeemCodeDialog
import com.sollano.shortdrama.ui.feedback.FeedbackFragment
import com.sollano.shortdrama.ui.gacha.LuckyGachaActivity
import com.sollano.shortdrama.ui.login.LoginActivity
import com.sollano.shortdrama.ui.more.adapter.HistoryWatchedAdapter
import com.sollano.shortdrama.ui.more.adapter.MembershipSubscriptionAdapter
import com.sollano.shortdrama.ui.more.adapter.SubscriptionProductAdapter
import com.sollano.shortdrama.ui.premium.PremiumActivity
import com.sollano.shortdrama.ui.setting.AboutFragment
import com.sollano.shortdrama.ui.setting.LanguageSettingFragment
import com.sollano.shortdrama.ui.setting.SettingFragment
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.ui.wallet.WalletActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.openWatchHistory
import com.sollano.shortdrama.utils.openWebView
import com.sollano.shortdrama.utils.rateApp
import com.sollano.shortdrama.utils.setMarginTop
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the view model's navigator and receives OnUserInfoChangedListener and
 * OnPurchaseListener callbacks; most callbacks and event handlers check isCanShowDialog() before
 * touching the view or the view model.
 */
class MoreFragment : BaseFragment<FragmentMoreBinding, MoreViewModel>(), OnUserInfoChangedListener, OnPurchaseListener {
    private val productAdapter by lazy { SubscriptionProductAdapter() }
    private val membershipAdapter by lazy { MembershipSubscriptionAdapter() }
    private val historyAdapter by lazy { HistoryWatchedAdapter() }
    private val bannerHelper by lazy { MaxBannerHelper() }
    /**
     * The VIP flag passed to the most recent refreshAdView call; onResume compares it with the
     * current AccountBusiness isVip() to tell whether the banner must be rebuilt.
     */
    private var lastVip: Boolean = false
    /**
     * Set to true when either onAdShow callback places the banner into layoutAd, and back to false
     * when the banner is torn down or the fragment detaches; onResume uses it to choose between
     * reloading and bannerHelper.onResume().
     */
    private var adShown: Boolean = false

    override fun initViewBinding(): FragmentMoreBinding {
        return FragmentMoreBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        viewModel.navigator = this
        // Each balance result refreshes the coin labels, the membership cards and the avatar frame
        // badge; the frame's visibility is not changed here and is set only by
        // updateCoinsAndBadge.
        viewModel.data.observe(viewLifecycleOwner) {
            // The fetched balance is stored in AccountBusiness, which the coin labels and the frame
            // read.
            AccountBusiness.getInstance().updateBalance(it)
            binding.tvCoin.text = AccountBusiness.getInstance().getCoinMain().toString()
            binding.tvBonus.text = AccountBusiness.getInstance().getTotalCoinBonus().toString()
            // The active subscriptions, then the latest gacha subscription, fill the membership
            // cards.
            membershipAdapter.setData(ArrayList<VipInfo>().apply {
                // Null lists are skipped, so an account with neither list gives an empty adapter,
                // which onResume reads as having no membership cards.
                it.listSubs?.let { subs -> addAll(subs) }
                it.vipGachaInfo?.let { subs -> addAll(subs) }
            })
            // Badge choice: "WEEKLY" gives bronze, "MONTHLY" silver, "YEARLY" gold; a missing top
            // subscription or a null or empty packageType becomes "" and falls into else, and so
            // does any other value, e.g. "DAILY", so all of these get bronze.
            var packageType = AccountBusiness.getInstance().getTopSub()?.packageType
            if (packageType.isNullOrEmpty()) packageType = ""
            when (packageType) {
                "WEEKLY" -> {
                    ImageLoader.setImageResource(binding.ivAvatarFrame, R.drawable.ic_badge_bronze)
                }
                "MONTHLY" -> {
                    ImageLoader.setImageResource(binding.ivAvatarFrame, R.drawable.ic_badge_silver)
                }
                "YEARLY" -> {
                    ImageLoader.setImageResource(binding.ivAvatarFrame, R.drawable.ic_badge_gold)
                }
                else -> {
                    ImageLoader.setImageResource(binding.ivAvatarFrame, R.drawable.ic_badge_bronze)
                }
            }
        }

        viewModel.dataProduct.observe(viewLifecycleOwner) {
            // showHome is handed straight to the product adapter; this runs both for the cached
            // value set below and for each later result.
            val listProduct = it.showHome
            productAdapter.setData(listProduct)
        }

        viewModel.dataWatchHistory.observe(viewLifecycleOwner) {
            // With the build flag off the history row keeps its layout visibility and the adapter
            // never receives data.
            if (!BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE) return@observe
            binding.run {
                // Null and empty lists both hide the recycler and its menu entry, so the entry
                // never sits above an empty strip.
                if (it.isNullOrEmpty()) {
                    recyclerHistory.gone()
                    history.root.gone()
                } else {
                    recyclerHistory.visible()
                    history.root.visible()
                }
            }
            historyAdapter.setData(it)
        }
        // Cached product data under "pref_list_product" is applied first so product cards can
        // appear before getListProduct() answers; a blank string, a null parse result or a thrown
        // exception leaves dataProduct for the request to fill.
        try {
            val jsonProduct = SPUtils.getInstance().getString("pref_list_product")
            if (!jsonProduct.isNullOrEmpty()) {
                val dataProduct = GsonUtils.fromJson(jsonProduct, TopupModel::class.java)
                if (dataProduct != null) {
                    viewModel.dataProduct.value = dataProduct
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The requests start only after the observers above are attached, so their results reach
        // those callbacks.
        viewModel.getAccountBalance()
        viewModel.getListProduct()

        viewModel.getWatchHistory()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.history.icMenu.setImageResource(R.drawable.ic_func_history)
        binding.history.titleMenu.setText(R.string.history_playback)

        binding.reward.icMenu.setImageResource(R.drawable.ic_func_reward)
        binding.reward.titleMenu.setText(R.string.reward)

        binding.gacha.icMenu.setImageResource(R.drawable.ic_func_gacha)
        binding.gacha.titleMenu.setText(R.string.label_gacha)

        binding.help.icMenu.setImageResource(R.drawable.ic_func_feedback)
        binding.help.titleMenu.setText(R.string.help_feedback)

        binding.rate.icMenu.setImageResource(R.drawable.ic_func_rate)
        binding.rate.titleMenu.setText(R.string.rate_app)

        binding.setting.icMenu.setImageResource(R.drawable.ic_func_settings)
        binding.setting.titleMenu.setText(R.string.settings)

        binding.termOfService.icMenu.setImageResource(R.drawable.ic_func_term_of_service)
        binding.termOfService.titleMenu.setText(R.string.term_of_service)

        binding.privacyPolicy.icMenu.setImageResource(R.drawable.ic_func_privacy_policy)
        binding.privacyPolicy.titleMenu.setText(R.string.privacy_policy)

        binding.language.icMenu.setImageResource(R.drawable.ic_func_language)
        binding.language.titleMenu.setText(R.string.language)
        binding.about.root.gone()
        binding.tvVersion.text =
            String.format(getString(R.string.label_func_version), "1.3.9 - 83 (" + BuildConfig.REVISION + ")")
        binding.reward.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                DeepLinkHelper.handleSchemeReward(activity)
            }
        })

        binding.help.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // In app-review mode, or when ConfigBusiness reports the feedback backend
                // disabled, feedback goes by email; otherwise FeedbackFragment opens in
                // AloneFragmentActivity. The check runs on every click, so a config change applies
                // without rebuilding the view.
                if (App.getInstance().isAppReview() || !ConfigBusiness.getInstance().isEnableFeedbackBackend()) {
                    Utilities.sendEmailFeedback(requireActivity())
                } else {
                    AloneFragmentActivity.with(requireActivity()).start(FeedbackFragment::class.java, false)
                }
            }
        })
        binding.rate.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                rateApp(activity) {}
            }
        })

        binding.setting.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                AloneFragmentActivity.with(requireActivity()).start(SettingFragment::class.java, false)
            }
        })

        binding.about.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                AloneFragmentActivity.with(requireActivity()).start(AboutFragment::class.java, false)
            }
        })

        binding.btnLogin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
        })
        binding.layoutWallet.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ActivityUtils.startActivity(WalletActivity::class.java)
            }
        })
        binding.btnTopup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ActivityUtils.startActivity(TopupActivity::class.java)
            }
        })
        binding.icCopy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                Utilities.copyToClipboard(requireActivity(), AccountBusiness.getInstance().getUserId())
                ToastUtils.showShort(R.string.copy_success)
            }
        })
        binding.tvMembership.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ActivityUtils.startActivity(PremiumActivity::class.java)
            }
        })
        binding.layoutUpgradeMembership.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ActivityUtils.startActivity(PremiumActivity::class.java)
            }
        })
        binding.history.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                activity?.openWatchHistory()
            }
        })
        binding.termOfService.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openWebView(activity, ConfigBusiness.getInstance().getTermUrl(), getString(R.string.term_of_service))
            }

            // Only the two web-page entries override isCheckNetwork to return true; every other
            // row keeps the base listener's behaviour.
            override fun isCheckNetwork(): Boolean {
                return true
            }
        })
        binding.privacyPolicy.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                openWebView(activity, ConfigBusiness.getInstance().getPolicyUrl(), getString(R.string.privacy_policy))
            }

            override fun isCheckNetwork(): Boolean {
                return true
            }
        })
        binding.gacha.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickGachaFunc("open_screen", "click_open_from_profile")
                ActivityUtils.startActivity(LuckyGachaActivity::class.java)
            }
        })
        binding.language.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                AloneFragmentActivity.with(requireActivity()).start(LanguageSettingFragment::class.java, false)
            }
        })
        binding.inviteFriend.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickInviteFunc("open_invite_screen", "open_invite_screen_from_profile")
                DeepLinkHelper.handleSchemeInvite(activity)
            }
        })
        binding.redeem.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickInviteFunc("open_redeem_screen", "open_redeem_screen_from_profile")
                RedeemCodeDialog.newInstance().show(childFragmentManager, javaClass.canonicalName)
            }
        })
        // Each account-info change reapplies the banner decision with the current isVip value and
        // calls showEarnCoins().
        viewModel.accountInfoLiveData.observe(viewLifecycleOwner) {
            refreshAdView(AccountBusiness.getInstance().isVip)
            showEarnCoins()
        }
        binding.about.titleMenu.text = getString(R.string.about)
        ImageLoader.setBackgroundResource(binding.layoutUpgradeMembership, R.drawable.bg_layout_upgrade_membership)
        // The product row's purchase listener and recycler are set up only when
        // BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE is true, the same flag that gates the history
        // observer and the UpdateListProduct handler.
        if (BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE) {
            productAdapter.setListener(object : TopupListener {
                override fun onClickTopup(type: Int, model: PackageModel?) {
                    // Type 1 calls clickItemIAP and type 2 calls clickItemSUBS, each on a new
                    // BillingBusiness with a fresh Utilities.genRandomString(16) value; any other
                    // type value does nothing.
                    when (type) {
                        1 -> {
                            BillingBusiness.newInstance(requireActivity()).clickItemIAP(model, true, Utilities.genRandomString(16))
                        }
                        2 -> {
                            BillingBusiness.newInstance(requireActivity()).clickItemSUBS(model, Utilities.genRandomString(16))
                        }
                    }
                }
            })

            binding.recyclerProduct.apply {
                // The null check and the itemDecorationCount guard let initView run again on the
                // same RecyclerView without replacing its layout manager or stacking another
                // divider, since each addItemDecoration call adds one more.
                if (layoutManager == null) {
                    layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                if (itemDecorationCount <= 0) {
                    addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz, true))
                }
                // With no item animator, setData updates redraw in place without change
                // animations.
                itemAnimator = null
                adapter = productAdapter
            }
        }

        // The membership row is set up whatever the build flag, unlike the product row above.
        binding.recyclerMembership.apply {
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) {
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz, true))
            }
            itemAnimator = null
            adapter = membershipAdapter
        }

        historyAdapter.listener = (object : ContinueWatchingAdapterListener {
            // A tap logs the click with the "history_profile" label and opens the player with the
            // History source.
            override fun onClickItem(view: View, model: MovieDetailModel?) {
                FirebaseAnalyticsUtil.clickMedia("click_item_history_profile", model, "history_profile")
                activity.openPlayerMovie(model, Constants.LogView.Source.History)
            }

        })
        binding.recyclerHistory.apply {
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) {
                // History items use the 8dp divider; the product and membership rows use
                // divider_horiz.
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz_8dp, true))
            }
            itemAnimator = null
            adapter = historyAdapter
        }
        binding.redeem.icMenu.setImageResource(R.drawable.ic_func_redeem)
        binding.redeem.titleMenu.setText(R.string.redeem)

        binding.inviteFriend.icMenu.setImageResource(R.drawable.ic_func_invite)
        binding.inviteFriend.titleMenu.setText(R.string.invite_friends)

        addListener()
        ImageLoader.setImageResource(binding.icTagFirstLogin, R.drawable.bg_first_login_bonus)
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroyView
        // unregisters, so each new view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Marks on MainActivity that the profile tab has finished wiring its view.
        if (activity is MainActivity) {
            (activity as MainActivity).initializedProfile = true
        }
    }

    @SuppressLint("SetTextI18n")
    fun showEarnCoins(isForceHide: Boolean = false) {

    }

    /**
     * Any of these tears the banner down and hides layoutAd: a VIP user, AdsCommon.isForceShowAd()
     * false, an empty getBannerAdUnitIdMax() value, or an account with isNoAds(). Otherwise
     * bannerHelper is initialised with that unit id and the "TabProfile" placement, and the banner
     * is attached only once a show callback arrives.
     */
    private fun refreshAdView(vip: Boolean) {
        // lastVip is stored before the early return, so onResume sees the value even when the
        // banner was torn down.
        lastVip = vip
        Log.d("initAdView: $vip")
        if (vip || !AdsCommon.isForceShowAd() || ConfigBusiness.getInstance().getBannerAdUnitIdMax().isEmpty() || AccountBusiness.getInstance().isNoAds()) {
            bannerHelper.onDestroy()
            binding.layoutAd.gone()
            adShown = false
            return
        }
        // Both onAdShow overloads do the same work, one for an AdView and one for a MaxAdView;
        // loading and failure leave adShown false, so the next onResume with an unchanged non-VIP
        // state tries again.
        bannerHelper.init(requireActivity(), ConfigBusiness.getInstance().getBannerAdUnitIdMax(), object : BannerAdsListener {
            override fun onAdShow(adView: AdView?) {
                // The banner is put into its container, which is made visible
                bannerHelper.showAd(binding.layoutAd)
                adShown = true

            }

            override fun onAdShow(adView: MaxAdView?, ad: MaxAd?) {
                bannerHelper.showAd(binding.layoutAd)
                adShown = true
            }

            override fun onAdLoading() {}

            override fun onAdLoadFailed() {}

            override fun getPlacement(): String {
                return "TabProfile"
            }
        })
    }

    override fun onDestroyView() {
        // Unregistering here matches the registration in initView, so event handlers stop once the
        // binding they touch is gone; listenerUtils.removerListener(this) is called at the same
        // point.
        super.onDestroyView()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        App.getInstance().listenerUtils.removerListener(this)
    }

    override fun onDetach() {
        // The banner is destroyed on detach rather than with the view, and adShown is cleared so
        // that a later attach starts with a reload.
        adShown = false
        bannerHelper.destroy()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Membership cards take priority over product cards, and with neither the upgrade banner
        // shows. Example: two membership items show recyclerMembership and hide the products and
        // upgrade banner; zero membership items and three products keep layoutMembership visible,
        // but the recyclers are switched only if isCanShowMembership is false, and this branch
        // does not reset it, so a flag set on an earlier resume leaves them as they were.
        when {
            membershipAdapter.itemCount > 0 -> {
                viewModel.isCanShowMembership = true
                binding.layoutMembership.visible()
                binding.recyclerMembership.visible()
                binding.recyclerProduct.gone()
                binding.layoutUpgradeMembership.gone()
            }

            productAdapter.itemCount > 0 -> {
                viewModel.isCanShowProduct = true
                binding.layoutMembership.visible()
                if (!viewModel.isCanShowMembership) {
                    binding.recyclerMembership.gone()
                    binding.recyclerProduct.visible()
                }
                binding.layoutUpgradeMembership.gone()
            }

            else -> {
                viewModel.isCanShowMembership = false
                viewModel.isCanShowProduct = false
                binding.layoutMembership.gone()
                binding.recyclerMembership.gone()
                binding.recyclerProduct.gone()
                binding.layoutUpgradeMembership.visible()
            }
        }
        // Coins and badge are read again from AccountBusiness, since they may have changed while
        // the tab was hidden.
        updateCoinsAndBadge()
        // With login enabled and no account login, the first-login label and tag show only when
        // the configured label is non-empty, PREF_LOGIN_WITH_ACCOUNT is false and the app is not
        // in review; that case sets a 24dp avatar top margin, and every other path uses 20dp.
        if (ConfigBusiness.getInstance().isEnableLogin()) {
            if (AccountBusiness.getInstance().isLoginWithAccount()) {
                binding.btnLogin.gone()
                binding.tvFirstLogin.gone()
                binding.icTagFirstLogin.gone()
                binding.layoutAvatar.setMarginTop(SizeUtils.dp2px(20f))
            } else {
                binding.btnLogin.visible()
                val labelBonusFirstLogin = ConfigBusiness.getInstance().getLabelBonusFirstLogin()
                if (labelBonusFirstLogin.isNotEmpty() && !SPUtils.getInstance().getBoolean("PREF_LOGIN_WITH_ACCOUNT") && !App.getInstance().isAppReview()) {
                    binding.tvFirstLogin.text = labelBonusFirstLogin
                    binding.tvFirstLogin.visible()
                    binding.icTagFirstLogin.visible()
                    binding.layoutAvatar.setMarginTop(SizeUtils.dp2px(24f))
                } else {
                    binding.tvFirstLogin.gone()
                    binding.icTagFirstLogin.gone()
                    binding.layoutAvatar.setMarginTop(SizeUtils.dp2px(20f))
                }
            }
        } else {
            binding.btnLogin.gone()
            binding.tvFirstLogin.gone()
            binding.icTagFirstLogin.gone()
            binding.layoutAvatar.setMarginTop(SizeUtils.dp2px(20f))
        }
        // Review mode hides six menu entries; otherwise language, rate and reward always show,
        // while redeem, invite and gacha follow ConfigBusiness, and gacha also stays hidden for
        // isVipSubs() accounts. The UpdateEnable handlers below apply the same rules.
        if (App.getInstance().isAppReview()) {
            binding.language.root.visibility = View.GONE
            binding.rate.root.visibility = View.GONE
            binding.reward.root.visibility = View.GONE
            binding.redeem.root.visibility = View.GONE
            binding.inviteFriend.root.visibility = View.GONE
            binding.gacha.root.visibility = View.GONE
        } else {
            binding.language.root.visibility = View.VISIBLE
            binding.rate.root.visibility = View.VISIBLE
            binding.reward.root.visibility = View.VISIBLE
            if (ConfigBusiness.getInstance().isEnableRedeem()) {
                binding.redeem.root.visibility = View.VISIBLE
            } else {
                binding.redeem.root.visibility = View.GONE
            }
            if (ConfigBusiness.getInstance().isEnableInvite()) {
                binding.inviteFriend.root.visibility = View.VISIBLE
            } else {
                binding.inviteFriend.root.visibility = View.GONE
            }
            if (ConfigBusiness.getInstance().isEnableLuckyGacha() && !AccountBusiness.getInstance().isVipSubs()) {
                binding.gacha.root.visibility = View.VISIBLE
            } else {
                binding.gacha.root.visibility = View.GONE
            }
        }
        // History is requested again whenever AccountBusiness reports it as not loaded.
        if (!AccountBusiness.getInstance().isLoadHistory()) {
            viewModel.getWatchHistory()
        }
        // A changed VIP flag rebuilds the banner; an unchanged non-VIP state with no banner shown
        // retries, e.g. after a failed load; a shown banner is only resumed; with lastVip true and
        // no banner shown nothing happens.
        if (lastVip != AccountBusiness.getInstance().isVip()) {
            refreshAdView(AccountBusiness.getInstance().isVip())
        } else if (!lastVip && !adShown) {
            refreshAdView(AccountBusiness.getInstance().isVip())
        } else if (adShown) {
            bannerHelper.onResume()
        }
    }

    /**
     * Reads coins and the top subscription straight from AccountBusiness, so values updated
     * elsewhere show without a new balance request; with no top subscription the frame is hidden,
     * otherwise its badge follows the same WEEKLY, MONTHLY, YEARLY mapping as initData.
     */
    private fun updateCoinsAndBadge() {
        binding.tvCoin.text = AccountBusiness.getInstance().getCoinMain().toString()
        binding.tvBonus.text = AccountBusiness.getInstance().getTotalCoinBonus().toString()
        val topSub = AccountBusiness.getInstance().getTopSub()
        if (topSub != null) {
            binding.ivAvatarFrame.visible()
            var packageType = topSub.packageType
            if (packageType.isNullOrEmpty()) packageType = ""
            when (packageType) {
                "WEEKLY" -> {
                    ImageLoader.setImageResource(binding.ivAvatarFrame, R.drawable.ic_badge_bronze)
                }
                "MONTHLY" -> {
                    ImageLoader.setImageResource(binding.ivAvatarFrame, R.drawable.ic_badge_silver)
                }
                "YEARLY" -> {
                    ImageLoader.setImageResource(binding.ivAvatarFrame, R.drawable.ic_badge_gold)
                }
                else -> {
                    ImageLoader.setImageResource(binding.ivAvatarFrame, R.drawable.ic_badge_bronze)
                }
            }
        } else {
            binding.ivAvatarFrame.gone()
        }
    }

    override fun onPause() {
        // Pauses the banner before the superclass call, pairing with bannerHelper.onResume() in
        // onResume.
        bannerHelper.onPause()
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BalanceEvent) {
        // The balance request is launched in AppCoroutine.coroutineScopeHandlerException and runs
        // only when isCanShowDialog() passes; onPurchaseSuccess below does the same.
        AppCoroutine.coroutineScopeHandlerException.launch {
            if (isCanShowDialog()) {
                viewModel.getAccountBalance()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RewardEvent) {
        showEarnCoins()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateListProduct) {
        if (isCanShowDialog()) {
            // Product updates whose source is "home" are ignored; others replace dataProduct with
            // TopupBusiness's current product data, which the observer in initData passes to the
            // adapter.
            if ("home" != event.source) {
                if (BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE) {
                    viewModel.dataProduct.value = TopupBusiness.getInstance().currentProductData
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateVipInfoEvent) {
        if (isCanShowDialog()) {
            // VIP and ad-eligibility events pass isCurrentVip(), while onResume and account
            // updates pass isVip(); lastVip holds whichever value was passed last.
            refreshAdView(AccountBusiness.getInstance().isCurrentVip())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateCanShowAdEvent) {
        if (isCanShowDialog()) {
            refreshAdView(AccountBusiness.getInstance().isCurrentVip())
        }
    }

    override fun onPurchaseSuccess(paymentType: String, productId: String) {
        AppCoroutine.coroutineScopeHandlerException.launch {
            if (isCanShowDialog()) {
                viewModel.getAccountBalance()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateEnableInvite) {
        if (isCanShowDialog()) {
            when {
                App.getInstance().isAppReview() -> {
                    binding.inviteFriend.root.visibility = View.GONE
                }

                ConfigBusiness.getInstance().isEnableInvite() -> {
                    binding.inviteFriend.root.visibility = View.VISIBLE
                }

                else -> {
                    binding.inviteFriend.root.visibility = View.GONE
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateEnableRedeem) {
        if (isCanShowDialog()) {
            when {
                App.getInstance().isAppReview() -> {
                    binding.redeem.root.visibility = View.GONE
                }

                ConfigBusiness.getInstance().isEnableRedeem() -> {
                    binding.redeem.root.visibility = View.VISIBLE
                }

                else -> {
                    binding.redeem.root.visibility = View.GONE
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateEnableLuckyGacha) {
        if (isCanShowDialog()) {
            when {
                App.getInstance().isAppReview() -> {
                    binding.gacha.root.visibility = View.GONE
                }

                ConfigBusiness.getInstance().isEnableLuckyGacha() && !AccountBusiness.getInstance().isVipSubs() -> {
                    binding.gacha.root.visibility = View.VISIBLE
                }

                else -> {
                    binding.gacha.root.visibility = View.GONE
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * A user-info change reloads the view-model data through loadData() when isCanShowDialog()
     * passes.
     */
    override fun onUserInfoChanged() {
        if (isCanShowDialog()) {
            viewModel.loadData()
        }
    }
}
