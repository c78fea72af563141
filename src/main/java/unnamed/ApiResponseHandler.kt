/*
 * Turns one decoded API response into a callback on a CallbackApiListener and a timing log entry.
 * The caller builds an ApiResponseHandler with a start time, an optional listener, an api name and
 * a kind code, then invokes it once with the response as a Function1. invoke casts the response to
 * the type that the kind selects and routes it to one private handler. Each handler measures the
 * elapsed milliseconds first. It then calls onLoadedSuccess or onLoadedNoInfo, and finally writes
 * the elapsed time through LogKQIHelper. The home, popular, detail and movie-info handlers also
 * copy a positive server timestamp into the shared App.instance.timestamp before the listener
 * hears anything.
 */
package unnamed

import com.sollano.shortdrama.App
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.api.response.HomeResponse
import com.sollano.shortdrama.data.api.response.ListMoviesByCateResponse
import com.sollano.shortdrama.data.api.response.ListMoviesForYouResponse
import com.sollano.shortdrama.data.api.response.ListMoviesResponse
import com.sollano.shortdrama.data.api.response.ListRelateMoviesResponse
import com.sollano.shortdrama.data.api.response.MovieDetailResponse
import com.sollano.shortdrama.data.api.response.MovieInfoResponse
import com.sollano.shortdrama.data.api.response.MyListResponse
import com.sollano.shortdrama.data.api.response.RefreshTokenResponse
import com.sollano.shortdrama.data.api.response.SuggestionResponse
import com.sollano.shortdrama.data.api.response.UnlockAdsInfoResponse
import com.sollano.shortdrama.data.api.response.UnlockChapterResponse
import com.sollano.shortdrama.helper.LogKQIHelper
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener

/**
 * startTime must come from System.currentTimeMillis, because every handler subtracts it from that
 * clock. The listener may be null, so every callback goes through a safe call, and a null listener
 * still produces the log entry.
 */
class ApiResponseHandler(
    private val startTime: Long,
    listener: CallbackApiListener<*>?,
    private val apiName: String,
    private val kind: Int
) : Function1<Any?, Unit> {
    // The kind decides the result type the listener is given.
    @Suppress("UNCHECKED_CAST")
    private val listener = listener as CallbackApiListener<Any>?

    override fun invoke(resp: Any?) {
        // Each kind number expects one response class. A mismatched object, or a null resp, makes
        // the cast throw before any handler runs, so no callback and no log happen. Any kind
        // outside 0 to 18, negatives included, falls to the unlock-ads-info branch.
        when (kind) {
            // Kinds 0 and 3 both take a HomeResponse and behave the same. They differ only in the
            // log tag: "get-home-v4" for 0 and "get-home" for 3.
            0 -> handleHomePage(resp as HomeResponse)
            1 -> handleListByCate(resp as ListMoviesByCateResponse)
            2 -> handleDetail(resp as MovieDetailResponse)
            3 -> handlePopularForHome(resp as HomeResponse)
            4 -> handleRefreshToken(resp as RefreshTokenResponse)
            5 -> handleUnlockChapterByAds(resp as UnlockChapterResponse)
            6 -> handleUnlockChapter(resp as UnlockChapterResponse)
            7 -> handleForYou(resp as ListMoviesForYouResponse)
            8 -> handleMyList(resp as MyListResponse)
            9 -> handleRegDevice(resp as BaseResponse<*>)
            // Kinds 1, 10, 14 and 15 all take a ListMoviesByCateResponse and differ only in their
            // log tag.
            10 -> handleSearch(resp as ListMoviesByCateResponse)
            11 -> handleMyListPagination(resp as MyListResponse)
            12 -> handleSuggestionSearch(resp as SuggestionResponse)
            13 -> handleRelateMovie(resp as ListRelateMoviesResponse)
            14 -> handleListByCateNew(resp as ListMoviesByCateResponse)
            15 -> handleListRecommend(resp as ListMoviesByCateResponse)
            // Kinds 9 and 16 hand the listener the whole response rather than its result, so the
            // listener must read the code itself.
            16 -> handleBase(resp as BaseResponse<*>)
            17 -> handleHistoryPagination(resp as ListMoviesResponse)
            18 -> handleMovieInfo(resp as MovieInfoResponse)
            else -> handleUnlockAdsInfo(resp as UnlockAdsInfoResponse)
        }
    }

    private fun handleUnlockAdsInfo(resp: UnlockAdsInfoResponse) {
        // Elapsed time is taken before the listener runs, so the listener's own work is not
        // counted. For example, a startTime of 1000 and a current time of 1350 log 350.
        val knowConfigDetailInfo = System.currentTimeMillis() - startTime
        val allAdsInfoResultResponse = resp.result
        // A null list and an empty list both count as no info. The listener is told onLoadedNoInfo
        // in either case.
        if (allAdsInfoResultResponse.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(allAdsInfoResultResponse)
        }
        // The log call comes after the listener call. If a listener callback throws, this entry is
        // not written.
        LogKQIHelper.instance.saveLogKQI("unlock-ads-info", apiName, resp.code, knowConfigDetailInfo)
    }

    private fun handleMovieInfo(resp: MovieInfoResponse) {
        val knowMovieInfo = System.currentTimeMillis() - startTime
        // The app timestamp is overwritten only by a positive value. A null or 0 from the server
        // leaves the previous value in place.
        if (resp.timestamp != null && resp.timestamp!! > 0L) {
            App.instance.timestamp = resp.timestamp!!
        }
        val resultMovieInfo = resp.result
        // Only null is checked here, since the result is a single object rather than a list.
        if (resultMovieInfo == null) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(resultMovieInfo)
        }
        LogKQIHelper.instance.saveLogKQI("get-film-detail", apiName, resp.code, knowMovieInfo)
    }

    private fun handleHistoryPagination(resp: ListMoviesResponse) {
        val knowHomePage = System.currentTimeMillis() - startTime
        val listMovies = resp.result
        if (listMovies.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(listMovies)
        }
        // This handler uses the same "get-my-history" tag as kind 11, so only apiName tells these
        // entries apart in the log.
        LogKQIHelper.instance.saveLogKQI("get-my-history", apiName, resp.code, knowHomePage)
    }

    private fun handleBase(resp: BaseResponse<*>) {
        val knowBase = System.currentTimeMillis() - startTime
        // Success is reported whatever resp.code or the payload holds.
        listener?.onLoadedSuccess(resp)
        LogKQIHelper.instance.saveLogKQI("user-action", apiName, resp.code, knowBase)
    }

    private fun handleListRecommend(resp: ListMoviesByCateResponse) {
        val knowRecommend = System.currentTimeMillis() - startTime
        val listRecommend = resp.result
        if (listRecommend.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(listRecommend)
        }
        LogKQIHelper.instance.saveLogKQI("get-list-film-recommend", apiName, resp.code, knowRecommend)
    }

    private fun handleListByCateNew(resp: ListMoviesByCateResponse) {
        val knowHomePage = System.currentTimeMillis() - startTime
        val listByCate = resp.result
        if (listByCate.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(listByCate)
        }
        LogKQIHelper.instance.saveLogKQI("get-list-film-by-condition", apiName, resp.code, knowHomePage)
    }

    private fun handleRelateMovie(resp: ListRelateMoviesResponse) {
        val knowUnlockNext = System.currentTimeMillis() - startTime
        val relateMovies = resp.result
        if (relateMovies.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(relateMovies)
        }
        LogKQIHelper.instance.saveLogKQI("get-list-film-relate", apiName, resp.code, knowUnlockNext)
    }

    private fun handleSuggestionSearch(resp: SuggestionResponse) {
        val knowUnlockNext = System.currentTimeMillis() - startTime
        val suggestion = resp.result
        // A suggestion succeeds when at least one of its two lists is non-empty. For example, an
        // empty trendingNow with three explore items still passes, and the listener gets the whole
        // object, including the empty list.
        if (
            suggestion != null &&
            (!suggestion.trendingNow.isNullOrEmpty() || !suggestion.explore.isNullOrEmpty())
        ) {
            listener?.onLoadedSuccess(suggestion)
        } else {
            listener?.onLoadedNoInfo()
        }
        LogKQIHelper.instance.saveLogKQI("suggestion-search", apiName, resp.code, knowUnlockNext)
    }

    private fun handleMyListPagination(resp: MyListResponse) {
        val knowMyListPagination = System.currentTimeMillis() - startTime
        val myListPagination = resp.result
        if (myListPagination.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(myListPagination)
        }
        // This tag is the same "get-my-history" as in handleHistoryPagination.
        LogKQIHelper.instance.saveLogKQI("get-my-history", apiName, resp.code, knowMyListPagination)
    }

    private fun handleSearch(resp: ListMoviesByCateResponse) {
        val knowForYou = System.currentTimeMillis() - startTime
        val forYou = resp.result
        if (forYou.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(forYou)
        }
        LogKQIHelper.instance.saveLogKQI("search", apiName, resp.code, knowForYou)
    }

    private fun handleRegDevice(resp: BaseResponse<*>) {
        val knowRefreshToken = System.currentTimeMillis() - startTime
        // The result is never inspected, so a failed device registration still reaches
        // onLoadedSuccess with its code.
        listener?.onLoadedSuccess(resp)
        LogKQIHelper.instance.saveLogKQI("reg-device", apiName, resp.code, knowRefreshToken)
    }

    private fun handleMyList(resp: MyListResponse) {
        val knowRefreshToken = System.currentTimeMillis() - startTime
        val myList = resp.result
        if (myList.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(myList)
        }
        LogKQIHelper.instance.saveLogKQI("get-my-list", apiName, resp.code, knowRefreshToken)
    }

    private fun handleForYou(resp: ListMoviesForYouResponse) {
        val knowRefreshToken = System.currentTimeMillis() - startTime
        // The list here comes from ListMoviesForYouResponse, unlike search, which uses the
        // by-category list type.
        val forYou = resp.result
        if (forYou.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(forYou)
        }
        LogKQIHelper.instance.saveLogKQI("get-list-film-for-you", apiName, resp.code, knowRefreshToken)
    }

    private fun handleUnlockChapter(resp: UnlockChapterResponse) {
        val knowUnlockChapterByAds = System.currentTimeMillis() - startTime
        // The listener gets the full UnlockChapterResponse without any check. It must read the
        // code to learn whether the unlock worked.
        listener?.onLoadedSuccess(resp)
        LogKQIHelper.instance.saveLogKQI("unlock-next", apiName, resp.code, knowUnlockChapterByAds)
    }

    private fun handleUnlockChapterByAds(resp: UnlockChapterResponse) {
        val knowRefreshToken = System.currentTimeMillis() - startTime
        // This is the same pass-through as handleUnlockChapter, under the "unlock-next-by-ads"
        // tag.
        listener?.onLoadedSuccess(resp)
        LogKQIHelper.instance.saveLogKQI("unlock-next-by-ads", apiName, resp.code, knowRefreshToken)
    }

    private fun handleRefreshToken(resp: RefreshTokenResponse) {
        val knowRefreshToken = System.currentTimeMillis() - startTime
        val newUser = resp.result
        // A missing result means no refreshed user is delivered. Only a non-null result reaches
        // onLoadedSuccess.
        if (newUser == null) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(newUser)
        }
        LogKQIHelper.instance.saveLogKQI("refresh-token", apiName, resp.code, knowRefreshToken)
    }

    private fun handlePopularForHome(resp: HomeResponse) {
        val knowHomePage = System.currentTimeMillis() - startTime
        // The same positive-only timestamp update as the other home handlers runs before the
        // listener is notified. The listener therefore already sees the new
        // App.instance.timestamp.
        if (resp.timestamp != null && resp.timestamp!! > 0L) {
            App.instance.timestamp = resp.timestamp!!
        }
        val popularForHome = resp.result
        if (popularForHome.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(popularForHome)
        }
        LogKQIHelper.instance.saveLogKQI("get-home", apiName, resp.code, knowHomePage)
    }

    private fun handleDetail(resp: MovieDetailResponse) {
        val knowConfigDetailInfo = System.currentTimeMillis() - startTime
        // The detail handler shares the "get-film-detail" tag with handleMovieInfo. It also
        // updates the timestamp under the same rule.
        if (resp.timestamp != null && resp.timestamp!! > 0L) {
            App.instance.timestamp = resp.timestamp!!
        }
        val detail = resp.result
        if (detail == null) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(detail)
        }
        LogKQIHelper.instance.saveLogKQI("get-film-detail", apiName, resp.code, knowConfigDetailInfo)
    }

    private fun handleListByCate(resp: ListMoviesByCateResponse) {
        val knowUnlockChapterByAds = System.currentTimeMillis() - startTime
        // The by-category list goes to the listener only when it holds at least one item.
        val listByCate = resp.result
        if (listByCate.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(listByCate)
        }
        LogKQIHelper.instance.saveLogKQI("get-list-film-by-cate", apiName, resp.code, knowUnlockChapterByAds)
    }

    private fun handleHomePage(resp: HomeResponse) {
        val knowHomePage = System.currentTimeMillis() - startTime
        // The timestamp is updated first here too, so any code reacting to the callback reads the
        // fresh value.
        if (resp.timestamp != null && resp.timestamp!! > 0L) {
            App.instance.timestamp = resp.timestamp!!
        }
        val popularForHome = resp.result
        if (popularForHome.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
        } else {
            listener?.onLoadedSuccess(popularForHome)
        }
        LogKQIHelper.instance.saveLogKQI("get-home-v4", apiName, resp.code, knowHomePage)// ktlint-disable max-line-length
    }
}
