/*
 * Holds the state of the invite screen. It loads invite info through
 * RetrofitInstance.getInviteInfo, saves the invite code through AccountBusiness and publishes the
 * code, rules, bonus, recent, ranking and guide lists as LiveData for the screen to observe.
 * lastRefreshTime throttles autoRefreshData to one refresh per minute. A successful load sets it,
 * and login or logout set it back to zero so the next automatic refresh goes through. The view
 * model registers itself as an auth listener when it is built and removes itself in onCleared, so
 * a login triggers a refresh and a logout clears the code.
 */
package com.sollano.shortdrama.ui.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.BonusReward
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.GuideReward
import com.sollano.shortdrama.data.model.InviteModel
import com.sollano.shortdrama.data.model.RankingReward
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel

import kotlin.math.abs

class InviteViewModel : BaseViewModel<RecyclerNavigator>(), AuthListener {
    /**
     * Zero means there has been no successful load. Only onLoadedSuccess sets it, so a failed
     * request does not start the throttle window.
     */
    private var lastRefreshTime = 0L
    private val bonusList by lazy { MutableLiveData<ArrayList<BonusReward>>() }
    private val rankingList by lazy { MutableLiveData<ArrayList<RankingReward>>() }
    private val recentList by lazy { MutableLiveData<ArrayList<RankingReward>>() }
    private val guideList by lazy { MutableLiveData<ArrayList<GuideReward>>() }

    private val mutableInviteCode = MutableLiveData<String>()
    val inviteCode: LiveData<String> = mutableInviteCode

    /**
     * Raw guide text from the last response, which parseGuideRewards splits into rows.
     */
    private var guideText: String? = ""
    private val mutableRules = MutableLiveData<String>()
    val rules: LiveData<String> = mutableRules

    init {
        // Paired with removeAuthListener in onCleared, so the listener lives as long as this view
        // model.
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    // Minimum time between two automatic refreshes
    private val refreshIntervalMs: Long by lazy { 60000L }
    /**
     * Returns true only when it starts a refresh. Example: after a load at t=100000, a call at
     * t=130000 gives 30000 < 60000 and returns false, while a call at t=170000 refreshes. abs
     * treats a clock moved backwards by less than a minute as inside the window too.
     */
    fun autoRefreshData(): Boolean {
        val now = System.currentTimeMillis()
        if (abs(now - lastRefreshTime) < refreshIntervalMs) {
            return false
        }
        onRefreshData()
        return true
    }

    fun getListBonus() = bonusList
    fun getListGuide() = guideList
    fun getListRanking() = rankingList
    fun getListRecent() = recentList

    val isEmpty: Boolean
        get() {
            // True until a non-empty bonus list has been set, so the loading view appears only
            // while no bonus data is on screen.
            return bonusList.value.isNullOrEmpty()
        }

    override fun loadData() {
        // Skips the request while isLoading is set, so calls do not overlap.
        if (isLoading) return
        addDisposable(RetrofitInstance.getInviteInfo(object : CallbackApiListener<InviteModel> {
            override fun onLoadedNoInfo() {
                navigator?.loadEmpty()
            }

            override fun onLoadedFailure(error: CommonException) {
                navigator?.loadError()
            }

            override fun onLoading() {
                isLoading = true
                if (isEmpty) {
                    navigator?.loadBegin()
                }
            }

            override fun onLoadedSuccess(response: InviteModel) {
                lastRefreshTime = System.currentTimeMillis()
                AccountBusiness.instance.saveInviteCode(response.inviteCode)
                // Publishes the value AccountBusiness holds after saving, not the raw response
                // field.
                mutableInviteCode.postValue(AccountBusiness.instance.inviteCode)

                mutableRules.postValue(response.rules)

                guideText = response.guide
                // Null server lists become empty lists, so observers never receive null after a
                // success.
                getListBonus().value = response.bonusRewards ?: ArrayList()
                getListRecent().value = response.listRecent ?: ArrayList()

                // The isSelf flag makes RankingAdapter use the self-row layout for this entry.
                val myRank = response.selfRank?.apply { isSelf = true }
                val listRanking = ArrayList<RankingReward>()
                // With no top ranks the list stays empty: there is no header and the own entry is
                // not shown.
                if (!response.topRank.isNullOrEmpty()) {
                    listRanking.addAll(response.topRank!!)
                    if (myRank != null) {
                        // Mark the user's own entry in the top list, or put it first when absent
                        val find = listRanking.find { it.userId.isNullOrEmpty() != true && myRank.userId.isNullOrEmpty() != true && it.userId == myRank.userId }
                        // An entry whose user id is null or empty never matches, so such a self
                        // rank is always inserted as a new row.
                        if (find == null) {
                            listRanking.add(0, myRank)
                        } else {
                            find.isSelf = true
                        }
                    }
                    // The header is inserted after the self row so it ends up first. Example: top
                    // [A, B] with self C missing gives [header, C, A, B].
                    listRanking.add(0, RankingReward().apply { isHeader = true })
                }
                getListRanking().value = listRanking
                getListGuide().value = parseGuideRewards(guideText)
                navigator?.loadFinished()
            }
        }))
    }

    override fun onCleared() {
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    override fun onLogin() {
        // Clearing the timestamp lets the refresh, and any later autoRefreshData call, run without
        // waiting.
        lastRefreshTime = 0L
        onRefreshData()
    }

    override fun onLogout() {
        lastRefreshTime = 0L
        // Only the code is cleared; the lists keep their last values.
        mutableInviteCode.value = null
    }

    /**
     * Splits on "<br>" or line breaks, then on the first ": ". Example: "Step 1: Invite<br>Step 2:
     * Earn" gives ("Step 1","Invite") and ("Step 2","Earn"), and "A: b: c" gives ("A","b: c").
     * Lines without ": " are dropped, and null gives an empty list.
     */
    fun parseGuideRewards(input: String?): ArrayList<GuideReward> {
        val result = ArrayList<GuideReward>()
        if (input != null) {
            input.replace("<br>", "\n").lines().forEach { line ->
                val parts = line.split(": ", limit = 2)
                if (parts.size == 2) {
                    result.add(GuideReward(parts[0].trim(), parts[1].trim()))
                }
            }
        }
        return result
    }

}
