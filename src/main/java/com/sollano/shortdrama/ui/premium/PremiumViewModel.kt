/*
 * Fetches the "premium" product list through RetrofitInstance.getListProduct and publishes the
 * result in data. Each callback updates isLoading and tells the navigator which state was reached.
 * Loading, failure and no-network states reach the navigator only while data is still null, so a
 * reload after a success keeps showing the old content. A no-info answer clears data and reports
 * no data.
 */
package com.sollano.shortdrama.ui.premium

import androidx.lifecycle.MutableLiveData

import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.PremiumNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel

class PremiumViewModel : BaseViewModel<PremiumNavigator>() {
    /**
     * The LiveData is created on first access to data and the same instance is returned afterward.
     */
    private val dataLazy: Lazy<MutableLiveData<TopupModel?>> =
        lazy {
            MutableLiveData<TopupModel?>()
        }

    val data: MutableLiveData<TopupModel?>
        get() = dataLazy.value

    override fun loadData() {
        addDisposable(
            RetrofitInstance.getListProduct(
                "premium",
                object : CallbackApiListener<TopupModel> {
                    override fun onLoadedNoNetwork() {
                        this@PremiumViewModel.isLoading = false
                        // The no-network screen is shown only when nothing has loaded yet.
                        if (this@PremiumViewModel.data.value == null) {
                            navigator?.onLoadedNoNetwork()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        this@PremiumViewModel.isLoading = false
                        if (this@PremiumViewModel.data.value == null) {
                            navigator?.onLoadedFailure()
                        }
                    }

                    override fun onLoadedSuccess(item: TopupModel) {
                        this@PremiumViewModel.isLoading = false
                        // data is assigned through the value setter, which LiveData allows only on
                        // the main thread, before the navigator is told of the success.
                        this@PremiumViewModel.data.value = item
                        navigator?.onLoadedSuccess()
                    }

                    override fun onLoading() {
                        this@PremiumViewModel.isLoading = true
                        if (this@PremiumViewModel.data.value == null) {
                            navigator?.onLoadingData()
                        }
                    }

                    override fun onLoadedNoInfo() {
                        this@PremiumViewModel.isLoading = false
                        // Clearing data here means later loading, failure or no-network callbacks
                        // will reach the navigator again.
                        this@PremiumViewModel.data.value = null
                        navigator?.onLoadedNoData()
                    }
                },
                this,
            ),
        )
    }
}
