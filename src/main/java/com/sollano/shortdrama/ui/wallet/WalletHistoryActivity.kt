/*
 * Shows one of three wallet histories: transactions, reward coins or consumption records. The
 * choice comes from an int in the launching intent, and the list is backed by WalletViewModel,
 * which calls back through RecyclerNavigator. initData sets the title, adapter and divider for the
 * chosen type, hands the type and this activity to the view model, observes all three data lists,
 * then starts the first load. The load callbacks switch the status view and the load-more footer,
 * using full-screen states only on the first page. Tapping a consumed-video record opens the
 * player at that video.
 */
package com.sollano.shortdrama.ui.wallet

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.ConsumptionModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ActivityWalletHistoryBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.interfaces.listener.WalletHistoryListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.wallet.adapter.ConsumptionAdapter
import com.sollano.shortdrama.ui.wallet.adapter.RewardHistoryAdapter
import com.sollano.shortdrama.ui.wallet.adapter.TransactionAdapter
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class WalletHistoryActivity : BaseActivity<ActivityWalletHistoryBinding, WalletViewModel>(),
    RecyclerNavigator, WalletHistoryListener {
    /**
     * Only 0 and 1 have their own branches below; any other value, for example 2, falls to the
     * consumption branch.
     */
    private var type: Int = TYPE_TRANSACTION

    private val transactionAdapter by lazy { TransactionAdapter() }

    private val rewardAdapter by lazy { RewardHistoryAdapter() }

    private val consumptionAdapter by lazy { ConsumptionAdapter(this) }

    companion object {
        const val TYPE_TRANSACTION = 0
    }

    override fun initViewBinding(): ActivityWalletHistoryBinding {
        return ActivityWalletHistoryBinding.inflate(layoutInflater)
    }

    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)

        // With no extras the field keeps its current value; with extras but no KEY_TYPE key,
        // getInt falls back to TYPE_TRANSACTION.
        intent?.extras?.let {
            type = it.getInt(Constants.KEY_TYPE, TYPE_TRANSACTION)
        }
        // The reward case is the bare literal 1. loadEmpty repeats this same type-to-screen
        // mapping, so both places must change together.
        when (type) {
            TYPE_TRANSACTION -> {
                //Transaction History
                binding.txtTitle.text = getString(R.string.transaction_history)
                binding.recyclerView.apply {
                    adapter = transactionAdapter
                    addItemDecoration(
                        LinearItemDecoration(
                            context,
                            R.drawable.divider_10dp
                        )
                    )
                }
            }

            // reward coins
            1 -> {
                binding.txtTitle.text = getString(R.string.reward_coins)
                binding.recyclerView.apply {
                    adapter = rewardAdapter
                    addItemDecoration(
                        LinearItemDecoration(
                            context,
                            R.drawable.divider_10dp
                        )
                    )
                }
            }

            else -> {
                binding.txtTitle.text = getString(R.string.consumption_records)
                binding.recyclerView.apply {
                    adapter = consumptionAdapter
                    addItemDecoration(
                        LinearItemDecoration(
                            context,
                            R.drawable.divider_10dp
                        )
                    )
                }
            }
        }
        // Both are assigned before onRefreshData is called at the end of this method, so the first
        // load already has the type and a navigator to report to.
        viewModel.type = type
        viewModel.navigator = this
        // All three lists are observed whatever the type, but only the adapter attached above is
        // shown. Every emission also queues the refresh spinner to stop.
        viewModel.dataTransaction.observe(this) { data ->
            transactionAdapter.setData(data)
            autoOffWipeRefresh()
        }
        viewModel.dataReward.observe(this) { data ->
            rewardAdapter.setData(data)
            autoOffWipeRefresh()
        }
        viewModel.dataConsumption.observe(this) { data ->
            consumptionAdapter.setData(data)
            autoOffWipeRefresh()
        }
        viewModel.autoOffRefresh()
        viewModel.onRefreshData()

    }

    override fun autoOffWipeRefresh() {
        // The spinner is hidden 800 ms later on the UI thread. Data emissions, loadEmpty and
        // loadError can each queue this, and every queued call only sets isRefreshing to false, so
        // repeats are harmless.
        ThreadUtils.runOnUiThreadDelayed({
            binding.swipeRefresh.isRefreshing = false
        }, 800)
    }

    override fun setTheme() {
        setTransparentStatusBar()
    }

    override fun initView() {
        binding.apply {
            ivBack.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    finish()
                }
            })
            swipeRefresh.apply {
                setColorSchemeResources(R.color.colorPrimary)
                // Pull-to-refresh is handed straight to the view model's listener rather than to
                // retryLoadData.
                setOnRefreshListener(viewModel.onRefreshListener)
            }
            multiStatusView.apply {
                setOnRetryClickListener {
                    retryLoadData()
                }
            }
            recyclerView.apply {
                layoutManager =
                    CustomLinearLayoutManager(this@WalletHistoryActivity, RecyclerView.VERTICAL, false)
                // Paging is driven by the view model's scroll listener, which reports back through
                // showLoadMore and the load callbacks.
                addOnScrollListener(viewModel.onScrollListener)
            }
        }
    }

    override fun loadBegin() {
        // The full-screen loader appears only for a first-page load that was not started by
        // pulling. A pull shows just the spinner, and later pages rely on the load-more footer.
        if (!binding.swipeRefresh.isRefreshing && viewModel.isFirstPage()) {
            binding.multiStatusView.showLoading()
        }
    }

    override fun loadEmpty() {
        binding.layoutLoadMore.gone()
        autoOffWipeRefresh()
        // On a later page, an empty result only hides the footer and keeps the rows already
        // loaded.
        if (viewModel.isFirstPage()) {
            when (type) {
                TYPE_TRANSACTION -> {
                    //transaction
                    binding.multiStatusView.showEmpty(R.layout.layout_empty_transaction)
                }

                // reward coins
                1 -> {
                    binding.multiStatusView.showEmpty(R.layout.layout_empty_rewards)
                }

                else -> {
                    binding.multiStatusView.showEmpty(R.layout.layout_empty_consumption)
                }
            }
        }
    }

    override fun loadError() {
        binding.layoutLoadMore.gone()
        autoOffWipeRefresh()
        // As with empty results, an error on a later page leaves the current rows visible.
        if (viewModel.isFirstPage()) {
            binding.multiStatusView.showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        // The spinner is not stopped here; the data observers do that when the list arrives.
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showContent()
    }

    override fun retryLoadData() {
        viewModel.onRefreshData()
    }

    override fun showLoadMore() {
        binding.layoutLoadMore.visible()

    }

    override fun onConsumptionClick(position: Int, model: ConsumptionModel?) {
        // Only a non-null record that is not a consumed video returns early. A null model
        // continues and builds a request with film id and video id 0L.
        if (model != null && !model.isConsumedVideo) {
            return
        }
        val movieInfo = MovieInfo().apply {
            filmId = model?.filmId ?: 0L
            filmImage = model?.imageUrl
        }
        // The record's video id and image go into chapterStart alongside the film info, so the
        // player is given this specific video.
        val movieDetailModel = MovieDetailModel().apply {
            filmInfo = movieInfo
            chapterStart = ChapterModel().apply {
                videoId = model?.videoId ?: 0L
                videoImage = model?.imageUrl
            }
        }
        //FireBase Analytics
        FirebaseAnalyticsUtil.clickMedia(
            "click_item_consumption",
            movieInfo,
            "consumption"
        )
        // The Consumption source tag goes with the request.
        openPlayerMovie(movieDetailModel, Constants.LogView.Source.Consumption)
    }

}
