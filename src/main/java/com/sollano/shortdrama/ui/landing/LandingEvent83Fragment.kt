/*
 * Fragment for a landing page that shows a grid of films, one subscription offer and up to two
 * in-app coin packages, each read from the view model's LiveData. initData registers the fragment
 * as navigator, attaches one observer per stream and then starts loading. initView sets up the
 * grid, the header from the landing config and the click handlers, which pass the first or second
 * package to BillingBusiness. When the package list arrives, it is queried against billing, merged
 * into viewModel.topupModel and sent to TopupBusiness.topupAction. onResume and onDetach turn the
 * TopupBusiness billing flag on and off.
 */
package com.sollano.shortdrama.ui.landing

import android.annotation.SuppressLint
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.FragmentLanding83Binding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.listener.FilmAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnPurchaseListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.setTextWithStrikethrough
import com.sollano.shortdrama.widgets.recycler.CustomGridLayoutManager
import com.sollano.shortdrama.widgets.recycler.GridItemDecoration

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class LandingEvent83Fragment : BaseFragment<FragmentLanding83Binding, LandingViewModel>(),
    FilmAdapterListener, OnPurchaseListener {
    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Set before loadData, so that whatever the view model does with its navigator during
        // loading can reach this fragment.
        viewModel.navigator = this
        addListener()

        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // even though the fragment may live on.
        viewModel.data.observe(viewLifecycleOwner) {
            updateFilm(it)
        }
        viewModel.listSub.observe(viewLifecycleOwner) {
            updateSubPackages(it)
        }
        viewModel.listInApp.observe(viewLifecycleOwner) {
            updateInAppPackages(it)
        }
        viewModel.listPackage.observe(viewLifecycleOwner) {
            loadPurchaseDetail(it)
        }
        // Called after all four observers are attached; its results come back only through them.
        viewModel.loadData()
    }

    override fun initView() {
        binding.btnBack.setOnClickListener { onBackPressed() }

        binding.recyclerView.run {
            // The null check and the decoration count guard make it harmless to run this block
            // again on the same RecyclerView, which would otherwise stack decorations and double
            // the 10dp gaps.
            if (layoutManager == null) layoutManager =
                CustomGridLayoutManager(context, 3)
            setHasFixedSize(true)
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    GridItemDecoration(
                        spanCount = 3,
                        space = SizeUtils.dp2px(10f),
                        includeEdge = true
                    )
                )
            }
            // Reading filmAdapter here creates the lazy adapter the first time.
            adapter = filmAdapter
        }

        binding.layoutInfoSub.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The size check guards the index, and the cast assumes the LiveData holds an
                // ArrayList. Each click builds a new BillingBusiness and passes a fresh
                // 16-character string from genRandomString.
                if ((viewModel.listSub.value?.size ?: 0) > 0) {
                    val item = (viewModel.listSub.value as ArrayList<PackageModel>)[0]
                    BillingBusiness.newInstance(requireActivity())
                        .clickItemSUBS(item, Utilities.genRandomString(16))
                }
            }
        })

        binding.layoutInfoInApp1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The first in-app card buys package 0 through clickItemIAP, with the flag set to
                // true.
                if ((viewModel.listInApp.value?.size ?: 0) > 0) {
                    val item = (viewModel.listInApp.value as ArrayList<PackageModel>)[0]
                    BillingBusiness.newInstance(requireActivity())
                        .clickItemIAP(item, true, Utilities.genRandomString(16))
                }
            }
        })

        binding.layoutInfoInApp2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The second card needs at least two in-app packages and buys the one at index 1.
                if ((viewModel.listInApp.value?.size ?: 0) > 1) {
                    val item = (viewModel.listInApp.value as ArrayList<PackageModel>)[1]
                    BillingBusiness.newInstance(requireActivity())
                        .clickItemIAP(item, true, Utilities.genRandomString(16))
                }
            }
        })

        // The landing config is optional, and each field is applied only when it is non-empty, so
        // the layout's defaults stay otherwise. The title and description are passed through
        // htmlDecode before display.
        val config = ConfigBusiness.instance.configLandingPage
        if (config != null) {
            if (config.imageHeader.isNullOrEmpty().not()) {
                ImageLoader.setImage(binding.ivHeader, config.imageHeader)
            }
            if (config.titleTip.isNullOrEmpty().not()) {
                binding.tvTitleTip.text = EncodeUtils.htmlDecode(config.titleTip)
            }
            if (config.descTip.isNullOrEmpty().not()) {
                binding.tvDescTip.text = EncodeUtils.htmlDecode(config.descTip)
            }
        }
    }

    /**
     * Created with this as its FilmAdapterListener, so taps on items come back to onClickItem.
     */
    val filmAdapter by lazy { FilmAdapter(this) }

    /**
     * Logs an analytics click, then opens the player with the Landing source, passing data on even
     * when it is null.
     */
    override fun onClickItem(view: View, data: MovieInfo?) {
        FirebaseAnalyticsUtil.clickMedia("click_item_landing", data, "landing")
        activity.openPlayerMovie(data, Constants.LogView.Source.Landing)
    }

    private fun updateFilm(events: ArrayList<MovieInfo>) {
        // Rendering of the film list is handed to a new LandingEvent83Callback for each emission.
        LandingEvent83Callback(this).invoke(events)
    }

    private fun updateInAppPackages(listPackage: ArrayList<PackageModel>?) {
        // Nothing is changed on screen while isCanShowDialog() is false.
        if (!isCanShowDialog()) return
        // A non-empty list shows the box, the divider and both hook icons; a null or empty list
        // hides all four.
        if (!listPackage.isNullOrEmpty()) {
            binding.layoutBoxInApp.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
            binding.icHookUp1.visibility = View.VISIBLE
            binding.icHookUp2.visibility = View.VISIBLE

            val item1 = listPackage[0]
            if (item1.descriptionBonus.isNullOrEmpty()) {
                binding.tvInAppDiscount1.visibility = View.GONE
            } else {
                binding.tvInAppDiscount1.visibility = View.VISIBLE
                binding.tvInAppDiscount1.text = item1.descriptionBonus
            }

            // The shown price prefers priceText and otherwise formats price, with the currency
            // falling back to USD.
            val priceText = if (!StringUtils.isEmpty(item1.priceText)) {
                item1.priceText
            } else {
                Utilities.formatPrice(
                    price = item1.price,
                    currencyCode = item1.currency ?: "USD"
                )
            }
            // A discount shows only when priceDiscount is positive and differs from price. With
            // price 4.99 and priceDiscount 2.99, 2.99 is shown and 4.99 is struck through; with
            // priceDiscount 0 or 4.99, only 4.99 appears.
            if (item1.priceDiscount <= 0 || item1.price == item1.priceDiscount) {
                binding.tvInAppPrice1.text = priceText
                binding.tvInAppPriceOriginal1.visibility = View.GONE
            } else {
                val priceDiscountText = if (!StringUtils.isEmpty(item1.priceDiscountText)) {
                    item1.priceDiscountText
                } else {
                    Utilities.formatPrice(
                        price = item1.priceDiscount,
                        currencyCode = item1.currency ?: "USD"
                    )
                }
                binding.tvInAppPrice1.text = priceDiscountText
                binding.tvInAppPriceOriginal1.visibility = View.VISIBLE
                binding.tvInAppPriceOriginal1.setTextWithStrikethrough(priceText)
            }
            binding.tvCoin1.text = item1.coin.toString()
            // A coinBonus of 50 shows "+50". On zero the text is also cleared, so old bonus text
            // does not stay behind the hidden layout.
            if (item1.coinBonus > 0) {
                binding.layoutBonus1.visibility = View.VISIBLE
                binding.tvBonus1.text = "+${item1.coinBonus}"
            } else {
                binding.layoutBonus1.visibility = View.GONE
                binding.tvBonus1.text = ""
            }

            // Only the first two packages are ever shown, and the second card is hidden when the
            // list has just one.
            if (listPackage.size >= 2) {
                binding.layoutInfoInApp2.visibility = View.VISIBLE
                val item2 = listPackage[1]
                if (item2.descriptionBonus.isNullOrEmpty()) {
                    binding.tvInAppDiscount2.visibility = View.GONE
                } else {
                    binding.tvInAppDiscount2.visibility = View.VISIBLE
                    binding.tvInAppDiscount2.text = item2.descriptionBonus
                }

                val price2Text = if (!StringUtils.isEmpty(item2.priceText)) {
                    item2.priceText
                } else {
                    Utilities.formatPrice(
                        price = item2.price,
                        currencyCode = item2.currency ?: "USD"
                    )
                }
                // Same rule as the first card: the struck-through original appears only for a real
                // positive discount.
                if (item2.priceDiscount <= 0 || item2.price == item2.priceDiscount) {
                    binding.tvInAppPrice2.text = price2Text
                    binding.tvInAppPriceOriginal2.visibility = View.GONE
                } else {
                    val priceDiscountText = if (!StringUtils.isEmpty(item2.priceDiscountText)) {
                        item2.priceDiscountText
                    } else {
                        Utilities.formatPrice(
                            price = item2.priceDiscount,
                            currencyCode = item2.currency ?: "USD"
                        )
                    }
                    binding.tvInAppPrice2.text = priceDiscountText
                    binding.tvInAppPriceOriginal2.visibility = View.VISIBLE
                    binding.tvInAppPriceOriginal2.setTextWithStrikethrough(price2Text)
                }
                binding.tvCoin2.text = item2.coin.toString()
                if (item2.coinBonus > 0) {
                    binding.layoutBonus2.visibility = View.VISIBLE
                    binding.tvBonus2.text = "+${item2.coinBonus}"
                } else {
                    binding.layoutBonus2.visibility = View.GONE
                    binding.tvBonus2.text = ""
                }
            } else binding.layoutInfoInApp2.visibility = View.GONE
        } else {
            binding.layoutBoxInApp.visibility = View.GONE
            binding.line1.visibility = View.GONE
            binding.icHookUp1.visibility = View.GONE
            binding.icHookUp2.visibility = View.GONE
        }
    }

    private fun updateSubPackages(listPackage: ArrayList<PackageModel>?) {
        if (!isCanShowDialog()) return
        // The box is hidden when there are no packages or when isCurrentVip() is true.
        if (listPackage.isNullOrEmpty() || AccountBusiness.instance.isCurrentVip()) {
            binding.layoutBoxSub.visibility = View.GONE
            return
        }
        // Only the first subscription package is shown.
        val item = listPackage[0]
        binding.layoutBoxSub.visibility = View.VISIBLE
        binding.tvSubName.text = item.productName
        binding.tvSubDesc.text = item.description

        if (item.descriptionBonus.isNullOrEmpty()) {
            binding.tvSubDiscount.visibility = View.GONE
        } else {
            binding.tvSubDiscount.visibility = View.VISIBLE
            binding.tvSubDiscount.text = item.descriptionBonus
        }

        val priceText = if (!StringUtils.isEmpty(item.priceText)) {
            item.priceText
        } else {
            Utilities.formatPrice(
                price = item.price,
                currencyCode = item.currency ?: "USD",
            )
        }
        // Per-day price derived from the subscription period
        var priceDaily = 0.0
        if (item.priceDiscount <= 0 || item.price == item.priceDiscount) {
            binding.tvSubPrice.text = priceText
            binding.tvSubPriceOriginal.visibility = View.GONE
            // The daily price divides the charged price by the period length in days. For example,
            // MONTHLY at 9.00 gives 0.30, while a null or unknown packageType gives 0.0.
            priceDaily = when (item.packageType ?: "") {
                "WEEKLY" -> item.price / 7
                "MONTHLY" -> item.price / 30
                "YEARLY" -> item.price / 365
                else -> 0.0
            }
        } else {
            val priceDiscountText = if (!StringUtils.isEmpty(item.priceDiscountText)) {
                item.priceDiscountText
            } else {
                Utilities.formatPrice(
                    price = item.priceDiscount,
                    currencyCode = item.currency ?: "USD"
                )
            }
            binding.tvSubPrice.text = priceDiscountText
            binding.tvSubPriceOriginal.visibility = View.VISIBLE
            binding.tvSubPriceOriginal.setTextWithStrikethrough(priceText)
            // With a discount, the daily price is based on priceDiscount instead; for example,
            // YEARLY at 36.50 gives 0.10.
            priceDaily = when (item.packageType ?: "") {
                "WEEKLY" -> item.priceDiscount / 7
                "MONTHLY" -> item.priceDiscount / 30
                "YEARLY" -> item.priceDiscount / 365
                else -> 0.0
            }
        }
        // The daily label is hidden whenever the result is not positive, which covers unknown
        // package types and zero prices.
        if (priceDaily > 0) {
            binding.tvSubPriceDaily.visibility = View.VISIBLE
            binding.tvSubPriceDaily.text = getString(
                R.string.label_sub_price_daily,
                Utilities.formatPrice(priceDaily, item.currency ?: "USD")
            )
        } else binding.tvSubPriceDaily.visibility = View.GONE
    }

    /**
     * Billing is switched off only on detach, so the flag set in onResume stays on while the
     * fragment is paused or stopped.
     */
    override fun onDetach() {
        super.onDetach()
        TopupBusiness.instance.setBilling(false)
    }

    override fun onPurchaseSuccess(paymentType: String, productId: String) {
        // Posts a BalanceEvent on the default EventBus so that subscribers can react to the
        // purchase.
        EventBus.getDefault().post(BalanceEvent())
    }

    override fun onResume() {
        super.onResume()
        // Turned on each time the fragment resumes; it pairs with the reset in onDetach.
        TopupBusiness.instance.setBilling(true)
    }

    override fun initViewBinding(): FragmentLanding83Binding =
        FragmentLanding83Binding.inflate(layoutInflater)

    private fun loadPurchaseDetail(listPackage: ArrayList<PackageModel>) {
        // The query runs in lifecycleScope, so the coroutine is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch {
            BillingBusiness.newInstance(requireActivity()).apply {
                // saveInfo is set to false on this fresh BillingBusiness before the query starts.
                saveInfo = false
                getListPurchaseDetail(listPackage, object : QueryPackageListener {
                    override fun onQueryPackageSuccess(packagePurchases: ArrayList<PackageModel>) {
                        // The result is dropped if isCanShowDialog() is false or no topupModel has
                        // been loaded yet.
                        if (!isCanShowDialog()) return
                        val topupModel = viewModel.topupModel ?: return
                        // Merges the queried store details into the shared topupModel, and
                        // runOnUiThread makes sure onTopupDetail runs on the main thread whichever
                        // thread delivers the callback.
                        Utilities.updateInfo(topupModel, packagePurchases, true)
                        ThreadUtils.runOnUiThread {
                            TopupBusiness.instance.topupAction.onTopupDetail(topupModel)
                        }
                    }
                })
            }
        }
    }
}
