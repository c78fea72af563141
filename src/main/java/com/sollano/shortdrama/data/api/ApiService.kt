/*
 * Declares the app's backend HTTP endpoints for Retrofit, which builds an implementation at
 * runtime from these annotations. Nearly every method takes a parameter map and a header map built
 * by the caller. It sends them as form fields (POST) or query parameters (GET) to a path relative
 * to the base URL, and returns an RxJava Observable that emits one parsed response once
 * subscribed. A few differ: uploadLogKQI sends multipart parts plus a file, searchVideoV2 yields
 * the raw HTTP response, deactivateAccount and logout return an unexecuted Call, and loginOpenid
 * is a suspend function for coroutines.
 */
package com.sollano.shortdrama.data.api

import com.sollano.shortdrama.data.api.response.BalanceResponse
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.api.response.ConfigAppResponse
import com.sollano.shortdrama.data.api.response.ConfigTabResponse
import com.sollano.shortdrama.data.api.response.ConsumptionResponse
import com.sollano.shortdrama.data.api.response.GachaHistoryResponse
import com.sollano.shortdrama.data.api.response.GachaInfoResponse
import com.sollano.shortdrama.data.api.response.HomeResponse
import com.sollano.shortdrama.data.api.response.InviteResponse
import com.sollano.shortdrama.data.api.response.ListCategoriesResponse
import com.sollano.shortdrama.data.api.response.ListMoviesByCateResponse
import com.sollano.shortdrama.data.api.response.ListMoviesForYouResponse
import com.sollano.shortdrama.data.api.response.ListMoviesResponse
import com.sollano.shortdrama.data.api.response.ListRelateMoviesResponse
import com.sollano.shortdrama.data.api.response.LoginResponse
import com.sollano.shortdrama.data.api.response.MovieDetailResponse
import com.sollano.shortdrama.data.api.response.MovieInfoResponse
import com.sollano.shortdrama.data.api.response.MyListResponse
import com.sollano.shortdrama.data.api.response.RefreshTokenResponse
import com.sollano.shortdrama.data.api.response.RewardHistoryResponse
import com.sollano.shortdrama.data.api.response.RewardResponse
import com.sollano.shortdrama.data.api.response.SpinGachaResponse
import com.sollano.shortdrama.data.api.response.SuggestionResponse
import com.sollano.shortdrama.data.api.response.TopupResponse
import com.sollano.shortdrama.data.api.response.TransactionHistoryResponse
import com.sollano.shortdrama.data.api.response.TransactionResponse
import com.sollano.shortdrama.data.api.response.UnlockAdsInfoResponse
import com.sollano.shortdrama.data.api.response.UnlockChapterResponse
import com.sollano.shortdrama.data.api.response.UpdateAppInfoResponse
import com.sollano.shortdrama.data.model.LibraryModel
import com.sollano.shortdrama.data.model.MovieInfo

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Each returned Observable is cold: the HTTP request is made on subscribe, and subscribing twice
 * sends it twice. Retrofit rejects a null key or value in any FieldMap, QueryMap or HeaderMap with
 * an IllegalArgumentException when the request is built, so callers must keep nulls out of these
 * maps.
 */
interface ApiService {
    /**
     * GET variant of the home feed: the map goes into the query string, whereas getHome below
     * posts it as form fields to the v3 path; both parse into HomeResponse.
     */
    @GET("shortdrama/video/get-home/v4")
    fun getHomeNew(
        @QueryMap map: HashMap<String, String>,
        @HeaderMap headerMap: HashMap<String, String>
    ): Observable<HomeResponse>

    /**
     * With FormUrlEncoded each map entry is URL-encoded into the request body, e.g. a map of
     * page=1 and size=20 is sent as the body page=1&size=20.
     */
    @FormUrlEncoded
    @POST("shortdrama/video/get-home/v3")
    fun getHome(
        @FieldMap map: HashMap<String, String>,
        @HeaderMap headerMap: HashMap<String, String>
    ): Observable<HomeResponse>

    /**
     * Same path as getMyHistory, but the body is parsed as MyListResponse; which method a caller
     * picks decides the model it gets back.
     */
    @FormUrlEncoded
    @POST("shortdrama/video/get-my-history")
    fun getWatchHistory(
        @FieldMap map: HashMap<String, String>,
        @HeaderMap headerMap: HashMap<String, String>
    ): Observable<MyListResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/get-list-film-landing")
    fun getListFilmLanding(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListMoviesByCateResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/get-category")
    fun getListCategories(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListCategoriesResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/get-film-detail")
    fun getMovieDetail(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<MovieDetailResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/get-my-list")
    fun getMyListNew(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<MyListResponse>

    /**
     * Shares the get-my-history path with getWatchHistory but parses the same reply into
     * ListMoviesResponse.
     */
    @FormUrlEncoded
    @POST("shortdrama/video/get-my-history")
    fun getMyHistory(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListMoviesResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/get-list-film-relate")
    fun getListFilmRelate(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListRelateMoviesResponse>

    /**
     * unlockChapter and unlockNextChapterByAds post to different paths yet share
     * UnlockChapterResponse, so both unlock outcomes are handled by the same parsing code.
     */
    @FormUrlEncoded
    @POST("shortdrama/video/unlock-next")
    fun unlockChapter(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<UnlockChapterResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/unlock-next-by-ads")
    fun unlockNextChapterByAds(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<UnlockChapterResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/get-update-app-info")
    fun getUpdateAppInfo(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<UpdateAppInfoResponse>

    /**
     * BaseResponse<String> is the generic wrapper used by every endpoint here whose payload is a
     * single string.
     */
    @FormUrlEncoded
    @POST("shortdrama/video/reg-device")
    fun regDevice(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("shortdrama/video/search")
    fun searchVideo(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListMoviesByCateResponse>

    /**
     * Unlike the other searches, this targets a separate solr path and returns the raw
     * Response<ResponseBody>, so the caller reads and parses the body itself. With RxJava's
     * Retrofit adapter a non-2xx status arrives as a normal item rather than an error, so the
     * caller must check isSuccessful.
     */
    @GET("solr/videoshort/select")
    fun searchVideoV2(
        @QueryMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<Response<ResponseBody>>

    @FormUrlEncoded
    @POST("shortdrama/video/suggestion-search")
    fun suggestionSearch(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<SuggestionResponse>

    @GET("shortdrama/video/get-list-film-for-you/v1")
    fun getListMoviesForYou(
        @QueryMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListMoviesForYouResponse>

    /**
     * Takes headers as a plain Map rather than HashMap, so a read-only map such as one from mapOf
     * can be passed here.
     */
    @FormUrlEncoded
    @POST("shortdrama/video/continue-watching")
    fun getListContinueWatching(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<ListMoviesForYouResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/user-action")
    fun userAction(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("shortdrama/video/user-action-rmd")
    fun userActionList(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<String>>

    /**
     * Differs from userActionList only in the /v2 path; signature and response type are identical,
     * so switching versions changes only which method is called.
     */
    @FormUrlEncoded
    @POST("shortdrama/video/user-action-rmd/v2")
    fun userActionListV2(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<String>>

    /**
     * This and the next two GET lists share ListMoviesByCateResponse with search and the landing
     * list, so the same parsing applies to all of them.
     */
    @GET("shortdrama/video/get-list-film-by-condition/v1")
    fun getListMoviesByCond(
        @QueryMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListMoviesByCateResponse>

    @GET("shortdrama/video/get-list-film-by-cate/v1")
    fun getListMoviesByCate(
        @QueryMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListMoviesByCateResponse>

    @GET("shortdrama/video/get-list-film-recommend/v1")
    fun getListMoviesRecommend(
        @QueryMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ListMoviesByCateResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/initiate-transaction")
    fun initTransaction(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<TransactionResponse>

    @FormUrlEncoded
    @POST("shortdrama/login/refresh-token")
    fun refreshToken(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<RefreshTokenResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/reward-history")
    fun getRewardHistory(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<RewardHistoryResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/list-task")
    fun getListRewards(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<RewardResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/list-product")
    fun getListProduct(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<TopupResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/payment-history")
    fun getTransactionHistory(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<TransactionHistoryResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/consumption-history")
    fun getConsumptionHistory(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ConsumptionResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/claim-reward")
    fun claimReward(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("shortdrama/payment/invite-info")
    fun getInviteInfo(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<InviteResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/claim-invite")
    fun submitInviteCode(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<String>>

    /**
     * The caller supplies the whole target in url at call time; Retrofit requires the method's own
     * path to be empty when Url is used, hence POST with an empty string. An absolute url replaces
     * the base URL, and a relative one is resolved against it.
     */
    @FormUrlEncoded
    @POST("")
    fun trackingApp(
        @Url url: String,
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<String>>

    /**
     * Returns BalanceResponse, as getAccountBalance does, so a post-purchase verification yields
     * the same shape as a plain balance query.
     */
    @FormUrlEncoded
    @POST("shortdrama/payment/verify-transaction-v2")
    fun verifyTransactionWithBackend(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BalanceResponse>

    /**
     * Same TopupResponse as getListProduct, so both product lists parse identically.
     */
    @FormUrlEncoded
    @POST("shortdrama/payment/list-product-landing")
    fun getListProductLanding(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<TopupResponse>

    @FormUrlEncoded
    @POST("shortdrama/webvideo/get-film-chapter-share")
    fun getFilmDetailFromShare(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<MovieInfoResponse>

    @FormUrlEncoded
    @POST("shortdrama/video/unlock-ads-info/v2")
    fun getUnlockAdsInfo(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<UnlockAdsInfoResponse>

    /**
     * The list payload comes wrapped in the generic BaseResponse; getLibrary below does the same
     * with LibraryModel.
     */
    @GET("shortdrama/video/filter-library/v3")
    fun filterLibrary(
        @QueryMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ):  Observable<BaseResponse<ArrayList<MovieInfo>>>

    @FormUrlEncoded
    @POST("shortdrama/video/get-library")
    fun getLibrary(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<ArrayList<LibraryModel>>>

    @FormUrlEncoded
    @POST("shortdrama/video/logview")
    fun logView(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BaseResponse<String>>


    @GET("shortdrama/video/get-config-tab/v2")
    fun getConfigTab(
        @QueryMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ConfigTabResponse>

    @GET("shortdrama/payment/app-config/v2")
    fun getAppConfig(
        @QueryMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<ConfigAppResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/gacha-info")
    fun getGachaInfo(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<GachaInfoResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/get-balance-v2")
    fun getAccountBalance(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<BalanceResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/spin-gacha")
    fun spinGacha(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<SpinGachaResponse>

    @FormUrlEncoded
    @POST("shortdrama/payment/gacha-history")
    fun getGachaHistory(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Observable<GachaHistoryResponse>

    /**
     * JvmSuppressWildcards stops Kotlin from compiling the map value type as a wildcard (? extends
     * RequestBody), which Retrofit refuses as a parameter type. The file travels as its own part
     * alongside the PartMap entries.
     */
    @Multipart
    @POST("shortdrama/video/upload-kqi")
    fun uploadLogKQI(
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>,
        @HeaderMap headers: Map<String, String>,
        @Part file: MultipartBody.Part
    ): Observable<BaseResponse<String>>

    /**
     * Returns a plain Call instead of an Observable: nothing is sent until the caller runs
     * execute() or enqueue(), and a Call runs only once (clone() for a retry). The body stays an
     * unparsed ResponseBody, which the caller must close.
     */
    @FormUrlEncoded
    @POST("shortdrama/login/delete-account")
    fun deactivateAccount(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Call<ResponseBody>

    /**
     * Same Call pattern as deactivateAccount: not sent until executed, with an unparsed body to
     * close.
     */
    @FormUrlEncoded
    @POST("shortdrama/login/logout")
    fun logout(
        @FieldMap field: HashMap<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ): Call<ResponseBody>

    /**
     * As a suspend function this must be called from a coroutine. Wrapping the result in Response
     * means a non-2xx status returns normally with isSuccessful false, while network failures
     * throw. The field map here is a read-only Map, unlike the other form endpoints.
     */
    @FormUrlEncoded
    @POST("shortdrama/login/loginOpenid")
    suspend fun loginOpenid(
        @FieldMap field: Map<String, String>,
        @HeaderMap headers: HashMap<String, String>
    ) : Response<LoginResponse>
}
