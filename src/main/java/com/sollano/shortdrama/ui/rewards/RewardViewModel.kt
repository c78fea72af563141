/*
 * Loads the reward lists and claims task rewards through RetrofitInstance, exposing the results as
 * LiveData for the fragment to observe. loadData fetches the whole model and stamps
 * lastRefreshTime on success; it only drives the navigator's begin and error states while no lists
 * are held. claimReward publishes the claim type on success and re-enables the task on every other
 * outcome, and both successes post a RewardEvent. The instance registers as an auth listener when
 * created and unregisters in onCleared; login and logout both clear cached data and reset the
 * refresh timer, and only login reloads.
 */
package com.sollano.shortdrama.ui.rewards

import androidx.lifecycle.MutableLiveData
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.RewardModel
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.interfaces.eventBus.RewardEvent
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Log
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class RewardViewModel : BaseViewModel<RecyclerNavigator>(), AuthListener {
    /**
     * Zero means no successful load yet, so the next autoRefreshData call always passes its
     * interval check.
     */
    private var lastRefreshTime: Long = 0
    private val refreshInterval by lazy {
        1000L
    }

    private val rewardData by lazy {
        MutableLiveData<RewardModel>()
    }

    /**
     * JvmName renames the generated getter so it does not clash with the explicit getClaimState()
     * on the JVM.
     */
    @get:JvmName("claimStateLazy") private val claimState by lazy {
        MutableLiveData<Int>()
    }

    init {
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    /**
     * A null task sends no request. On every outcome except success, task.isDisable is reset to
     * false so the task can be tried again.
     */
    fun claimReward(task: TaskModel?, claimType: Int) {
        if (null == task) return
        addDisposable(
            RetrofitInstance.claimReward(
                task.taskCode,
                claimType,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoadedNoInfo() {
                        isLoading = false
                        task.isDisable = false
                        // Observers receive null here, meaning the call finished without a claim
                        // result.
                        claimState.value = null
                    }

                    override fun onLoadedSuccess(response: BaseResponse<String>) {
                        isLoading = false
                        if (response.isSuccess) {
                            // claimType 2 clears AccountBusiness.loadBalance as well as publishing
                            // the claim.
                            if (2 == claimType) {
                                AccountBusiness.instance.loadBalance = false
                            }
                            claimState.value = claimType
                            EventBus.getDefault().post(RewardEvent())
                        } else {
                            task.isDisable = false
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        Log.e(error.message)
                        task.isDisable = false
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        task.isDisable = false
                    }

                    override fun onLoading() {
                        isLoading = true
                    }
                }
            )
        )
    }

    fun getClaimState(): MutableLiveData<Int> = claimState


    fun getData(): MutableLiveData<RewardModel> = rewardData

    override fun loadData() {
        // The guard blocks overlapping requests; isLoading becomes true only when the request
        // reports onLoading.
        if (isLoading) return
        addDisposable(
            RetrofitInstance.getListRewards(
                object : CallbackApiListener<RewardModel> {
                    override fun onLoadedNoInfo() {
                        isLoading = false
                        rewardData.value = null
                        navigator?.loadEmpty()
                    }

                    override fun onLoadedSuccess(response: RewardModel) {
                        // Only a successful load moves the timestamp, so failures do not delay the
                        // next automatic refresh.
                        lastRefreshTime = System.currentTimeMillis()
                        isLoading = false
                        rewardData.value = response
                        navigator?.loadFinished()
                        EventBus.getDefault().post(RewardEvent())
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        val currentData = rewardData.value
                        // The error state appears only when no daily, one-time or check-in tasks
                        // are held; listReward is not checked, so a model with only listReward
                        // counts as empty here.
                        if (currentData == null || (currentData.listDaily.isNullOrEmpty()
                                && currentData.listOneTime.isNullOrEmpty()
                                && currentData.listCheckIn.isNullOrEmpty())
                        ) navigator?.loadError()
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        val currentData = rewardData.value
                        if (currentData == null || (currentData.listDaily.isNullOrEmpty()
                                && currentData.listOneTime.isNullOrEmpty()
                                && currentData.listCheckIn.isNullOrEmpty())
                        ) navigator?.loadError()
                    }

                    override fun onLoading() {
                        isLoading = true
                        val currentData = rewardData.value
                        // The loading indicator appears only on a first or empty load; a refresh
                        // over existing lists keeps them on screen.
                        if (currentData == null || (currentData.listDaily.isNullOrEmpty()
                                && currentData.listOneTime.isNullOrEmpty()
                                && currentData.listCheckIn.isNullOrEmpty())
                        ) navigator?.loadBegin()
                    }
                }, this
            )
        )
    }

    fun autoRefreshData(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // abs also lets a clock that moved backwards trigger a refresh. Example: last refresh at
        // 10,000 ms and now 10,600 gives 600 < 1000, so it returns false; at 11,000 it refreshes.
        val check = abs(currentTimeMillis - lastRefreshTime) >= refreshInterval
        if (!check) return false

        onRefreshData()
        return true
    }

    override fun onCleared() {
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    /**
     * On login the fragment's parameters are reset, the timer and cached model are cleared, and
     * data is reloaded at once.
     */
    override fun onLogin() {
        if (navigator is RewardFragment) {
            val fragment = navigator as? RewardFragment
            fragment?.resetParamWhenLogout()
        }
        lastRefreshTime = 0
        rewardData.value = null
        onRefreshData()
    }

    /**
     * Logout clears the cached model but does not reload; with lastRefreshTime at 0, the next
     * autoRefreshData call reloads.
     */
    override fun onLogout() {
        if (navigator is RewardFragment) {
            val fragment = navigator as? RewardFragment
            fragment?.resetParamWhenLogout()
        }
        lastRefreshTime = 0
        rewardData.value = null
    }
}
