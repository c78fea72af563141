/*
 * Loads one film's chapters for the player detail screen and publishes a playable list through the
 * LiveData `data`. `loadData` needs `currentMovie` set. It fetches the detail, sorts chapters into
 * `itemsUnlock` and `itemsLock`, and rebuilds two lists: `displayedChapters`, which holds every
 * unlocked chapter plus the first locked one, and `listAllChapters`, which holds all of them. It
 * then re-selects `currentChapter` by videoId. `unlockChapter` and `unlockChapterByAds` move
 * returned chapters from locked to unlocked and run the same rebuild, setting `mustSetChapter` so
 * the new chapter is taken up. The remaining methods send like, save, share and view requests and
 * refresh the balance, related films and ad-unlock tasks. Every request is wrapped in
 * `addDisposable`.
 */
package com.sollano.shortdrama.ui.player.detail

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.api.response.UnlockChapterResponse
import com.sollano.shortdrama.data.model.BalanceModel
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.interfaces.listener.ActionVideoListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.PlayerDetailNavigator
import com.sollano.shortdrama.interfaces.listener.UnlockChapterListener
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities

import xyz.doikki.videoplayer.model.LogModel

/**
 * Registers itself with the app's listener utilities when constructed and unregisters in
 * `onCleared`, so it receives `ActionVideoListener` events while it lives.
 */
class PlayerDetailViewModel : BaseViewModel<PlayerDetailNavigator>(), ActionVideoListener {

    /**
     * Origin tag for this screen. `loadData` checks it against seven referrer values to set
     * `fromOtherApp`, and `logView` copies it into START logs, turning "ForYou" into
     * "ForYouDetail".
     */
    var source: String? = null
    /**
     * Set to true by `loadData` and both unlock paths whenever `currentChapter` is replaced.
     * Nothing in this class clears it except `setMustSetChapter`.
     */
    private var mustSetChapter = false
    private var showList = false
    /**
     * Set to true after a paid unlock. It is cleared when the balance reload succeeds or returns
     * no info, and is left as is on failure or no network.
     */
    private var changedTotalCoin = false
    var currentMovie: MovieInfo? = null
    var currentChapter: ChapterModel? = null
    /**
     * Always assigned the same `displayedChapters` instance, so observers receive one list that is
     * mutated in place and then re-posted.
     */
    val data: MutableLiveData<ArrayList<ChapterModel>> by lazy { MutableLiveData<ArrayList<ChapterModel>>() }

    /**
     * Unlocked chapters in server order, followed by at most one locked chapter: the first one in
     * `itemsLock`.
     */
    private val displayedChapters: ArrayList<ChapterModel> = arrayListOf()
    /**
     * Unlocked chapters followed by every locked chapter. It is rebuilt whenever
     * `displayedChapters` is rebuilt from the two split lists.
     */
    val listAllChapters: ArrayList<ChapterModel> = arrayListOf()
    /**
     * Chapters the user can play. For a VIP account it holds every chapter, including those
     * flagged locked.
     */
    val itemsUnlock: ArrayList<ChapterModel> = arrayListOf()
    val itemsLock: ArrayList<ChapterModel> = arrayListOf()
    /**
     * Filled only by `getRelateFilm`; cleared when the server reports no info.
     */
    val itemsRelate: ArrayList<MovieDetailModel> = arrayListOf()

    init {
        App.getInstance().listenerUtils.addActionVideoListener(this)
    }

    /**
     * On success it stores the server balance. On no info it stores an empty `BalanceModel`.
     * Failure and no network leave both the stored balance and `changedTotalCoin` untouched.
     */
    fun getAccountBalance() {
        addDisposable(
            RetrofitInstance.getAccountBalance(
                object : CallbackApiListener<BalanceModel> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(data: BalanceModel) {
                        changedTotalCoin = false
                        AccountBusiness.getInstance().updateBalance(data)
                    }

                    override fun onLoadedFailure(e: CommonException) {
                    }

                    override fun onLoadedNoInfo() {
                        changedTotalCoin = false
                        AccountBusiness.getInstance().updateBalance(BalanceModel())
                    }

                    override fun onLoadedNoNetwork() {
                    }
                }, this
            )
        )
    }

    /**
     * Intentionally empty here; my-list changes from this screen go out through `userActionSave`.
     */
    override fun addToMyList(item: MyListModel, ownerScreenCall: String?) {
    }

    /**
     * Adds nothing to the interface's default behaviour.
     */
    override fun changeHistory() {
        super.changeHistory()
    }

    /**
     * Prefers the chapter's link and falls back to the film's. Example: the chapter link is "" and
     * the film link is set, so the film link is returned. If both are null, the result is "".
     */
    fun getLinkShare(): String {
        return if (currentChapter?.linkShare.isNullOrEmpty()) {
            currentMovie?.linkShare ?: ""
        } else {
            currentChapter?.linkShare ?: ""
        }
    }

    override fun onRemoveMyList(items: ArrayList<MyListModel>, ownerScreenCall: String?) {
    }

    /**
     * Passes the film id as is, which can be null when `currentMovie` is unset. Failure and no
     * network keep the previous related list.
     */
    fun getRelateFilm() {
        addDisposable(
            RetrofitInstance.getListFilmRelate(
                currentMovie?.filmId,
                object : CallbackApiListener<ArrayList<MovieDetailModel>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(data: ArrayList<MovieDetailModel>) {
                        itemsRelate.clear()
                        itemsRelate.addAll(data)
                    }

                    override fun onLoadedFailure(e: CommonException) {
                    }

                    override fun onLoadedNoInfo() {
                        itemsRelate.clear()
                    }

                    override fun onLoadedNoNetwork() {
                    }
                }, this
            )
        )
    }

    /**
     * Maps task codes to three `RewardBusiness` slots and ignores unknown codes. On success, a
     * slot whose code is absent from the response keeps its old value. On failure or no info, all
     * three are cleared.
     */
    fun getUnlockAdsInfo() {
        addDisposable(
            RetrofitInstance.getUnlockAdsInfo(
                object : CallbackApiListener<ArrayList<TaskModel>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(data: ArrayList<TaskModel>) {
                        for (task in data) {
                            if (task.taskCode == "UNLOCK_ADS") {
                                RewardBusiness.getInstance().taskWatchAdsUnlock = task
                            } else if (task.taskCode == "FORCE_UNLOCK_ADS") {
                                RewardBusiness.getInstance().taskForceWatchAdsUnlock = task
                            } else if (task.taskCode == "GACHA_UNLOCK_ADS") {
                                RewardBusiness.getInstance().taskGachaWatchAdsUnlock = task
                            }
                        }
                    }

                    override fun onLoadedFailure(e: CommonException) {
                        RewardBusiness.getInstance().taskWatchAdsUnlock = null
                        RewardBusiness.getInstance().taskForceWatchAdsUnlock = null
                        RewardBusiness.getInstance().taskGachaWatchAdsUnlock = null
                    }

                    override fun onLoadedNoInfo() {
                        RewardBusiness.getInstance().taskWatchAdsUnlock = null
                        RewardBusiness.getInstance().taskForceWatchAdsUnlock = null
                        RewardBusiness.getInstance().taskGachaWatchAdsUnlock = null
                    }

                    override fun onLoadedNoNetwork() {
                    }
                }, this
            )
        )
    }

    fun isChangedTotalCoin(): Boolean {
        return changedTotalCoin
    }

    fun setChangedTotalCoin(changedTotalCoin: Boolean) {
        this.changedTotalCoin = changedTotalCoin
    }

    fun isMustSetChapter(): Boolean {
        return mustSetChapter
    }

    fun setMustSetChapter(mustSetChapter: Boolean) {
        this.mustSetChapter = mustSetChapter
    }

    fun isShowList(): Boolean {
        return showList
    }

    fun setShowList(showList: Boolean) {
        this.showList = showList
    }

    /**
     * No-ops while a request is in flight. Without a movie it reports no data and sends nothing.
     */
    override fun loadData() {
        if (currentMovie == null) {
            getNavigator()?.onLoadedNoData()
            return
        }

        if (isLoading()) {
            return
        }

        // Paging is switched off; this screen loads the whole chapter list in one request.
        canLoadMore = false
        // True only when the config flag is on and `source` is one of the seven referrer tags. The
        // value goes as the last argument of the detail request.
        val fromOtherApp = ConfigBusiness.getInstance().isEnableOpenFromOtherApp
                && (source == "ReferrerFilmId" || source == "ReferrerDeepLink"
                || source == "ReferrerDeepLinkAppsflyer" || source == "MainIntentData"
                || source == "SplashIntentData" || source == "AppLinkData"
                || source == "Clipboard")
        addDisposable(
            RetrofitInstance.getMovieDetail(
                currentMovie?.filmId ?: 0L, object : CallbackApiListener<MovieDetailModel> {
                    // Shows the loading state only when nothing is displayed yet, so a refresh
                    // keeps the current list visible.
                    override fun onLoading() {
                        setLoading(true)
                        if (CollectionUtils.isEmpty(displayedChapters)) {
                            getNavigator()?.onLoadingData()
                        }
                    }

                    override fun onLoadedSuccess(response: MovieDetailModel) {
                        setLoading(false)
                        displayedChapters.clear()
                        itemsUnlock.clear()
                        itemsLock.clear()
                        // If the response has no filmInfo, `currentMovie` becomes null and the
                        // next `loadData` reports no data.
                        currentMovie = response.filmInfo
                        response.chapters?.let {
                            // VIP status overrides the per-chapter lock flag; only non-VIP
                            // accounts get a locked list.
                            if (AccountBusiness.getInstance().isVip) {
                                itemsUnlock.addAll(it)
                            } else {
                                for (chapter in it) {
                                    if (chapter.isLocked) {
                                        itemsLock.add(chapter)
                                    } else {
                                        itemsUnlock.add(chapter)
                                    }
                                }
                            }
                        }
                        // A chapter chosen by the caller wins; otherwise playback starts at the
                        // server's start chapter.
                        if (currentChapter == null) {
                            currentChapter = response.chapterStart
                        }
                        // Example: 5 unlocked and 3 locked chapters give 6 displayed, with the
                        // first locked chapter acting as the next one to unlock.
                        displayedChapters.addAll(itemsUnlock)
                        if (itemsLock.isNotEmpty()) {
                            displayedChapters.add(itemsLock[0])
                        }
                        // Re-select the current chapter from the fresh list, keeping its play position
                        if (currentChapter != null) {
                            // Matches by videoId against the fresh objects. If no chapter matches,
                            // `currentChapter` stays null. The loop does not break, so the last
                            // match wins.
                            val videoId = (currentChapter ?: return).videoId
                            val timePlay = (currentChapter ?: return).timePlay
                            currentChapter = null
                            for (i in displayedChapters) {
                                if (videoId == i.videoId) {
                                    currentChapter = i
                                    // The fresh object only takes the old position when the server
                                    // sent none. Example: the old timePlay is 42000 and the fresh
                                    // one is 0, so 42000 is kept.
                                    if ((currentChapter ?: return).timePlay <= 0L) {
                                        currentChapter?.timePlay = timePlay
                                    }
                                    mustSetChapter = true
                                }
                            }
                            currentChapter?.let {
                                // Positions within 1000 of the duration, on either side, restart
                                // from 0. Example: duration 60000 and timePlay 59400 give a
                                // difference of 600, so timePlay becomes 0.
                                if (Math.abs(it.duration - it.timePlay) < 1000L) {
                                    it.timePlay = 0L
                                }
                            }
                        }
                        // LiveData `setValue` must run on the main thread, so this callback has to
                        // be delivered there.
                        data.value = displayedChapters
                        listAllChapters.clear()
                        listAllChapters.addAll(itemsUnlock)
                        listAllChapters.addAll(itemsLock)
                        // Signals the end of the load 300 ms after the list is published, giving
                        // observers time to bind it first.
                        ThreadUtils.runOnUiThreadDelayed(
                            {
                                getNavigator()?.onFinishLoad()
                            }, 300L
                        )

                        // A null `isSub` counts as false. Whenever the local VIP flag disagrees
                        // with the server, the balance is reloaded.
                        if (AccountBusiness.getInstance().isVip != (response.isSub == true)) {
                            getAccountBalance()
                        }
                    }

                    // Only a first-page failure resets `offset` to 1 and reports; otherwise the
                    // failure is silent.
                    override fun onLoadedFailure(e: CommonException) {
                        setLoading(false)
                        if (isFirstPage()) {
                            offset = 1
                            getNavigator()?.onLoadedFailure()
                        }
                    }

                    // No info empties all four lists, so the screen shows nothing.
                    override fun onLoadedNoInfo() {
                        setLoading(false)
                        displayedChapters.clear()
                        listAllChapters.clear()
                        itemsUnlock.clear()
                        itemsLock.clear()
                        data.value = displayedChapters
                        getNavigator()?.onLoadedNoData()
                    }

                    // Clears the shown lists but keeps `itemsUnlock` and `itemsLock`, which are
                    // rebuilt on the next success.
                    override fun onLoadedNoNetwork() {
                        setLoading(false)
                        displayedChapters.clear()
                        listAllChapters.clear()
                        data.value = displayedChapters
                        getNavigator()?.onLoadedNoNetwork()
                    }
                }, this, fromOtherApp
            )
        )
    }

    /**
     * A START log is filled with film, chapter, price and source details before sending. Any other
     * state adds `totalTimePlay` to the daily watch-time total saved in the "user" preferences.
     */
    fun logView(logModel: LogModel?) {
        logModel?.let {
            if (it.state == "START") {
                it.filmLanguage = currentMovie?.language ?: ""
                it.source = if (source == "ForYou") {
                    "ForYouDetail"
                } else {
                    source ?: ""
                }
                it.filmId = (currentMovie?.filmId ?: 0L).toString()
                it.videoId = (currentChapter?.videoId ?: 0L).toString()
                it.mediaLink = currentChapter?.mediaUrl ?: ""
                it.pageLink = currentChapter?.linkShare ?: ""
                it.cateId = currentMovie?.cateIds ?: ""
                it.price = (currentChapter?.coin ?: 0).toString()
            } else {
                // Resets the daily total when the last saved watch time is not today. Example:
                // 300000 was stored yesterday and today's event carries 20000, so the total
                // becomes 20000, not 320000.
                if (!TimeUtils.isToday(SPUtils.getInstance("user").getLong("PREF_LAST_TIME_WATCH_VIDEO"))) {
                    AccountBusiness.getInstance().timeWatchedVideo = 0L
                }
                AccountBusiness.getInstance().timeWatchedVideo =
                    AccountBusiness.getInstance().timeWatchedVideo + it.totalTimePlay
                // Writes the total before the timestamp, so the next call's day check compares
                // against this write.
                SPUtils.getInstance("user").put(
                    "PREF_TOTAL_TIME_WATCH_VIDEO",
                    AccountBusiness.getInstance().timeWatchedVideo
                )
                SPUtils.getInstance("user").put(
                    "PREF_LAST_TIME_WATCH_VIDEO",
                    System.currentTimeMillis()
                )
            }
        }
        // Sent even when `logModel` is null; every outcome is ignored.
        addDisposable(
            RetrofitInstance.logView(
                logModel,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(data: BaseResponse<String>) {
                    }

                    override fun onLoadedFailure(e: CommonException) {
                    }

                    override fun onLoadedNoInfo() {
                    }

                    override fun onLoadedNoNetwork() {
                    }
                })
        )

    }

    /**
     * Unregisters before the base cleanup so the app-wide listener list holds no cleared view
     * model.
     */
    override fun onCleared() {
        App.getInstance().listenerUtils.removeActionVideoListener(this)
        super.onCleared()
    }

    /**
     * Replaces only the displayed list. The split lists and `listAllChapters` are left as they
     * were; null publishes an empty list.
     */
    fun setChapters(chapters: List<ChapterModel>?) {
        displayedChapters.clear()
        if (chapters != null) {
            displayedChapters.addAll(chapters)
        }
        data.value = displayedChapters
    }

    /**
     * Reloads through the base refresh rather than changing lists locally, so the server decides
     * which chapters are now unlocked.
     */
    fun unlockAllChapters() {
        onRefreshData()
    }

    /**
     * On success it moves the returned chapters from locked to unlocked, selects the first one,
     * updates coins and reloads the balance. The listener hears of success only after the lists
     * are published.
     */
    fun unlockChapter(nextChapter: Int, listener: UnlockChapterListener?) {
        addDisposable(
            RetrofitInstance.unlockChapter(
                currentMovie?.filmId, nextChapter, object : CallbackApiListener<UnlockChapterResponse> {
                    override fun onLoading() {
                        listener?.onUnlocking()
                    }

                    override fun onLoadedSuccess(response: UnlockChapterResponse) {
                        val result = response.result
                        // All three conditions must hold; otherwise the server's code and desc go
                        // to the listener as a failure.
                        if (response.isSuccess && result != null && CollectionUtils.isNotEmpty(result.chapters)) {
                            AccountBusiness.getInstance().loadBalance = false
                            val chapters = result.chapters ?: return
                            // Walks backwards so `removeAt` never shifts an index not yet visited.
                            // The inner break stops after the first matching returned chapter.
                            val itemsLockSize = itemsLock.size
                            if (itemsLockSize > 0) {
                                for (i in itemsLockSize - 1 downTo 0) {
                                    for (chapter in chapters) {
                                        if (chapter.videoId == itemsLock[i].videoId) {
                                            try {
                                                itemsLock.removeAt(i)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            break
                                        }
                                    }
                                }
                            }

                            // The first returned chapter becomes current. Together with
                            // `mustSetChapter`, this tells the screen to switch to it.
                            currentChapter = chapters[0]
                            mustSetChapter = true
                            for (chapter in chapters) {
                                TrackingBusiness.getInstance().trackUnlockChapter(currentMovie, chapter)
                                // Skips chapters already in the unlocked list, so a repeat unlock
                                // does not duplicate entries.
                                if (!itemsUnlock.contains(chapter)) {
                                    itemsUnlock.add(chapter)
                                }
                            }

                            // Same display rule as `loadData`: all unlocked chapters plus the
                            // first remaining locked one.
                            displayedChapters.clear()
                            displayedChapters.addAll(itemsUnlock)
                            if (itemsLock.isNotEmpty()) {
                                displayedChapters.add(itemsLock[0])
                            }
                            // Incremented on every successful unlock.
                            offset++
                            data.value = displayedChapters
                            listAllChapters.clear()
                            listAllChapters.addAll(itemsUnlock)
                            listAllChapters.addAll(itemsLock)
                            ThreadUtils.runOnUiThreadDelayed(
                                {
                                    listener?.onUnlockSuccess(chapters)
                                }, 300L
                            )
                            // Update coin unlock chapter
                            AccountBusiness.getInstance().updateCoinAfterUnlock(result.coinRemain)
                            // The answer holds only the total: the paid and bonus split comes
                            // with the balance, reloaded after the unlock.
                            getAccountBalance()
                            // Set after the balance reload has been started.
                            changedTotalCoin = true
                        } else {
                            listener?.onUnlockFailure(response.code, response.desc)
                        }
                    }

                    override fun onLoadedFailure(e: CommonException) {
                        listener?.onUnlockFailure(e.code, e.message)
                    }

                    // No callback reaches the listener when the server returns no info.
                    override fun onLoadedNoInfo() {
                    }

                    override fun onLoadedNoNetwork() {
                        // Code -1 marks the no-network case for the listener.
                        listener?.onUnlockFailure(-1, App.getInstance().getString(R.string.error_internet_disconnect))
                    }
                }, this
            )
        )
    }

    /**
     * Same list handling as `unlockChapter`, but with no coin update or balance reload, and
     * tracking uses the ads variant.
     */
    fun unlockChapterByAds(taskCode: String?, nextChapter: Int, listener: UnlockChapterListener?) {
        addDisposable(
            RetrofitInstance.unlockNextChapterByAds(
                currentMovie?.filmId ?: 0L, nextChapter, taskCode, 2
                , object : CallbackApiListener<UnlockChapterResponse> {
                    override fun onLoading() {
                        listener?.onUnlocking()
                    }

                    override fun onLoadedSuccess(response: UnlockChapterResponse) {
                        val result = response.result
                        if (response.isSuccess && result != null && CollectionUtils.isNotEmpty(result.chapters)) {
                            val chapters = result.chapters ?: return
                            val itemsLockSize = itemsLock.size
                            if (itemsLockSize > 0) {
                                for (i in itemsLockSize - 1 downTo 0) {
                                    for (chapter in chapters) {
                                        if (chapter.videoId == itemsLock[i].videoId) {
                                            try {
                                                itemsLock.removeAt(i)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            break
                                        }
                                    }
                                }
                                // Tracking sits inside the size check, so nothing is tracked when
                                // the locked list was already empty.
                                for (chapter in chapters) {
                                    TrackingBusiness.getInstance().trackUnlockChapterByAds(currentMovie, chapter)
                                }
                            }
                            currentChapter = chapters[0]
                            mustSetChapter = true
                            // Filters against the unlocked list before appending; this is the same
                            // de-duplication as the loop in `unlockChapter`.
                            itemsUnlock.addAll(chapters.filter { !itemsUnlock.contains(it) })
                            displayedChapters.clear()
                            displayedChapters.addAll(itemsUnlock)
                            if (itemsLock.isNotEmpty()) {
                                displayedChapters.add(itemsLock[0])
                            }
                            // Incremented on every successful ad unlock, just as in
                            // `unlockChapter`.
                            offset++
                            data.value = displayedChapters
                            listAllChapters.clear()
                            listAllChapters.addAll(itemsUnlock)
                            listAllChapters.addAll(itemsLock)
                            ThreadUtils.runOnUiThreadDelayed(
                                {
                                    listener?.onUnlockSuccess(chapters)
                                }, 300L
                            )
                        } else {
                            listener?.onUnlockFailure(response.code, response.desc)
                        }
                    }

                    override fun onLoadedFailure(e: CommonException) {
                        listener?.onUnlockFailure(e.code, e.message)
                    }

                    override fun onLoadedNoInfo() {
                    }

                    override fun onLoadedNoNetwork() {
                        listener?.onUnlockFailure(-1, App.getInstance().getString(R.string.error_internet_disconnect))
                    }
                }, this
            )
        )
    }

    /**
     * Updates the film's like count and label before the request is sent. The reply is ignored, so
     * the local count is not rolled back on failure.
     */
    fun userActionLike(isLike: Boolean, labelLike: AppCompatTextView?) {
        val userAction: Constants.UserAction
        if (isLike) {
            userAction = Constants.UserAction.LIKE
            currentMovie?.let {
                it.like()
                labelLike?.text = Utilities.formatTotalViews(it.getTotalLike())
            }
        } else {
            userAction = Constants.UserAction.UNLIKE
            currentMovie?.let {
                it.unlike()
                labelLike?.text = Utilities.formatTotalViews(it.getTotalLike())
            }
        }
        addDisposable(
            RetrofitInstance.userAction(
                userAction,
                currentMovie?.filmId ?: 0L,
                currentChapter?.videoId ?: 0L,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(data: BaseResponse<String>) {
                    }

                    override fun onLoadedFailure(e: CommonException) {
                    }

                    override fun onLoadedNoInfo() {
                    }

                    override fun onLoadedNoNetwork() {
                    }
                })
        )
    }

    /**
     * Returns at once without a movie. The counter and label change on `currentMovie`, while the
     * request uses `movieInfo`'s film id.
     */
    fun userActionSave(
        movieInfo: MovieInfo?,
        chapterInfo: ChapterModel?,
        isSave: Boolean,
        labelSave: AppCompatTextView?
    ) {
        movieInfo ?: return
        val userAction: Constants.UserAction
        if (isSave) {
            userAction = Constants.UserAction.SAVE
            currentMovie?.let {
                it.save()
                labelSave?.text = Utilities.formatTotalViews(it.getTotalSave())
            }
        } else {
            userAction = Constants.UserAction.UNSAVE
            currentMovie?.let {
                it.unsave()
                labelSave?.text = Utilities.formatTotalViews(it.getTotalSave())
            }
        }
        addDisposable(
            RetrofitInstance.userAction(
                userAction, movieInfo.filmId, chapterInfo?.videoId
                    ?: 0L, object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(data: BaseResponse<String>) {
                        // Only a successful reply broadcasts the change. The toast appears only
                        // when a label was passed, so calls without a label stay silent.
                        if (data.isSuccess) {
                            if (isSave) {
                                if (labelSave != null) {
                                    ToastUtils.showShort(R.string.added_to_my_list)
                                }
                                // Tags the broadcast with this activity's class name as the
                                // calling screen.
                                App.getInstance().listenerUtils.notifyAddToMyList(
                                    MyListModel().apply {
                                        this.filmInfo = movieInfo
                                        this.chapterStart = chapterInfo
                                    }, PlayerDetailActivity::class.java.name
                                )
                            } else {
                                App.getInstance().listenerUtils.notifyOnRemoveMyList(
                                    arrayListOf(
                                        MyListModel().apply {
                                            this.filmInfo = movieInfo
                                            this.chapterStart = chapterInfo
                                        }
                                    ), PlayerDetailActivity::class.java.name
                                )
                            }
                        }
                    }

                    override fun onLoadedFailure(e: CommonException) {
                    }

                    override fun onLoadedNoInfo() {
                    }

                    override fun onLoadedNoNetwork() {
                    }
                })
        )
    }

    /**
     * Sends a share action for the current film and chapter with no callback, so the result is
     * never observed.
     */
    fun userActionShare() {
        addDisposable(
            RetrofitInstance.userAction(
                Constants.UserAction.SHARE,
                currentMovie?.filmId ?: 0L,
                currentChapter?.videoId ?: 0L,
                null
            )
        )
    }

}
