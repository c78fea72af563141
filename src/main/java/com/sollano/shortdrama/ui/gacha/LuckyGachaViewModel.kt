/*
 * Holds the state of the lucky gacha screen: account balance, gacha info, spin result and one page
 * of spin history. Each value is requested from RetrofitInstance with a CallbackApiListener, and
 * the returned handle goes to addDisposable. Every request sets the shared isLoading flag in
 * onLoading and clears it in each outcome. The info and history requests call navigator loadBegin
 * or loadError only while their LiveData is still null, so a refresh over shown data stays quiet,
 * while spin failures are always reported.
 */
package com.sollano.shortdrama.ui.gacha

import androidx.lifecycle.MutableLiveData

import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.SpinGachaResponse
import com.sollano.shortdrama.data.model.BalanceModel
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.GachaHistoryModel
import com.sollano.shortdrama.data.model.GachaInfoModel
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.GachaNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Log

class LuckyGachaViewModel : BaseViewModel<GachaNavigator>() {


    /**
     * Each holder is created on the first read of its public getter below.
     */
    private val gachaInfoLiveData = lazy {
        MutableLiveData<GachaInfoModel?>()
    }

    private val spinLiveData = lazy {
        MutableLiveData<SpinGachaResponse?>()
    }

    private val historyLiveData = lazy {
        MutableLiveData<ArrayList<GachaHistoryModel>?>()
    }

    private val accountLiveData = lazy {
        MutableLiveData<BalanceModel?>()
    }

    /**
     * Only updates dataAccount and never calls the navigator, so the screen gets no loading or
     * error signal for the balance.
     */
    fun getAccountBalance() {
        addDisposable(RetrofitInstance.getAccountBalance(object : CallbackApiListener<BalanceModel> {
            override fun onLoading() {
                isLoading = true
            }

            override fun onLoadedSuccess(response: BalanceModel) {
                isLoading = false
                dataAccount.postValue(response)

            }

            override fun onLoadedNoInfo() {
                isLoading = false
                // An empty BalanceModel is posted in place of null, so observers always receive an
                // object; no-network and failure keep the previous value.
                dataAccount.postValue(BalanceModel())
            }

            override fun onLoadedNoNetwork() {
                isLoading = false
            }

            override fun onLoadedFailure(error: CommonException) {
                isLoading = false
                Log.e(error.message)
            }
        }, this))
    }

    /**
     * These properties return the LiveData holders themselves; callbacks assign to them through
     * `.value`.
     */
    val data get() = gachaInfoLiveData.value
    val dataAccount get() = accountLiveData.value
    val dataHistory get() = historyLiveData.value

    fun getGachaInfo() {
        addDisposable(RetrofitInstance.getGachaInfo(object : CallbackApiListener<GachaInfoModel> {
            override fun onLoading() {
                isLoading = true
                // loadBegin fires only on the first load; a reload while info is shown keeps the
                // current view.
                if (data.value == null) {
                    navigator?.loadBegin()
                }
            }

            override fun onLoadedSuccess(response: GachaInfoModel) {
                isLoading = false
                data.value = response
                navigator?.loadFinished()
            }

            override fun onLoadedNoInfo() {
                isLoading = false
                // Unlike the error paths, no-info clears any info already shown and reports empty.
                data.value = null
                navigator?.loadEmpty()
            }

            override fun onLoadedNoNetwork() {
                isLoading = false
                if (data.value == null) {
                    navigator?.loadError()
                }
            }

            override fun onLoadedFailure(error: CommonException) {
                isLoading = false
                if (data.value == null) {
                    navigator?.loadError()
                }
            }

        }, this))
    }

    val spinData get() = spinLiveData.value

    override fun loadData() {
        // offset and limit come from the base class and select the page to fetch.
        addDisposable(RetrofitInstance.getGachaHistory(offset, limit, object : CallbackApiListener<ArrayList<GachaHistoryModel>> {
            override fun onLoading() {
                isLoading = true
                if (dataHistory.value == null) {
                    navigator?.loadBegin()
                }
            }

            override fun onLoadedSuccess(response: ArrayList<GachaHistoryModel>) {
                isLoading = false
                // A full page means more may follow: with limit 20, 20 rows give true and 15 give
                // false.
                canLoadMore = response.size >= limit
                // The LiveData holds only the page just received, not earlier pages.
                dataHistory.value = response

                // An empty later page is not an empty list, so it ends with loadFinished instead.
                if (response.isEmpty() && isFirstPage()){
                    navigator?.loadEmpty()
                }else{
                    navigator?.loadFinished()
                }
            }

            override fun onLoadedNoInfo() {
                isLoading = false
                dataHistory.value = null
                navigator?.loadEmpty()
            }

            override fun onLoadedNoNetwork() {
                isLoading = false

                if (dataHistory.value == null) {
                    navigator?.loadError()
                }
            }

            override fun onLoadedFailure(error: CommonException) {
                isLoading = false
                if (dataHistory.value == null) {
                    navigator?.loadError()
                }
            }

        }, this))
    }

    fun spinGacha(wheelType : Int) {
        addDisposable(RetrofitInstance.spinGacha(wheelType , object : CallbackApiListener<SpinGachaResponse> {
            override fun onLoading() {
                isLoading = true
            }

            override fun onLoadedSuccess(response: SpinGachaResponse) {
                isLoading = false
                // A successful spin ends with loadFinished, the same signal the info load uses.
                spinData.value = response
                navigator?.loadFinished()
            }

            override fun onLoadedNoInfo() {
                isLoading = false
                // spinData is cleared so observers do not keep showing the previous prize.
                spinData.value = null
                navigator?.spinGachaEmpty()
            }

            override fun onLoadedNoNetwork() {
                isLoading = false
                // Every failed spin is reported, also after an earlier spin succeeded.
                navigator?.spinGachaError()
            }

            override fun onLoadedFailure(error: CommonException) {
                isLoading = false
                navigator?.spinGachaError()
            }

        }, this))
    }
}
