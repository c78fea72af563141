/*
 * Backs the wallet screen by fetching the account balance and paging through one of three
 * histories, chosen by type, through RetrofitInstance, then publishing the results via LiveData.
 * loadData starts a fresh history load and onLoadMoreData fetches the next page; both go through
 * loadHistory and return early while isLoading is set. Each request's listener reports its state
 * to the RecyclerNavigator, and each request's subscription is handed to addDisposable. The
 * isLoading flag is shared by the balance request and the history requests, so a balance fetch
 * that has set it also makes loadData and onLoadMoreData return early.
 */
package com.sollano.shortdrama.ui.wallet

import androidx.lifecycle.MutableLiveData

import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.BalanceModel
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.ConsumptionModel
import com.sollano.shortdrama.data.model.RewardHistoryModel
import com.sollano.shortdrama.data.model.TransactionModel
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Log

import com.blankj.utilcode.util.CollectionUtils

class WalletViewModel : BaseViewModel<RecyclerNavigator>() {
    /**
     * Each LiveData is created lazily on first access and exposed through a matching public getter
     * further down.
     */
    private val balanceData by lazy { MutableLiveData<BalanceModel>() }
    private val transactionData by lazy { MutableLiveData<ArrayList<TransactionModel>>() }
    /**
     * Each history type keeps a list that accumulates every loaded page; the same list instance is
     * posted to its LiveData after each page, so observers hold a reference that later pages
     * append to and a first-page load clears in place.
     */
    private val transactionList = arrayListOf<TransactionModel>()
    private val rewardData by lazy { MutableLiveData<ArrayList<RewardHistoryModel>>() }
    private val rewardList = arrayListOf<RewardHistoryModel>()
    private val consumptionData by lazy { MutableLiveData<ArrayList<ConsumptionModel>>() }
    private val consumptionList = arrayListOf<ConsumptionModel>()

    /**
     * Must be 0, 1 or 2 before loading; any other value, including the initial -1, matches no
     * branch in loadHistory, so no request is sent.
     */
    var type = -1

    override fun loadData() {
        // Returning while a request is running prevents a second request with the same offset,
        // because offset only advances once a page succeeds.
        if (isLoading) {
            return
        }
        onScrollListener.resetOnLoadMore()
        loadHistory()
    }

    override fun onLoadMoreData() {
        if (isLoading) {
            return
        }
        // The logged offset is the one the upcoming request will use.
        navigator?.showLoadMore()
        Log.d(TAG + " onLoadMoreData " + offset)
        loadHistory()
    }

    /**
     * Fetches the balance whatever type is set; it does not check isLoading, but its onLoading
     * sets the shared flag, which blocks history loads until one of its callbacks clears it.
     */
    fun getAccountBalance() {
        val listener: CallbackApiListener<BalanceModel> = object : CallbackApiListener<BalanceModel> {
            override fun onLoading() {
                isLoading = true
            }

            override fun onLoadedSuccess(response: BalanceModel) {
                isLoading = false
                data.value = response
            }

            override fun onLoadedFailure(error: CommonException) {
                isLoading = false
                Log.e(error.message)
            }

            override fun onLoadedNoInfo() {
                isLoading = false
                // NoInfo posts a default BalanceModel so observers still get a value; failure and
                // no-network leave the last posted balance as it is.
                data.value = BalanceModel()
            }

            override fun onLoadedNoNetwork() {
                isLoading = false
            }
        }
        addDisposable(
            RetrofitInstance.getAccountBalance(
                listener, this
            )
        )
    }

    val data: MutableLiveData<BalanceModel>
        get() = balanceData

    // type: 0 = transactions, 1 = rewards, 2 = consumption
    fun loadHistory() {
        // Setting the flag here, before onLoading fires, makes the guards block repeat calls at
        // once; canLoadMore stays false until a non-empty page sets it.
        isLoading = true
        canLoadMore = false
        when (type) {
            0 -> {
                // Clearing only on the first page lets later pages append to what is already
                // shown.
                if (isFirstPage()) transactionList.clear()
                val listener: CallbackApiListener<ArrayList<TransactionModel>> = object : CallbackApiListener<ArrayList<TransactionModel>> {
                    override fun onLoading() {
                        isLoading = true
                        navigator?.loadBegin()
                    }

                    override fun onLoadedSuccess(response: ArrayList<TransactionModel>) {
                        isLoading = false
                        if (CollectionUtils.isNotEmpty(response)) {
                            // A full page means more may exist: with limit 20, a response of 20
                            // items allows another load-more, while 15 items ends paging.
                            canLoadMore = response.size >= limit
                            transactionList.addAll(response)
                            dataTransaction.value = transactionList
                            // Offset advances by limit rather than by the response size, and
                            // offset and limit are shared by all three history types.
                            offset += limit
                            if (CollectionUtils.isEmpty(transactionList) && isFirstPage()) {
                                navigator?.loadEmpty()
                            } else {
                                navigator?.loadFinished()
                            }
                        } else {
                            // An empty response ends paging and shows the empty state, whether or
                            // not earlier pages were loaded.
                            canLoadMore = false
                            navigator?.loadEmpty()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        // The error state is shown only when nothing has been posted yet, so a
                        // failed later page leaves the existing rows on screen; canLoadMore
                        // remains false from loadHistory.
                        if (isTransactionEmptyData) {
                            navigator?.loadError()
                        }
                    }

                    override fun onLoadedNoInfo() {
                        isLoading = false
                        navigator?.loadEmpty()
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        if (isTransactionEmptyData) {
                            navigator?.loadError()
                        }
                    }
                }
                addDisposable(
                    RetrofitInstance.getTransactionHistory(
                        offset,
                        limit,
                        listener,
                        this
                    )
                )
            }

            // Rewards follow the same flow as transactions, using rewardList and getRewardHistory.
            1 -> {
                if (isFirstPage()) rewardList.clear()
                val listener: CallbackApiListener<ArrayList<RewardHistoryModel>> = object : CallbackApiListener<ArrayList<RewardHistoryModel>> {
                    override fun onLoading() {
                        isLoading = true
                        navigator?.loadBegin()
                    }

                    override fun onLoadedSuccess(response: ArrayList<RewardHistoryModel>) {
                        isLoading = false
                        if (CollectionUtils.isNotEmpty(response)) {
                            canLoadMore = response.size >= limit
                            rewardList.addAll(response)
                            dataReward.value = rewardList
                            offset += limit
                            if (CollectionUtils.isEmpty(rewardList) && isFirstPage()) {
                                navigator?.loadEmpty()
                            } else {
                                navigator?.loadFinished()
                            }
                        } else {
                            canLoadMore = false
                            navigator?.loadEmpty()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        if (isRewardEmptyData) {
                            navigator?.loadError()
                        }
                    }

                    override fun onLoadedNoInfo() {
                        isLoading = false
                        navigator?.loadEmpty()
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        if (isRewardEmptyData) {
                            navigator?.loadError()
                        }
                    }
                }
                addDisposable(
                    RetrofitInstance.getRewardHistory(
                        offset,
                        limit,
                        listener,
                        this
                    )
                )
            }

            // Consumption follows the same flow, except that loadBegin and the no-info empty state
            // are shown only while no consumption data has been posted.
            2 -> {
                if (isFirstPage()) consumptionList.clear()
                val listener: CallbackApiListener<ArrayList<ConsumptionModel>> = object : CallbackApiListener<ArrayList<ConsumptionModel>> {
                    override fun onLoading() {
                        isLoading = true
                        // Skipping loadBegin once rows exist keeps them visible while the next
                        // page loads.
                        if (isConsumptionEmptyData) {
                            navigator?.loadBegin()
                        }
                    }

                    override fun onLoadedSuccess(response: ArrayList<ConsumptionModel>) {
                        isLoading = false
                        if (CollectionUtils.isNotEmpty(response)) {
                            canLoadMore = response.size >= limit
                            consumptionList.addAll(response)
                            dataConsumption.value = consumptionList
                            offset += limit
                            if (CollectionUtils.isEmpty(consumptionList) && isFirstPage()) {
                                navigator?.loadEmpty()
                            } else {
                                navigator?.loadFinished()
                            }
                        } else {
                            canLoadMore = false
                            navigator?.loadEmpty()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        if (isConsumptionEmptyData) {
                            navigator?.loadError()
                        }
                    }

                    override fun onLoadedNoInfo() {
                        isLoading = false
                        if (isConsumptionEmptyData) {
                            navigator?.loadEmpty()
                        }
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        if (isConsumptionEmptyData) {
                            navigator?.loadError()
                        }
                    }
                }
                addDisposable(
                    RetrofitInstance.getConsumptionHistory(
                        offset,
                        limit,
                        listener,
                        this
                    )
                )
            }
        }
    }

    /**
     * These getters return the MutableLiveData itself, so callers can set values as well as
     * observe them.
     */
    val dataTransaction: MutableLiveData<ArrayList<TransactionModel>>
        get() = transactionData

    val dataReward: MutableLiveData<ArrayList<RewardHistoryModel>>
        get() = rewardData

    val dataConsumption: MutableLiveData<ArrayList<ConsumptionModel>>
        get() = consumptionData

    /**
     * True before the first page is posted, because the value is still null; these checks read the
     * posted value rather than the backing list.
     */
    val isTransactionEmptyData: Boolean
        get() = dataTransaction.value.isNullOrEmpty()

    val isRewardEmptyData: Boolean
        get() = dataReward.value.isNullOrEmpty()

    val isConsumptionEmptyData: Boolean
        get() = dataConsumption.value.isNullOrEmpty()
}
