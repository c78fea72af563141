/*
 * Routes a single API callback value to a CallbackApiListener, picking its handling from an
 * integer case fixed at construction. Failure cases cast the value to Throwable and report
 * onLoadedFailed. Success cases unwrap a response's result and report onLoadedNoInfo when it is
 * null or empty, otherwise onLoadedSuccess. Case 18 also rewrites the stored config and may post a
 * sticky revision event, and case 21 parses a raw Retrofit body into MovieInfo items. Every cast
 * is unchecked, so the caller must pair each case index with the matching value type or a
 * ClassCastException is thrown.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.api.response.ConfigAppResponse
import com.sollano.shortdrama.data.api.response.GachaHistoryResponse
import com.sollano.shortdrama.data.api.response.InviteResponse
import com.sollano.shortdrama.data.api.response.ListCategoriesResponse
import com.sollano.shortdrama.data.api.response.TopupResponse
import com.sollano.shortdrama.data.model.CategoryModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.interfaces.eventBus.UpdateRevisionReviewEvent
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * Any index above 22 falls through to the else branch, which expects an InviteResponse.
 */
class ApiResponseHandler2(listener: CallbackApiListener<*>?, val caseIndex: Int) : (Any?) -> Unit {
    // The case decides the result type the listener is given.
    @Suppress("UNCHECKED_CAST")
    val listener = listener as CallbackApiListener<Any>?

    constructor(startTime: Long, listener: CallbackApiListener<*>?) : this(listener, 8)

    // Dispatches on the kind of API callback chosen at construction
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                val throwable = it as Throwable
                listener?.onLoadedFailed(throwable)
            }
            // These indices share one failure path; they differ only in which request the caller
            // attached them to.
            1, 2, 3, 4, 5, 6, 7 -> {
                val throwable = it as Throwable
                listener?.onLoadedFailed(throwable)
            }
            8 -> {
                val response = it as GachaHistoryResponse
                System.currentTimeMillis()
                val result = response.result
                if (result == null) listener?.onLoadedNoInfo() else listener?.onLoadedSuccess(result as Any)
            }
            9 -> {
                val throwable = it as Throwable
                listener?.onLoadedFailed(throwable)
            }
            10 -> {
                // A null list and an empty list are both reported as onLoadedNoInfo, so success
                // always carries at least one element.
                val resultObj = (it as BaseResponse<*>).resultObj as ArrayList<*>?
                if (resultObj.isNullOrEmpty()) listener?.onLoadedNoInfo() else listener?.onLoadedSuccess(resultObj)
            }
            11, 12 -> {
                val throwable = it as Throwable
                listener?.onLoadedFailed(throwable)
            }
            13 -> {
                val result = (it as TopupResponse).result
                if (result == null) listener?.onLoadedNoInfo() else listener?.onLoadedSuccess(result)
            }
            14 -> {
                val throwable = it as Throwable
                listener?.onLoadedFailed(throwable)
            }
            15 -> {
                val result = (it as ListCategoriesResponse).result
                // The same rule applies here: a category result of null or size zero gives
                // onLoadedNoInfo rather than an empty success.
                if (result.isNullOrEmpty()) listener?.onLoadedNoInfo() else listener?.onLoadedSuccess(result)
            }
            16, 17 -> {
                val throwable = it as Throwable
                listener?.onLoadedFailed(throwable)
            }
            18 -> {
                val response = it as ConfigAppResponse
                // The stored revision is read before the prefs are cleared and rewritten below, so
                // the later comparison is against the previous value.
                val revisionReview = ConfigBusiness.instance.revisionReview
                var newRevision: String? = null
                val result = response.result
                if (result.isNullOrEmpty()) {
                    // A successful but empty config wipes the stored prefs, while a failed
                    // response leaves the previous config in place.
                    if (response.isSuccess) ConfigBusiness.sPUtilsConfig.clear()
                    listener?.onLoadedNoInfo()
                } else {
                    val sp = ConfigBusiness.sPUtilsConfig
                    // Clearing before writing ensures that keys missing from the new response do
                    // not linger from an earlier load.
                    sp.clear()
                    result.forEach { item ->
                        val key = item.key ?: ""
                        // Entries with a null or empty key are skipped instead of being stored
                        // under an empty name.
                        if (key.isEmpty()) return@forEach
                        sp.put(key, item.value)
                        if (key == "revision_review") newRevision = item.value
                    }
                    listener?.onLoadedSuccess(result as Any)
                }
                if (!newRevision.isNullOrEmpty()) {
                    // A value that is not numeric maps to -1; for example "abc" becomes -1, which
                    // differs from a stored 3 and so triggers the event.
                    val revision = try { newRevision?.toInt() ?: -1 } catch (e: Exception) { -1 }
                    // The event is posted sticky, so subscribers that register after this point
                    // still receive the latest one.
                    if (revision != revisionReview) EventBus.getDefault().postSticky(UpdateRevisionReviewEvent())
                }
            }
            19 -> {
                val throwable = it as Throwable
                listener?.onLoadedFailed(throwable)
            }
            20 -> {
                val baseRes = it as BaseResponse<*>
                // The whole BaseResponse is passed on with no null or success check.
                listener?.onLoadedSuccess(baseRes)
            }
            21 -> {
                val response = it as Response<*>
                if (response.isSuccessful) {
                    val resultList = try {
                        val responseBody = response.body() as ResponseBody?
                        val content = responseBody?.string() ?: ""
                        // The body is expected to have the shape {"response":{"docs":[...]}}.
                        // Malformed JSON or a missing key yields null, which is then reported as
                        // no info.
                        JSONObject(content).optJSONObject("response")?.optJSONArray("docs")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (resultList == null || resultList.length() <= 0) {
                        listener?.onLoadedNoInfo()
                    } else {
                        val filmInfoList = java.util.ArrayList<MovieInfo>()
                        val urlImage = ConfigBusiness.instance.urlImageSearch
                        for (i in 0 until resultList.length()) {
                            try {
                                val jsonObject = resultList.getJSONObject(i)
                                val filmInfo = MovieInfo()
                                filmInfo.filmId = jsonObject.optLong("id")
                                filmInfo.filmName = jsonObject.optString("name")
                                filmInfo.filmDesc = jsonObject.optString("film_desc")
                                val image = jsonObject.optString("film_image")
                                // Relative paths are prefixed with the configured search image
                                // base, e.g. "a.jpg" becomes urlImage + "a.jpg", while absolute
                                // http(s) URLs are kept unchanged.
                                filmInfo.filmImage = if (image.startsWith("http")) image else urlImage + image
                                filmInfo.totalChapter = jsonObject.optInt("total_eps")
                                filmInfo.totalView = jsonObject.optLong("view_count")
                                filmInfo.totalSave = jsonObject.optLong("total_save")
                                filmInfo.totalLike = jsonObject.optLong("total_like")
                                try {
                                    // list_cate holds a JSON string nested inside the doc. If
                                    // parsing it fails, listCate stays unset but the movie is
                                    // still added.
                                    filmInfo.listCate = GsonUtils.fromJson(jsonObject.optString("list_cate"), GsonUtils.getListType(CategoryModel::class.java))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                filmInfoList.add(filmInfo)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        listener?.onLoadedSuccess(filmInfoList)
                    }
                } else {
                    // A non-2xx HTTP status is reported as no info, not as a failure.
                    listener?.onLoadedNoInfo()
                }
            }
            22 -> {
                val throwable = it as Throwable
                listener?.onLoadedFailed(throwable)
            }
            else -> {
                val inviteData = (it as InviteResponse).result
                if (inviteData == null) listener?.onLoadedNoInfo() else listener?.onLoadedSuccess(inviteData)
            }
        }
    }
}
