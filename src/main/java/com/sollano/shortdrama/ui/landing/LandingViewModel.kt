/*
 * Holds the landing screen state. loadData starts two requests whose callbacks write back into
 * this model. The film callback appends each page to movies and publishes it through data. The
 * product callback stores the top-up response and publishes the package lists.
 */
package com.sollano.shortdrama.ui.landing

import androidx.lifecycle.MutableLiveData
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.interfaces.listener.Listener
import com.sollano.shortdrama.ui.base.BaseViewModel

class LandingViewModel : BaseViewModel<Listener>() {
    val data: MutableLiveData<ArrayList<MovieInfo>> by lazy { MutableLiveData() }
    val listSub: MutableLiveData<java.util.ArrayList<PackageModel>> by lazy { MutableLiveData() }
    val listInApp: MutableLiveData<java.util.ArrayList<PackageModel>> by lazy { MutableLiveData() }
    /**
     * This list grows with every successful film response. data is given this same list, so
     * observers get all films loaded so far, not only the last page.
     */
    val movies = ArrayList<MovieInfo>()
    var topupModel: TopupModel? = null
    val listPackage: MutableLiveData<ArrayList<PackageModel>> by lazy { MutableLiveData() }
    override fun loadData() {
        addDisposable(RetrofitInstance.getListMoviesLanding(LoadBoxFilmCallback(this), this))
        addDisposable(RetrofitInstance.getListProductLanding(LoadListProductCallback(this), this))
    }

}
