/*
 * Builds signed requests to the video, payment and account backends whose base URLs come from
 * ConfigBusiness, sends them through Retrofit with RxJava 2, and reports progress and results to a
 * CallbackApiListener. Most methods follow the same path. They check connectivity, call onLoading
 * and fill a BaseRequest with plain parameters. They then join the client key, a user or account
 * id, the platform, BuildConfig.REVISION, the language, some request fields, the client IP and the
 * secret key with '|' and pass that string to TripleDESHelper.encrypt3DES. The result is wrapped
 * with the IP and the timestamp into a second '|' string that becomes the sign. getApiService
 * creates a fresh service and OkHttpClient on each call, with certificate pins read from
 * ConfigBusiness at that moment. Network work runs on the IO scheduler, callbacks come back on the
 * Android main thread, and the returned Disposable lets the caller cancel a request in flight.
 */
package com.sollano.shortdrama.data.api

import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sollano.shortdrama.App
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.request.BaseRequest
import com.sollano.shortdrama.data.api.response.BalanceResponse
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.api.response.SpinGachaResponse
import com.sollano.shortdrama.data.api.response.SuggestionContent
import com.sollano.shortdrama.data.api.response.UnlockChapterResponse
import com.sollano.shortdrama.data.model.BalanceModel
import com.sollano.shortdrama.data.model.CategoryModel
import com.sollano.shortdrama.data.model.ConfigAppModel
import com.sollano.shortdrama.data.model.ConfigTabModel
import com.sollano.shortdrama.data.model.ConsumptionModel
import com.sollano.shortdrama.data.model.GachaHistoryModel
import com.sollano.shortdrama.data.model.GachaInfoModel
import com.sollano.shortdrama.data.model.InviteModel
import com.sollano.shortdrama.data.model.LibraryModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.data.model.RewardHistoryModel
import com.sollano.shortdrama.data.model.RewardModel
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.data.model.TransactionModel
import com.sollano.shortdrama.data.model.UpdateAppModel
import com.sollano.shortdrama.data.model.User
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.HttpResponseApiListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.TripleDESHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import unnamed.ApiResponseHandler
import unnamed.ApiResponseHandler2
import unnamed.HeaderInterceptor
import xyz.doikki.videoplayer.model.LogModel

/**
 * This singleton holds no fields. Each method reads keys, the IP, the user and the language afresh
 * from ConfigBusiness, App and AccountBusiness at call time, so a change to any of them applies to
 * the next request without rebuilding anything here.
 */
object RetrofitInstance {

    /**
     * Creates a new Retrofit instance and ApiService on each call instead of caching one, so each
     * request gets its own OkHttpClient from createOkHttpClient with no extra request interceptor.
     * A null or zero-length baseUrl (per StringUtils.isEmpty) falls back to the built-in default
     * base URL; a string of spaces is not empty and is used as given. timeOut is in seconds,
     * converterFactory defaults to Gson, and listener is handed to the last interceptor of the
     * client.
     */
    @JvmStatic
    fun getApiService(baseUrl: String? = null, listener: HttpResponseApiListener? = null, timeOut: Long = 30L, converterFactory: Converter.Factory = GsonConverterFactory.create()): ApiService {

        // Retrofit needs a base URL before build and rejects one it cannot parse or whose path
        // does not end in '/', so a base URL from config must end with a slash. The RxJava 2
        // adapter lets ApiService methods return reactive types instead of Call.
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(if (!StringUtils.isEmpty(baseUrl)) {baseUrl!!} else {"https://backend.example/"})
            .client(createOkHttpClient(null, timeOut, listener))
            .build()

        // create returns a proxy for the ApiService interface. The Rx streams it hands out do no
        // network work until they are subscribed, which each request method does at the end of its
        // chain.
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Builds the client used by getApiService. It sets certificate pins from
     * ConfigBusiness.configPinning, a disk cache in the app cache directory, one timeout applied
     * to connect, read and write separately, and a fixed order of application interceptors.
     * requestInterceptor is optional; getApiService always passes null for it.
     */
    @SuppressLint("TrustAllX509TrustManager")
    internal fun createOkHttpClient(requestInterceptor: Interceptor?, timeOut: Long = 30L, listener: HttpResponseApiListener? = null): OkHttpClient {

        // The pin builder is created outside the try block, so the client below still gets
        // whatever pins were added before any exception.
        val certificatePinnerBuilder = CertificatePinner.Builder()
        try {
            // The pin list is read at client-creation time. Because getApiService builds a new
            // client for every request, a pin list changed in ConfigBusiness applies to the next
            // request.
            val urlPinDtoList = ConfigBusiness.getInstance().configPinning
            for (pinDto in urlPinDtoList) {
                // Entries whose hostname or pin is null or empty are skipped one by one instead of
                // aborting the loop, so one bad row does not stop the other rows from being added.
                if (!TextUtils.isEmpty(pinDto.hostname) && !TextUtils.isEmpty(pinDto.pin)) {
                    // The !! operators are backed by the TextUtils.isEmpty checks above, which
                    // return true for null. OkHttp's add throws IllegalArgumentException for a pin
                    // that does not start with sha256/ or sha1/, and that exception lands in the
                    // catch below.
                    certificatePinnerBuilder.add(pinDto.hostname!!, pinDto.pin!!)
                }
            }

        } catch (e: java.lang.Exception) {
            // Any exception from reading the config or adding a pin is only printed. The client is
            // still built with the pins gathered so far, which may be none.
            e.printStackTrace()
        }

        // 50 * 1024 * 1024L is 52,428,800 bytes of HTTP cache under App's cacheDir. A timeOut of
        // 30 gives 30 seconds to each of connect, read and write, not 30 seconds in total.
        // Application interceptors run in the order they are added below.
        val builder = OkHttpClient.Builder()
            .cache(Cache(App.getInstance().cacheDir, 50 * 1024 * 1024L))
            .connectTimeout(timeOut, TimeUnit.SECONDS)
            .readTimeout(timeOut, TimeUnit.SECONDS)
            .writeTimeout(timeOut, TimeUnit.SECONDS)
            .certificatePinner(certificatePinnerBuilder.build())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(HttpLoggingInterceptor { message ->
                Log.d(message)
            }.apply {
                // At level NONE the logging interceptor passes requests through without calling
                // Log.d. Raising the level would route request and response lines through the
                // app's Log wrapper.
                level = HttpLoggingInterceptor.Level.NONE
            })
            .followRedirects(true)

        // apply runs only when requestInterceptor is non-null. It is added after the header and
        // logging interceptors, so it sees requests after HeaderInterceptor has run.
        requestInterceptor?.apply { builder.addInterceptor(this) }

        // Added last, this interceptor is nearest the network. It sees the outgoing request after
        // all earlier interceptors and gets the response before they do. listener may be null,
        // which is what getApiService passes when a caller omits it.
        builder.addInterceptor(RetrofitInstanceCreateOkHttpClientInvoke1(listener))

        // Each call returns a separate OkHttpClient built from a fresh Builder, so clients created
        // for different requests do not share a connection pool or dispatcher.
        return builder.build()
    }


    /**
     * @desc: get Suggestion data when staring search view
     */
    @JvmStatic
    fun getContentPageSearch(offset: Int, limit: Int, listener: CallbackApiListener<SuggestionContent>? = null): Disposable? {
        // Fetches search suggestions page by page from the video backend. When offline it calls
        // onLoadedNoNetwork and returns null without ever calling onLoading, so callers must
        // accept a null Disposable and must not wait for a loading state in that case.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        // onLoading fires on the calling thread before the request is built; every later callback
        // is delivered on the main thread by observeOn below.
        listener?.onLoading()

        // The millisecond timestamp is read once and reused for the timestamp parameter and the
        // sign string, so the two always carry the same value within one request.
        val timesTamp = System.currentTimeMillis()
        // The video client key and secret key. The secret is both the encryption key passed to
        // encrypt3DES and the last field of both joined strings.
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        // The client IP as App currently holds it. It goes into both joined strings, so if it
        // changes between two calls, both the data and the sign change.
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        // BaseRequest.initDefault starts the request that collects parameters, headers, data and
        // sign. toMap and toHeaders at the end read everything added to it.
        val suggestionRequest = BaseRequest.initDefault()
        suggestionRequest.addParam("timestamp", timesTamp)
        suggestionRequest.addParam("language", language)
        suggestionRequest.addParam("offset", offset)
        suggestionRequest.addParam("limit", limit)
        // is_check_v is 1 when NetworkUtils.isUsingVPN reports an active VPN and 0 otherwise, sent
        // as a Long.
        suggestionRequest.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Inner string fields in fixed order: client key, user id, the literal Android,
        // BuildConfig.REVISION, language, offset, limit, IP, secret key. With offset 20 and limit
        // 10, the middle reads ...|language|20|10|IP|... Changing the order or the set of fields
        // changes the encrypted data sent to the server.
        val signBuilder = StringBuilder()
        signBuilder.append(keySignVideo).append('|')
        signBuilder.append(userId).append('|')
        signBuilder.append("Android").append('|')
        signBuilder.append(BuildConfig.REVISION).append('|')
        signBuilder.append(language).append('|')
        signBuilder.append(offset).append('|')
        signBuilder.append(limit).append('|')
        signBuilder.append(iP).append('|')
        signBuilder.append(keySecretVideo)

        // The joined string and the video secret key go to TripleDESHelper.encrypt3DES. The result
        // is sent as the data field and is also embedded as the second field of the sign.
        val dataSecretSuggestion = TripleDESHelper.encrypt3DES(keySecretVideo, signBuilder.toString())

        // Signature: client key | encrypted data | client IP | timestamp | secret key
        val signFullBuilder = StringBuilder()
        signFullBuilder.append(keySignVideo).append('|')
        signFullBuilder.append(dataSecretSuggestion).append('|')
        signFullBuilder.append(iP).append('|')
        // This is the raw millisecond timestamp, the same value placed in the timestamp parameter
        // above.
        signFullBuilder.append(timesTamp).append('|')
        signFullBuilder.append(keySecretVideo)

        // Data and sign are added after the parameters. offset and limit reach the sign only
        // indirectly, through the encrypted data it embeds.
        suggestionRequest.addData(dataSecretSuggestion)
        suggestionRequest.addSign(signFullBuilder.toString())

        // Sent to ConfigBusiness.baseUrlVideo with no HTTP listener, so the client's last
        // interceptor gets null. subscribeOn(io) runs the call on an IO thread wherever it sits in
        // the chain, and observeOn(mainThread) delivers both handlers on the main thread.
        // ApiResponseHandler receives the timestamp, the listener, the user id and an int
        // argument. The error lambda forwards transport or parsing failures to onLoadedFailed
        // unchanged.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo)
            .suggestionSearch(suggestionRequest.toMap(), suggestionRequest.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 12),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get Home data
     */
    fun getHome(listener: CallbackApiListener<ArrayList<TabHomeModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Loads home-screen data from the video backend. It follows the same signing steps as the
        // search suggestions, without paging fields. It also takes an HttpResponseApiListener that
        // is handed through getApiService to the client's last interceptor, separate from
        // listener, which receives parsed results.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val apiRequest = BaseRequest.initDefault()
        apiRequest.addParam("timestamp", timesTamp)
        apiRequest.addParam("language", language)
        // Language is sent twice, as a parameter and as a header; toHeaders below picks up the
        // header.
        apiRequest.addHeader("language", language)
        apiRequest.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // This inner string has no request-specific fields: client key|user
        // id|Android|REVISION|language|IP|secret key. That is seven fields and six separators.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        // Encrypted with the video secret key; the output becomes both the data field and the
        // middle of the sign below.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val signFullBuilder = StringBuilder()
        signFullBuilder.append(keySignVideo).append('|')
        signFullBuilder.append(dataSecret).append('|')
        signFullBuilder.append(iP).append('|')
        signFullBuilder.append(timesTamp).append('|')
        signFullBuilder.append(keySecretVideo)

        apiRequest.addData(dataSecret)
        apiRequest.addSign(signFullBuilder.toString())

        // The httpResponseListener goes only into the OkHttp client; parsed results still reach
        // listener through ApiResponseHandler.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getHome(apiRequest.toMap(), apiRequest.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 3),
                {
                        // Network or conversion errors skip ApiResponseHandler and reach listener
                        // as the raw Throwable.
                        throwable ->
                        listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get Home data of a tab
     */
    fun getHomeNew(tabId: Int, listener: CallbackApiListener<ArrayList<TabHomeModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Loads home data for one tab. The flow is the same as getHome, with tab_id added as a
        // plain parameter.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val apiRequest = BaseRequest.initDefault()
        apiRequest.addParam("timestamp", timesTamp)
        apiRequest.addParam("language", language)
        apiRequest.addHeader("language", language)
        apiRequest.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)
        // tab_id is sent only as a parameter. It is not in the inner string below, so for the same
        // user, language and IP the encrypted data is the same for every tab.
        apiRequest.addParam("tab_id", tabId)

        // Seven fields, as in getHome; the tab is not among them.
        val signBuilder = StringBuilder()
        signBuilder.append(keySignVideo).append('|')
        signBuilder.append(userId).append('|')
        signBuilder.append("Android").append('|')
        signBuilder.append(BuildConfig.REVISION).append('|')
        signBuilder.append(language).append('|')
        signBuilder.append(iP).append('|')
        signBuilder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, signBuilder.toString())

        val signFullBuilder = StringBuilder()
        signFullBuilder.append(keySignVideo).append('|')
        signFullBuilder.append(dataSecret).append('|')
        signFullBuilder.append(iP).append('|')
        signFullBuilder.append(timesTamp).append('|')
        signFullBuilder.append(keySecretVideo)

        apiRequest.addData(dataSecret)
        apiRequest.addSign(signFullBuilder.toString())

        // Uses the video base URL and the caller's HTTP listener, like getHome; the result goes
        // through ApiResponseHandler with the timestamp and user id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getHomeNew(apiRequest.toMap(), apiRequest.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 0),
                {
                    // Failures before a parsed response arrive here and are passed on unchanged.
                    throwable ->
                        listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get config of the tabs
     */
    @JvmStatic
    fun getConfigTab(listener: CallbackApiListener<ArrayList<ConfigTabModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Fetches the tab configuration. The inner string uses account.id where most video calls
        // use userId. The timestamp and language parameters are added after signing. That order is
        // harmless, because neither joined string reads from the request object.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        // The AccountBusiness instance is held once and supplies both the id and the language used
        // below.
        val account = AccountBusiness.getInstance()
        val language = account.getLanguage(true)
        val apiRequest = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp

        // Same seven-field layout as the home calls, with account.id as the second field.
        val signBuilder = StringBuilder()
        signBuilder.append(keySignVideo).append('|')
        signBuilder.append(account.id).append('|')
        signBuilder.append("Android").append('|')
        signBuilder.append(BuildConfig.REVISION).append('|')
        signBuilder.append(language).append('|')
        signBuilder.append(iP).append('|')
        signBuilder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, signBuilder.toString())

        val signFullBuilder = StringBuilder()
        signFullBuilder.append(keySignVideo).append('|')
        signFullBuilder.append(dataSecret).append('|')
        signFullBuilder.append(iP).append('|')
        signFullBuilder.append(timesTamp).append('|')
        signFullBuilder.append(keySecretVideo)

        // Parameters are added only now, after both strings are built; addParam order has no
        // effect on data or sign.
        apiRequest.addParam("timestamp", timesTamp)
        apiRequest.addParam("language", language)
        apiRequest.addData(dataSecret)
        apiRequest.addSign(signFullBuilder.toString())

        // The response goes to ApiResponseHandler2, which gets only the listener and an int
        // argument, with no timestamp or user id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getConfigTab(apiRequest.toMap(), apiRequest.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 10),
                {
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list All categories
     */
    @JvmStatic
    fun getListCategories(listener: CallbackApiListener<ArrayList<CategoryModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Loads every category from the video backend. Unlike most list calls here, it sends no
        // is_check_v parameter.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)

        // Seven-field inner string with no category or paging fields.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        // The sign is built as one chained expression with the same five-field layout: client key,
        // data, IP, timestamp, secret key.
        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // The result is handled by ApiResponseHandler2, with the HTTP listener passed to the
        // client.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getListCategories(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 15),
                {
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list all movie by categories
     * @param: cateId: categories id
     * @param: offset: list index
     * @param: limit: a total of item
     * @param: listener: callback to handle response
     */
    @JvmStatic
    fun getListMoviesByCate(cateId: Long, offset: Int, limit: Int, listener: CallbackApiListener<ArrayList<MovieInfo>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Pages through the movies of one category. cate_id, offset and limit are sent as
        // parameters and are also part of the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        // cateId is a Long here; in filterLibrary the cate_id parameter is a nullable String.
        requestApi.addParam("cate_id", cateId)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Inner string: client key|user id|Android|REVISION|language|cateId|offset|limit|IP|secret
        // key. For category 7, offset 0 and limit 20, the middle reads ...|language|7|0|20|IP|...
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(cateId).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        // Encrypted with the video secret key, so the category and paging values are inside the
        // data field as well as in the plain parameters.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Handled by ApiResponseHandler with this request's timestamp and user id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getListMoviesByCate(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 1),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list all movie by condition
     * @param: condId: condition id
     * @param: offset: list index
     * @param: limit: a total of item
     * @param: listener: callback to handle response
     */
    @JvmStatic
    fun getListMoviesByCond(condId: Long, offset: Int, limit: Int, listener: CallbackApiListener<ArrayList<MovieInfo>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Pages through movies matching one condition id. It mirrors getListMoviesByCate with
        // cond_id in place of cate_id.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        // cond_id is sent as a plain parameter and also joined into the inner string below.
        requestApi.addParam("cond_id", condId)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Field order: client key, user id, Android, REVISION, language, condId, offset, limit,
        // IP, secret key.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(condId).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        // The encrypted output is the data field and the second field of the sign.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Uses the video base URL and ApiResponseHandler, like the category listing.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getListMoviesByCond(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 14),
                {
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list of movies for you
     * @param: offset: list index
     * @param: limit: a total of item
     * @param: listener: callback to handle response
     */
    @JvmStatic
    fun getListMoviesForYou(offset: Int, limit: Int, listener: CallbackApiListener<ArrayList<MovieDetailModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Pages through movies recommended for the current user. offset and limit appear both as
        // parameters and inside the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)


        // Inner string: client key|user id|Android|REVISION|language|offset|limit|IP|secret key,
        // nine fields.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        // Encrypted with the video secret key, as in the other video calls.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // The result type is a list of MovieDetailModel rather than MovieInfo, handled by
        // ApiResponseHandler.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getListMoviesForYou(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 7),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list of landing movies
     */
    @JvmStatic
    fun getListMoviesLanding(listener: CallbackApiListener<ArrayList<MovieInfo>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Loads the landing-screen movie list. There are no paging parameters and only the
        // seven-field inner string.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Client key, user id, Android, REVISION, language, IP, secret key.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Calls getListFilmLanding on the video base URL; the result is handled by
        // ApiResponseHandler2.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getListFilmLanding(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 10),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list of recommended movies
     * @param: offset: list index
     * @param: limit: a total of item
     */
    @JvmStatic
    fun getListMoviesRecommend(offset: Int, limit: Int, listener: CallbackApiListener<ArrayList<MovieInfo>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Pages through recommended movies. offset and limit are both sent and signed.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Nine-field inner string with offset then limit between the language and the IP.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Handled by ApiResponseHandler with this request's timestamp and user id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getListMoviesRecommend(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 15),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list of films related to a film
     */
    fun getListFilmRelate(filmId: Long?, listener: CallbackApiListener<ArrayList<MovieDetailModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Fetches films related to filmId. filmId is nullable and is neither checked nor defaulted
        // before use.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        // film_id carries the nullable id as given.
        requestApi.addParam("film_id", filmId)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // filmId is joined between the language and the IP. A null id is appended by StringBuilder
        // as the four characters null, so the encrypted data still has its usual eight fields.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(filmId).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // The HTTP listener goes to the client, and the list result goes through
        // ApiResponseHandler.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getListFilmRelate(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 13),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    @JvmStatic
    fun getMovieDetail(movieId: Long, listener: CallbackApiListener<MovieDetailModel>? = null,
                       httpResponseListener: HttpResponseApiListener? = null, isOpenFromOtherApp:Boolean = false) : Disposable? {
        // Fetches the detail of one movie. isOpenFromOtherApp only selects which getLanguage
        // overload supplies the language; the chosen value is then used for both the parameter and
        // the inner string.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        // getLanguage() with no argument when opened from another app, and getLanguage(true)
        // otherwise.
        val language = if (isOpenFromOtherApp) AccountBusiness.getInstance().getLanguage() else AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("film_id", movieId)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Inner string: client key|user id|Android|REVISION|language|movieId|IP|secret key.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(movieId).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Uses the video base URL and ApiResponseHandler with this request's timestamp and user
        // id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getMovieDetail(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 2),
                {
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get movie detail from a shared book id
     */
    @JvmStatic
    fun getMovieDetailFromShare(bookId: String?, listener: CallbackApiListener<MovieInfo>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Resolves a shared book id to a movie. A null or empty bookId calls onLoadedNoInfo and
        // returns null before the network check, so an offline device with no id reports no info,
        // not no network.
        if (bookId.isNullOrEmpty()) {
            listener?.onLoadedNoInfo()
            return null
        }
        // After the check above, Kotlin treats bookId as a non-null String for the rest of the
        // method.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        // book_id is sent as a string parameter and is also joined into the inner string.
        requestApi.addParam("book_id", bookId)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Inner string: client key|user id|Android|REVISION|language|bookId|IP|secret key.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(bookId).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Calls getFilmDetailFromShare on the video base URL, with a single MovieInfo result
        // handled by ApiResponseHandler.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getFilmDetailFromShare(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 18),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: search movie by key search
     */
    @JvmStatic
    fun searchMovie(limit: Int, offset: Int, keySearch: String, listener: CallbackApiListener<ArrayList<MovieInfo>>? = null) : Disposable? {
        // Searches movies by text with offset and limit. This method takes no HTTP listener, so
        // the client's last interceptor receives null.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        // The raw query goes into the q parameter.
        requestApi.addParam("q", keySearch)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // The query is joined as typed, between the language and offset|limit: client key|user
        // id|Android|REVISION|language|query|offset|limit|IP|secret key.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(keySearch).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Calls searchVideo on the video base URL; the result is handled by ApiResponseHandler.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo)
            .searchVideo(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 10),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: search movie by key search
     */
    @JvmStatic
    fun searchMovieV2(limit: Int, offset: Int, keySearch: String, listener: CallbackApiListener<ArrayList<MovieInfo>>? = null) : Disposable? {
        // The second search variant. Paging is sent as start and rows instead of offset and limit,
        // and the app-review state is sent as a header.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("q", keySearch)
        // start carries offset and rows carries limit; the inner string still joins them in
        // offset, limit order.
        requestApi.addParam("start", offset)
        requestApi.addParam("rows", limit)
        // The isreview header is 1 when App reports review mode and 0 otherwise.
        requestApi.addHeader("isreview", if (App.getInstance().isAppReview) 1L else 0L)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Same ten fields and order as in searchMovie.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(keySearch).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Calls searchVideoV2 with no HTTP listener; the result is handled by ApiResponseHandler2.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo)
            .searchVideoV2(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 21),
                {
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: create order transaction
     */
    @JvmStatic
    fun initTransaction(productId: String?, orderId: String?, listener: CallbackApiListener<TransactionModel>? = null) : Disposable? {
        // Creates a payment order on the payment backend, signed with the payment client and
        // secret keys instead of the video keys. The result is a TransactionModel taken from the
        // response envelope.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val requestApi = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        // account supplies both the id and, through getLanguage() without an argument, the
        // language.
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Inner string: payment client key|account id|the literal 1|productId|orderId|unique
        // device id|Android|REVISION|language|IP|payment secret key. A null productId or orderId
        // becomes an empty field, so with no product id the start reads key|id|1||orderId|...
        val dataSecret = TripleDESHelper.encrypt3DES(
            keySecretPayment, StringBuilder()
                .append(keySignPayment).append('|')
                .append(account.id).append('|')
                .append("1").append('|')
                .append(productId ?: "").append('|')
                .append(orderId ?: "").append('|')
                .append(DeviceUtils.getUniqueDeviceId()).append('|')
                .append("Android").append('|')
                .append(BuildConfig.REVISION).append('|')
                .append(account.getLanguage()).append('|')
                .append(iP).append('|')
                .append(keySecretPayment).toString()
        )
        // The sign uses the same five-field layout, with the payment keys at both ends.
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        // The timestamp parameter and the sign use the same timesTamp value. is_check_v is added
        // after data and sign, which does not affect either.
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addData(dataSecret)
        requestApi.addSign(sign)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Sent to ConfigBusiness.baseUrlPayment with no HTTP listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment)
            .initTransaction(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                        // The response envelope is examined here directly instead of through a
                        // shared handler.
                        response ->
                    val data = response.result
                    // Success needs both isSuccess and a non-null result. A successful envelope
                    // without a result counts as failure, and the whole response, not a Throwable,
                    // goes to onLoadedFailed.
                    if (response.isSuccess && data != null) {
                        listener?.onLoadedSuccess(data)
                    } else {
                        listener?.onLoadedFailed(response)
                    }
                },
                {
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: verify a purchase with the backend
     */
    @JvmStatic
    fun verifyTransactionWithBackend(productId: String?, productName: String?, transactionId: String?, purchaseToken: String?, price: String?, currency: String?,
                                     listener: CallbackApiListener<BalanceResponse>? = null) : Disposable? {
        // Sends a completed purchase to the payment backend for verification. Each of the six
        // nullable purchase fields is joined as an empty string when null.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val requestApi = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment
        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp
        // The language comes from getLanguage() without an argument, the same as in the other
        // payment calls.
        val language = account.getLanguage()

        // Field order: client key, account id, transactionId, productName, productId,
        // purchaseToken, price, currency, Android, REVISION, language, IP, secret key. Thirteen
        // fields; none of the purchase values are sent as plain parameters, only inside the
        // encrypted data.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder().append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append(transactionId ?: "").append('|')
            .append(productName ?: "").append('|')
            .append(productId ?: "").append('|')
            .append(purchaseToken ?: "").append('|')
            .append(price ?: "").append('|')
            .append(currency ?: "").append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(language).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        // The sign is built from the encrypted data, the IP, the timestamp and the payment keys.
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        requestApi.addParam("timestamp", timesTamp)
        requestApi.addData(dataSecret)
        requestApi.addSign(sign)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // The raw BalanceResponse reaches onLoadedSuccess whenever it parses, with no isSuccess
        // check here, so callers must inspect it themselves.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment)
            .verifyTransactionWithBackend(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                        // The parsed response is passed through unchanged.
                        response ->
                    listener?.onLoadedSuccess(response)
                },
                {
                        // Only transport or parsing errors take this path.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get account balance value
     */
    @JvmStatic
    fun getAccountBalance(listener: CallbackApiListener<BalanceModel>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Reads the account balance from the payment backend. No language or is_check_v parameter
        // is sent, but the language is still part of the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val callApiBalance = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Seven fields: payment client key, account id, Android, REVISION, language, IP, payment
        // secret key.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder().append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        // Only timestamp, data and sign are added.
        callApiBalance.addParam("timestamp", timesTamp)
        callApiBalance.addData(dataSecret)
        callApiBalance.addSign(sign)

        // Uses the caller's HTTP listener on the payment client.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
                .getAccountBalance(callApiBalance.toMap(), callApiBalance.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    val data = response.result
                    // Requires isSuccess and a non-null BalanceModel; otherwise the whole response
                    // goes to onLoadedFailed.
                    if (response.isSuccess && data != null) {
                        listener?.onLoadedSuccess(data)
                    } else {
                        listener?.onLoadedFailed(response)
                    }
                },
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list product that can be used in wallet
     * @param: source: screen that opened the product list
     * @param: listener:callback to handle response
     * @param: httpResponseListener:listener of the http responses
     */
    @JvmStatic
    fun getListProduct(source: String?, listener: CallbackApiListener<TopupModel>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Lists the purchasable products for the wallet. source names the calling screen and is
        // sent as the source_screen parameter only, not inside the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val callApiGetProducts = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Seven-field payment inner string, the same as the balance call.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        callApiGetProducts.addParam("timestamp", timesTamp)
        // A null source is passed to addParam as is.
        callApiGetProducts.addParam("source_screen", source)
        callApiGetProducts.addData(dataSecret)
        callApiGetProducts.addSign(sign)

        // The result is handled by ApiResponseHandler2, with the HTTP listener on the payment
        // client.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getListProduct(callApiGetProducts.toMap(), callApiGetProducts.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 13),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list product of the landing screen
     * @param: listener:callback to handle response
     * @param: httpResponseListener:listener of the http responses
     */
    @JvmStatic
    fun getListProductLanding(listener: CallbackApiListener<TopupModel>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Lists the products for the landing screen. It is the same as getListProduct without the
        // source_screen parameter.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val callApiGetProducts = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Seven-field payment inner string with account id and getLanguage().
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        callApiGetProducts.addParam("timestamp", timesTamp)
        callApiGetProducts.addData(dataSecret)
        callApiGetProducts.addSign(sign)

        // Calls getListProductLanding; the result is handled by ApiResponseHandler2.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getListProductLanding(callApiGetProducts.toMap(), callApiGetProducts.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 13),
                {
                        // Transport or parsing failures are forwarded unchanged.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: refresh token
     * @param: listener:callback to handle response
     * @param: httpResponseListener:listener of the http responses
     */
    @JvmStatic
    fun refreshToken(listener: CallbackApiListener<User>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Exchanges the stored refresh token for new user data on the account backend, using the
        // account client and secret keys.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignAccount = ConfigBusiness.getInstance().clientKeyAccount
        val keySecretAccount = ConfigBusiness.getInstance().secretKeyAccount
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)
        // The refresh token is read from AccountBusiness at call time and is sent only inside the
        // encrypted data.
        val refreshToken = AccountBusiness.getInstance().refreshToken

        // initDefaultUser is used here instead of initDefault, the only such call in this object.
        val callApiRefreshToken = BaseRequest.initDefaultUser()
        callApiRefreshToken.addParam("timestamp", timesTamp)
        callApiRefreshToken.addParam("language", language)

        // A four-field inner string: account client key|refresh token|IP|account secret key. No
        // user id, platform, revision or language is included.
        val dataSecret = TripleDESHelper.encrypt3DES(
            keySecretAccount, StringBuilder().append(keySignAccount).append('|')
                .append(refreshToken).append('|')
                .append(iP).append('|')
                .append(keySecretAccount).toString()
        )
        // Same sign layout, with the account keys at both ends.
        val sign = StringBuilder().append(keySignAccount).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretAccount).toString()

        callApiRefreshToken.addData(dataSecret)
        callApiRefreshToken.addSign(sign)

        // Sent to ConfigBusiness.baseUrlAccount. userId was read before the request, so
        // ApiResponseHandler gets the id as it was when the refresh began.
        return getApiService(ConfigBusiness.getInstance().baseUrlAccount, httpResponseListener)
            .refreshToken(callApiRefreshToken.toMap(), callApiRefreshToken.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 4),
                {
                        // Transport failures go straight to the listener.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: send the view log of a video
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun logView(
        model: LogModel?,
        listener: CallbackApiListener<BaseResponse<String>>? = null
    ): Disposable? {
        // Sends one playback log record built from LogModel. A null model calls onLoadedNoInfo and
        // returns null before the network check. After this check, model is treated as non-null
        // below.
        if (model == null) {
            listener?.onLoadedNoInfo()
            return null
        }

        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        // All model fields go out as plain parameters; none of them are in the inner string, which
        // has the seven common fields only.
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("user_id", userId)

        // date carries the same millisecond value as timestamp.
        requestApi.addParam("date", timesTamp)
        requestApi.addParam("cdr", model.cdr)
        requestApi.addParam("state", model.state)

        // vip is the name of the SUB or NO_SUB constant chosen from AccountBusiness.isVip.
        requestApi.addParam("vip", (if (AccountBusiness.getInstance().isVip) Constants.LogView.Vip.SUB else Constants.LogView.Vip.NO_SUB).name)

        requestApi.addParam("source", model.source)
        requestApi.addParam("channel", model.channel)
        // ip_address repeats the client IP that is also joined into the data and the sign.
        requestApi.addParam("ip_address", iP)
        requestApi.addParam("user_agent", model.userAgent)

        requestApi.addParam("video_id", model.videoId)
        requestApi.addParam("film_id", model.filmId)

        requestApi.addParam("media_link", model.mediaLink)
        requestApi.addParam("page_link", model.pageLink)
        requestApi.addParam("price", model.price)
        requestApi.addParam("volume", model.volume)
        requestApi.addParam("domain", model.domain)
        requestApi.addParam("time_log", model.timeLog)

        requestApi.addParam("lag_arr", model.lagArray)
        requestApi.addParam("play_arr", model.playArray)
        requestApi.addParam("bandwidth_arr", model.bandwidthArray)
        requestApi.addParam("network_arr", model.networkArray)
        requestApi.addParam("error_desc", model.errorDesc)
        // network_type is the name of the NetworkUtils network-type enum read at send time, not a
        // value from the model.
        requestApi.addParam("network_type", NetworkUtils.getNetworkType().name)

        requestApi.addParam("ads_info", model.adsInfo)
        requestApi.addParam("recommend_type", model.recommendType)

        requestApi.addParam("duration", model.duration)
        requestApi.addParam("uuid", model.uuid)
        requestApi.addParam("cate_id", model.cateId)
        requestApi.addParam("film_language", model.filmLanguage)

        // Seven-field video inner string: client key, user id, Android, REVISION, language, IP,
        // secret key.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Sent to the video base URL without an HTTP listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo)
            .logView(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                        // The whole BaseResponse is passed on with no success check.
                        response ->
                    listener?.onLoadedSuccess(response)
                },
                {
                        // Transport or parsing failures are forwarded unchanged.
                        throwable -> listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get gacha info
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getGachaInfo(
        listener: CallbackApiListener<GachaInfoModel>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Fetches gacha information. The request is signed with the video keys but sent to the
        // payment base URL.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Seven-field inner string with the video client and secret keys.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Sent to baseUrlPayment with the caller's HTTP listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getGachaInfo(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    val data = response.result
                    // Only a successful envelope with a non-null GachaInfoModel counts as success;
                    // anything else sends the whole response to onLoadedFailed.
                    if (response.isSuccess && data != null) {
                        listener?.onLoadedSuccess(data)
                    } else {
                        listener?.onLoadedFailed(response)
                    }
                },
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: spin the gacha wheel
     * @param: wheelType: type of the wheel
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun spinGacha(
        wheelType: Int,
        listener: CallbackApiListener<SpinGachaResponse>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Spins the gacha wheel of the given type. Like getGachaInfo, it is signed with the video
        // keys and sent to the payment base URL.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        // wheel_type is sent only as a parameter; it is not part of the encrypted data.
        requestApi.addParam("wheel_type", wheelType)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Seven common fields only.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // The raw SpinGachaResponse is passed on with no success check.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .spinGacha(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    listener?.onLoadedSuccess(response)
                },
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get gacha history
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getGachaHistory(
        offset: Int,
        limit: Int,
        listener: CallbackApiListener<ArrayList<GachaHistoryModel>>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Pages through gacha history. offset and limit are plain parameters only; unlike the
        // video paging calls, they are not joined into the inner string.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Seven common fields, signed with the video keys.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Sent to the payment base URL; the result is handled by ApiResponseHandler2.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getGachaHistory(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 8),
                {
                        // Transport failures are forwarded unchanged.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get reward history
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getRewardHistory(
        offset: Int,
        limit: Int,
        listener: CallbackApiListener<ArrayList<RewardHistoryModel>>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Pages through reward history on the payment backend. limit and offset are both sent as
        // parameters and joined into the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val callApiRewardHistory = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Field order puts limit before offset, the reverse of the video paging calls. With offset
        // 0 and limit 20, the middle reads ...|language|20|0|IP|...
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(limit).append('|')
            .append(offset).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        // The parameters repeat limit and offset next to the timestamp.
        callApiRewardHistory.addParam("timestamp", timesTamp)
        callApiRewardHistory.addParam("limit", limit)
        callApiRewardHistory.addParam("offset", offset)
        callApiRewardHistory.addData(dataSecret)
        callApiRewardHistory.addSign(sign)

        // Uses the caller's HTTP listener; the result is handled by ApiResponseHandler2.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getRewardHistory(callApiRewardHistory.toMap(), callApiRewardHistory.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 10),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: get transaction history
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getTransactionHistory(
        offset: Int,
        limit: Int,
        listener: CallbackApiListener<ArrayList<TransactionModel>>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Pages through transaction history. It has the same layout as getRewardHistory, with
        // limit before offset in the inner string.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val callApiTransactionHistory = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Nine fields: payment client key, account id, Android, REVISION, language, limit, offset,
        // IP, payment secret key.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(limit).append('|')
            .append(offset).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        // limit and offset are sent as parameters as well.
        callApiTransactionHistory.addParam("timestamp", timesTamp)
        callApiTransactionHistory.addParam("limit", limit)
        callApiTransactionHistory.addParam("offset", offset)
        callApiTransactionHistory.addData(dataSecret)
        callApiTransactionHistory.addSign(sign)

        // Calls getTransactionHistory on the payment base URL; the result is handled by
        // ApiResponseHandler2.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getTransactionHistory(callApiTransactionHistory.toMap(), callApiTransactionHistory.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 10),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: get consumption history
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getConsumptionHistory(
        offset: Int,
        limit: Int,
        listener: CallbackApiListener<ArrayList<ConsumptionModel>>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Pages through consumption history. It is signed like the reward and transaction history
        // calls, with limit before offset.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val requestApi = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Nine-field payment inner string.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(limit).append('|')
            .append(offset).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("limit", limit)
        requestApi.addParam("offset", offset)
        requestApi.addData(dataSecret)
        requestApi.addSign(sign)

        // Uses the payment base URL and the caller's HTTP listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getConsumptionHistory(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 10),
                {
                        // Transport failures are forwarded unchanged.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list of movies to continue watching
     * @param: listener:callback to handle response
     */
    fun getContinueWatching(
        listener: CallbackApiListener<ArrayList<MovieDetailModel>>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Lists movies to continue watching. It is signed with the payment keys but sent to the
        // video base URL, and it uses getLanguage(true) like the video calls. It is not annotated
        // @JvmStatic, so Java callers reach it through the object instance.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val requestApi = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment

        val iP = App.getInstance().currentClientIp
        val language = AccountBusiness.getInstance().getLanguage(true)

        // Seven fields with the payment client key first and the payment secret key last.
        val builder = StringBuilder()
        builder.append(keySignPayment).append('|')
        builder.append(account.id).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretPayment)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment)

        // language is sent as a parameter here, unlike most payment-key calls.
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Calls getListContinueWatching; the result is handled by ApiResponseHandler2.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getListContinueWatching(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 10),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get list of rewards
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getListRewards(listener: CallbackApiListener<RewardModel>? = null, httpResponseListener: HttpResponseApiListener? = null): Disposable? {
        // Fetches the reward list from the payment backend. The request variable's name does not
        // reflect the endpoint it calls.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val callApiListTask = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Seven-field payment inner string with account id and getLanguage().
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        callApiListTask.addParam("timestamp", timesTamp)
        callApiListTask.addData(dataSecret)
        callApiListTask.addSign(sign)

        // Uses the caller's HTTP listener on the payment client.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getListRewards(callApiListTask.toMap(), callApiListTask.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                        // The response envelope is checked here instead of by a shared handler.
                        response ->
                    val data = response.result
                    // Requires isSuccess and a non-null RewardModel; otherwise the whole response
                    // is reported as the failure.
                    if (response.isSuccess && data != null) {
                        listener?.onLoadedSuccess(data)
                    } else {
                        listener?.onLoadedFailed(response)
                    }
                },
                {
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get invite info of the account
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getInviteInfo(listener: CallbackApiListener<InviteModel>? = null, httpResponseListener: HttpResponseApiListener? = null): Disposable? {
        // Fetches the account's invite details from the payment backend.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val requestApi = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment
        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Seven-field payment inner string.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        requestApi.addParam("timestamp", timesTamp)
        requestApi.addData(dataSecret)
        requestApi.addSign(sign)

        // The result is handled by ApiResponseHandler2 with the caller's HTTP listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getInviteInfo(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 23),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: submit an invite code
     * @param: inviteCode: code of the inviter
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun submitInvite(inviteCode: String?, listener: CallbackApiListener<BaseResponse<String>>? = null, httpResponseListener: HttpResponseApiListener? = null): Disposable? {
        // Submits an invite code. The code is sent as the invite_code parameter only and is not
        // included in the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val requestApi = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment
        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Seven common payment fields.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        // A null inviteCode is passed to addParam as is.
        requestApi.addParam("invite_code", inviteCode)
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addData(dataSecret)
        requestApi.addSign(sign)

        // The whole response is passed to onLoadedSuccess whenever it parses; callers must check
        // its success flag.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .submitInviteCode(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    listener?.onLoadedSuccess(response)
                },
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: claim the reward of a task
     * @param: taskCode: code of the task
     * @param: state: state of the task
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun claimReward(taskCode: String?, state: Int, listener: CallbackApiListener<BaseResponse<String>>? = null): Disposable? {
        // Claims a task reward. There is no HTTP listener parameter, so the client's last
        // interceptor gets null.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val requestApi = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val account = AccountBusiness.getInstance()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment
        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // Seven common payment fields; the task code and state are not among them.
        val dataSecret = TripleDESHelper.encrypt3DES(keySecretPayment, StringBuilder()
            .append(keySignPayment).append('|')
            .append(account.id).append('|')
            .append("Android").append('|')
            .append(BuildConfig.REVISION).append('|')
            .append(account.getLanguage()).append('|')
            .append(iP).append('|')
            .append(keySecretPayment).toString())
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        // task_code and state are sent only as plain parameters.
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("task_code", taskCode)
        requestApi.addParam("state", state)
        requestApi.addData(dataSecret)
        requestApi.addSign(sign)

        // The raw BaseResponse goes to onLoadedSuccess without a success check.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment)
            .claimReward(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    listener?.onLoadedSuccess(response)
                },
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get unlock-by-ads info
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getUnlockAdsInfo(
        listener: CallbackApiListener<ArrayList<TaskModel>>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Fetches the tasks for unlocking by ads from the video backend. No is_check_v parameter
        // is sent.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)

        // Seven common video fields.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Handled by ApiResponseHandler with this request's timestamp and user id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getUnlockAdsInfo(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 19),
                {
                        // Transport failures are forwarded unchanged.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: unlock the next chapter of a movie
     * @param: listener:callback to handle response
     */
    fun unlockChapter(
        movieId: Long?,
        nextChapter: Int,
        listener: CallbackApiListener<UnlockChapterResponse>? = null, httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Unlocks the next chapter of a movie. It uses getLanguage() without an argument, and
        // movieId is nullable.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage()

        val callApi = BaseRequest.initDefault()
        callApi.addParam("timestamp", timesTamp)
        callApi.addParam("language", language)
        // auto_next is the string 1 or 0 taken from ConfigBusiness.isEnableAutoPlay, not a number.
        callApi.addParam("auto_next", if (ConfigBusiness.getInstance().isEnableAutoPlay) "1" else "0")
        callApi.addParam("film_id", movieId)
        // next_chapter is sent only as a parameter; the inner string below includes movieId but
        // not the chapter.
        callApi.addParam("next_chapter", nextChapter)

        // Inner string: client key|user id|Android|REVISION|language|movieId|IP|secret key. A null
        // movieId is appended as the text null.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(movieId).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        callApi.addData(dataSecret)
        callApi.addSign(builderFinal.toString())

        // Handled by ApiResponseHandler with the UnlockChapterResponse listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .unlockChapter(callApi.toMap(), callApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 6),
                {
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: unlock the next chapter of a movie after watching ads
     * @param: listener:callback to handle response
     */
    fun unlockNextChapterByAds(
        movieId: Long?,
        nextChapter: Int,
        taskCode:String?,
        state:Int,
        listener: CallbackApiListener<UnlockChapterResponse>? = null,
        httpResponseListener: HttpResponseApiListener? = null
    ): Disposable? {
        // Unlocks the next chapter after an ad task. It sends the task code, state, film and
        // chapter as plain parameters, and none of them are part of the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage()

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("task_code", taskCode)
        requestApi.addParam("state", state)
        requestApi.addParam("film_id", movieId)
        requestApi.addParam("next_chapter", nextChapter)

        // Seven common video fields only.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Calls unlockNextChapterByAds on the video base URL; the result is handled by
        // ApiResponseHandler.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .unlockNextChapterByAds(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 5),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: send a tracking action to the tracking url
     * @param: actionKey: action key
     * @param: actionValue: value of action key
     * @param: listener: callback to handle response
     */
    fun trackingApp(
        actionKey: String?,
        actionValue: String?,
        listener: CallbackApiListener<BaseResponse<String>>? = null
    ): Disposable? {
        // Sends a tracking event. Offline, it logs an error as well as calling onLoadedNoNetwork.
        // onLoading is never called.
        if (!NetworkUtils.isConnected()) {
            Log.e("Tracking is failure. No network.")
            listener?.onLoadedNoNetwork()
            return null
        }
        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage()

        val requestApi = BaseRequest.initDefault()
        // The timestamp parameter is formatted as a 17-digit yyyyMMddHHmmssSSS string, while the
        // sign below embeds the raw millisecond value of the same instant, so the two no longer
        // look alike.
        requestApi.addParam("timestamp", TimeUtils.millis2String(timesTamp, "yyyyMMddHHmmssSSS"))
        requestApi.addParam("language", language)
        // bundle_id is a fixed literal, independent of the running app's package.
        requestApi.addParam("bundle_id", "com.daily.shortdrama")
        requestApi.addParam("user_id", userId)
        requestApi.addParam("action_key", actionKey)
        requestApi.addParam("action_value", actionValue)


        // Seven common video fields; the action key and value are not included.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // The tracking URL from ConfigBusiness is passed as the first argument alongside the usual
        // map and headers; the service is still created with the video base URL.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo)
            .trackingApp(ConfigBusiness.getInstance().trackingAppUrl, requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                        // The whole response is passed through without a success check.
                        response ->
                    listener?.onLoadedSuccess(response)
                },
                {
                        // Transport failures are forwarded unchanged.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: get the app config
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun getConfig(listener: CallbackApiListener<ArrayList<ConfigAppModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Fetches the app configuration from the payment backend. There is no user or account id
        // in this request.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        // The language is read before the request object is created and is used for both the
        // parameter and the inner string.
        val language = AccountBusiness.getInstance().getLanguage()

        val callApiConfig = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val keySignPayment = ConfigBusiness.getInstance().clientKeyPayment

        val keySecretPayment = ConfigBusiness.getInstance().secretKeyPayment
        val iP = App.getInstance().currentClientIp

        // The "||" after the client key leaves the second field empty where other calls place the
        // user id: key||Android|REVISION|language|IP|secret. The field count stays at seven.
        val dataSecret = TripleDESHelper.encrypt3DES(
            keySecretPayment, StringBuilder()
                .append(keySignPayment).append("||")
                .append("Android").append('|')
                .append(BuildConfig.REVISION).append('|')
                .append(language).append('|')
                .append(iP).append('|')
                .append(keySecretPayment).toString()
        )
        // Standard five-field sign with the payment keys.
        val sign = StringBuilder().append(keySignPayment).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretPayment).toString()

        callApiConfig.addParam("language", language)
        callApiConfig.addParam("timestamp", timesTamp)
        callApiConfig.addData(dataSecret)
        callApiConfig.addSign(sign)

        // The result is handled by ApiResponseHandler2 with the caller's HTTP listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlPayment, httpResponseListener)
            .getAppConfig(callApiConfig.toMap(), callApiConfig.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 18),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: register the device push token
     * @param: regToken: push token of the device
     * @param: listener:callback to handle response
     */
    fun regDevice(regToken:String?, listener: CallbackApiListener<BaseResponse<String>>? = null) : Disposable? {

        // Registers the device's push token. It is signed with the video keys, despite the Info
        // variable names, and is sent to the video base URL.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignInfo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretInfo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val lang = AccountBusiness.getInstance().getLanguage()

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", lang)
        // reg_id carries the token as given, null included; it is not in the inner string.
        requestApi.addParam("reg_id", regToken)


        // Seven common fields, with getLanguage() without an argument.
        val builder = StringBuilder()
        builder.append(keySignInfo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(lang).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretInfo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretInfo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignInfo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretInfo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // No HTTP listener; the result goes through ApiResponseHandler with the timestamp and user
        // id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo)
            .regDevice(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 9),
                {
                        // Transport failures are forwarded unchanged.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: get the library
     * @param: listener:callback to handle response
     * @param: httpResponseListener:listener of the http responses
     */
    @JvmStatic
    fun getLibrary(listener: CallbackApiListener<ArrayList<LibraryModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Fetches the library sections from the video backend, using account.id rather than userId
        // in the inner string.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val account = AccountBusiness.getInstance()
        val language = account.getLanguage(true)

        val callApiConfig = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp

        // Seven fields: video client key, account id, Android, REVISION, language, IP, video
        // secret key.
        val dataSecret = TripleDESHelper.encrypt3DES(
            keySecretVideo, StringBuilder()
                .append(keySignVideo).append('|')
                .append(account.id).append('|')
                .append("Android").append('|')
                .append(BuildConfig.REVISION).append('|')
                .append(language).append('|')
                .append(iP).append('|')
                .append(keySecretVideo).toString()
        )
        val sign = StringBuilder().append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo).toString()

        // The parameters are added after signing, which changes neither string.
        callApiConfig.addParam("timestamp", timesTamp)
        callApiConfig.addParam("language", language)
        callApiConfig.addData(dataSecret)
        callApiConfig.addSign(sign)

        // The result is handled by ApiResponseHandler2 with the caller's HTTP listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getLibrary(callApiConfig.toMap(), callApiConfig.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 10),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: filter the library
     */
    @JvmStatic
    fun filterLibrary(filmType: String?, cateId: String?, languageCode: String?, yearRelease: String?, offset: Int, limit: Int,
                      listener: CallbackApiListener<ArrayList<MovieInfo>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Filters library movies by type, category, language code and release year, with paging.
        // All filters are nullable strings, sent as parameters only; the encrypted data holds just
        // the seven common fields.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val account = AccountBusiness.getInstance()
        val language = account.getLanguage(true)
        val requestApi = BaseRequest.initDefault()
        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp

        // account.id is the second field here, as in getLibrary.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(account.id).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        // Each filter is passed to addParam as is, whether null or not.
        requestApi.addParam("film_type", filmType)
        requestApi.addParam("cate_id", cateId)
        requestApi.addParam("language_code", languageCode)
        requestApi.addParam("year_release", yearRelease)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)
        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // The result is handled by ApiResponseHandler2 on the video base URL.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .filterLibrary(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler2(listener, 10),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: get my list
     * @param: listener:callback to handle response
     * @param: httpResponseListener:listener of the http responses
     */
    @JvmStatic
    fun getMyList(offset: Int, limit: Int, listener: CallbackApiListener<ArrayList<MyListModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Pages through the user's saved list. offset and limit are both sent and joined into the
        // encrypted data, in offset-then-limit order.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)


        val callApiMyListNew = BaseRequest.initDefault()
        callApiMyListNew.addParam("timestamp", timesTamp)
        callApiMyListNew.addParam("language", language)
        callApiMyListNew.addParam("offset", offset)
        callApiMyListNew.addParam("limit", limit)


        // Nine fields: client key, user id, Android, REVISION, language, offset, limit, IP, secret
        // key.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        callApiMyListNew.addData(dataSecret)
        callApiMyListNew.addSign(builderFinal.toString())

        // Calls getMyListNew; the result is handled by ApiResponseHandler.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getMyListNew(callApiMyListNew.toMap(), callApiMyListNew.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 8),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get the watch history
     */
    @JvmStatic
    fun getWatchHistory(offset: Int, limit: Int, listener: CallbackApiListener<ArrayList<MyListModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Pages through the watch history. The signing layout is the same as getMyList's, and the
        // result is also a list of MyListModel.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)

        // offset then limit between the language and the IP.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Handled by ApiResponseHandler with this request's timestamp and user id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getWatchHistory(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 11),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get my history
     */
    @JvmStatic
    fun getMyHistory(offset: Int, limit: Int, listener: CallbackApiListener<ArrayList<MovieDetailModel>>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Pages through the user's history as MovieDetailModel items. It is signed like
        // getWatchHistory but calls a different endpoint.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage(true)

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("offset", offset)
        requestApi.addParam("limit", limit)

        // Nine-field inner string with offset then limit.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(offset).append('|')
        builder.append(limit).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Calls getMyHistory on the video base URL; the result is handled by ApiResponseHandler.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getMyHistory(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 17),
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: get info of the app update
     */
    fun getUpdateAppInfo(listener: CallbackApiListener<UpdateAppModel>? = null, httpResponseListener: HttpResponseApiListener? = null) : Disposable? {
        // Checks for an app update. It uses getLanguage() without an argument and sends
        // is_check_v.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage()

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        requestApi.addParam("is_check_v", if (NetworkUtils.isUsingVPN()) 1L else 0L)

        // Seven common video fields.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // Uses the video base URL and the caller's HTTP listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, httpResponseListener)
            .getUpdateAppInfo(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    val data = response.result
                    // Only a successful envelope with a non-null UpdateAppModel counts as success;
                    // otherwise the whole response is reported as the failure.
                    if (response.isSuccess && data != null) {
                        listener?.onLoadedSuccess(data)
                    } else {
                        listener?.onLoadedFailed(response)
                    }
                },
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: upload a KQI log file
     * @param: filePath: path of the log file
     */
    fun uploadLogKQI(filePath: String?, listener: CallbackApiListener<BaseResponse<String>>? = null) : Disposable? {
        // Uploads a log file as a multipart request with the usual signed fields alongside it.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage()

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)

        // Seven common video fields; nothing about the file is part of the encrypted data.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // The file part is built from a File at filePath. No existence or readability check is
        // made here, so any problem with the file surfaces when the part is created or when the
        // upload runs.
        val filePart = BaseRequest.createMultipartBody(File(filePath))
        // Multipart upload: every form field is sent as its own request body
        val bodyMap = requestApi.toMap().mapValues { BaseRequest.createRequestBody(it.value) }

        // Upload with no HTTP listener; the raw response is passed to onLoadedSuccess without a
        // success check.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo)
            .uploadLogKQI(bodyMap, requestApi.toHeaders(), filePart)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    listener?.onLoadedSuccess(response)
                },
                { throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }


    /**
     * @desc: user action on a movie
     * @param: movieId: id of movie
     * @param: listener:callback to handle response
     */
    @JvmStatic
    fun userAction(actionType: Constants.UserAction, movieId: Long, videoId: Long, listener: CallbackApiListener<BaseResponse<String>>? = null) : Disposable? {
        // Records one action of the given type on a movie and video. The action type and both ids
        // are sent as parameters and are also joined into the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }
        listener?.onLoading()

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo

        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo

        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage()

        val requestApi = BaseRequest.initDefault()
        requestApi.addParam("timestamp", timesTamp)
        requestApi.addParam("language", language)
        // actionType is passed to addParam as the enum value itself.
        requestApi.addParam("action_type", actionType)
        requestApi.addParam("film_id", movieId)
        requestApi.addParam("video_id", videoId)


        // Inner string: client key|user
        // id|Android|REVISION|language|actionType|movieId|videoId|IP|secret key. actionType
        // appears through its toString.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(actionType).append('|')
        builder.append(movieId).append('|')
        builder.append(videoId).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        val dataSecret = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        val builderFinal = StringBuilder()
        builderFinal.append(keySignVideo).append('|')
            .append(dataSecret).append('|')
            .append(iP).append('|')
            .append(timesTamp).append('|')
            .append(keySecretVideo)

        requestApi.addData(dataSecret)
        requestApi.addSign(builderFinal.toString())

        // No HTTP listener; the result goes through ApiResponseHandler with this request's
        // timestamp and user id.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo)
            .userAction(requestApi.toMap(), requestApi.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                ApiResponseHandler(timesTamp, listener, userId, 16),
                {
                        // Transport failures are forwarded unchanged.
                        throwable -> listener?.onLoadedFailed(throwable)
                }
            )
    }

    /**
     * @desc: user action on a list of movies
     * @param: items: list movie is selected
     * @param: actionType: type of the action
     * @param: isDeleteAll: true is delete all in list
     * @param: listener:callback to handle response
     */
    fun userActionListApiCall(items:List<MyListModel>, actionType: Constants.UserAction, isDeleteAll:Boolean, listener: CallbackApiListener<BaseResponse<String>>? = null) : Disposable? {
        // Applies one action to several saved movies in a single request. Offline, it calls
        // onLoadedNoNetwork; it never calls onLoading. The action list is sent as a JSON array
        // string, and that same string is joined into the encrypted data.
        if (!NetworkUtils.isConnected()) {
            listener?.onLoadedNoNetwork()
            return null
        }

        val timesTamp = System.currentTimeMillis()
        val keySignVideo = ConfigBusiness.getInstance().clientKeyVideo
        val keySecretVideo = ConfigBusiness.getInstance().secretKeyVideo
        val iP = App.getInstance().currentClientIp
        val userId = AccountBusiness.getInstance().userId
        val language = AccountBusiness.getInstance().getLanguage()

        // The request object is filled only after the JSON array is complete, because the array
        // string is needed both as a parameter and inside the inner string.
        val callApiUserAction = BaseRequest.initDefault()

        val jsonArray = JsonArray()

        // Assigned exactly once in either branch, so it can be a val without an initializer.
        val isDeleteAllString:String
        if (isDeleteAll) {
            // When isDeleteAll is true, only the first item is read, so items must hold at least
            // one element; the flag below tells the server the action covers the whole list.
            val movie = items[0]
            movie.run {
                // Each object holds action_type as the enum's toString, plus film_id and video_id.
                // Gson's addProperty stores a null id as JSON null, so a missing filmInfo still
                // produces the key.
                val movieObject = JsonObject()
                movieObject.addProperty("action_type", actionType.toString())
                movieObject.addProperty("film_id", this.filmInfo?.filmId)
                movieObject.addProperty("video_id", this.chapterStart?.videoId)
                jsonArray.add(movieObject)
            }
            // is_action_all is sent as the string 1 or 0, not a number.
            isDeleteAllString = "1"

        } else {
            // One object per item in list order; with two items the array has two objects, each
            // with the same action_type.
            items.forEach{
                val movieObject = JsonObject()
                movieObject.addProperty("action_type", actionType.toString())
                movieObject.addProperty("film_id", it.filmInfo?.filmId)
                movieObject.addProperty("video_id", it.chapterStart?.videoId)
                jsonArray.add(movieObject)
            }
            isDeleteAllString = "0"
        }

        // Serialized once and reused, so the parameter and the encrypted data carry identical
        // text.
        val jsonString = jsonArray.toString()

        callApiUserAction.addParam("action", jsonString)
        callApiUserAction.addParam("timestamp", timesTamp)
        callApiUserAction.addParam("language", language)
        callApiUserAction.addParam("is_action_all", isDeleteAllString)
        // action_type is also sent at the top level, next to the per-item copies in the array.
        callApiUserAction.addParam("action_type", actionType)

        // Inner string: client key|user id|Android|REVISION|language|JSON array|IP|secret key. A
        // large selection makes a long string before encryption.
        val builder = StringBuilder()
        builder.append(keySignVideo).append('|')
        builder.append(userId).append('|')
        builder.append("Android").append('|')
        builder.append(BuildConfig.REVISION).append('|')
        builder.append(language).append('|')
        builder.append(jsonString).append('|')
        builder.append(iP).append('|')
        builder.append(keySecretVideo)

        // The encrypted result is used as the data field and in the header sign below.
        val signDataUser = TripleDESHelper.encrypt3DES(keySecretVideo, builder.toString())

        //header
        val signHead = StringBuilder()
        // Same five-field layout as elsewhere, with the timestamp appended before the final
        // separator.
        signHead.append(keySignVideo).append('|')
            .append(signDataUser).append('|')
            .append(iP).append('|').append(timesTamp)
            .append('|').append(keySecretVideo)

        callApiUserAction.addData(signDataUser)
        callApiUserAction.addSign(signHead.toString())

        // The explicit timeOut of 30 equals the default; calls userActionListV2 with no HTTP
        // listener.
        return getApiService(ConfigBusiness.getInstance().baseUrlVideo, timeOut = 30L)
            .userActionListV2(callApiUserAction.toMap(), callApiUserAction.toHeaders())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                        // The whole response is passed on without a success check.
                        response ->
                    listener?.onLoadedSuccess(response)
                },
                {
                        // Transport or parsing failures are forwarded unchanged.
                        throwable ->
                    listener?.onLoadedFailed(throwable)
                }
            )
    }

}
