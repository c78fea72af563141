/*
 * Sends Firebase Analytics events and shapes their parameters. Two generic entry points take
 * either a ready Bundle or a map whose values are put into a Bundle by type. The helpers for
 * media, gacha and invite clicks each build their own Bundle and add language and country from
 * AccountBusiness.instance. String parameters go through putStringToBundle, which cuts long values
 * in the same way the map path cuts JSON values. The media helpers also write a debug line through
 * TrackingBusiness.
 */
package com.sollano.shortdrama.firebase

import android.os.Bundle

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.data.model.NoticeModel

import kotlin.jvm.JvmStatic

object FirebaseAnalyticsUtil {
    @JvmStatic
    fun logEventAnalytics(eventName: String?, bundle: Bundle?) {
        // A null name logs nothing; otherwise the bundle and name pass through as given, with no
        // dot replacement and no truncation.
        if (eventName == null) return
        Firebase.analytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logEventAnalytics(eventName: String?, mapParams: Map<String, Any?>) {
        if (eventName == null) return
        val bundle = Bundle()
        if (mapParams.isNotEmpty()) {
            // Null values are skipped, so that key is missing from the event rather than present
            // as null. A Double or Short matches no typed branch and is stored as Gson JSON, so
            // 1.5 is stored as the string "1.5".
            mapParams.keys.forEach { key ->
                val value = mapParams[key]
                if (value != null) {
                    when (value) {
                        is String -> putStringToBundle(bundle, key, value)
                        is Boolean -> bundle.putBoolean(key, value)
                        is Float -> bundle.putFloat(key, value)
                        is Int -> bundle.putInt(key, value)
                        is Long -> bundle.putLong(key, value)
                        else -> {
                            // A null result from Gson becomes an empty string, so the key is still
                            // written.
                            var valueString = GsonUtils.toJson(value) ?: ""
                            // A 150-character JSON value keeps its first 97 characters and gets "
                            // *" added, giving 99 characters.
                            if (valueString.length >= 100) {
                                valueString = valueString.substring(0, 97)
                                valueString = "$valueString *"
                            }
                            bundle.putString(key, valueString)
                        }
                    }
                }
            }
        }
        // Dots become underscores only in this overload, so "video.play" is logged as
        // "video_play".
        Firebase.analytics.logEvent(eventName.replace(".", "_"), bundle)
    }

    @JvmStatic
    fun logEventNotification(eventName: String?, model: NoticeModel?) {
        // Both a name and a model are needed, or no event is sent.
        if (eventName == null || model == null) return
        val bundle = Bundle()
        // Notice api gốc theo firebase
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, model.id.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.title)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, model.type)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, model.url)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, model.deepLink)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, model.desc)
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, DeviceUtils.getAndroidID())
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, DeviceUtils.getModel())
        Firebase.analytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun putStringToBundle(bundle: Bundle, key: String, value: String?) {
        // A null value is stored as an empty string. The boundary is 100: a 99-character value is
        // kept as it is, and a 100-character value becomes 97 characters plus " *".
        var valueString = value ?: ""
        if (valueString.length < 100) {
            bundle.putString(key, valueString)
        } else {
            valueString = valueString.substring(0, 97)
            valueString = "$valueString *"
            bundle.putString(key, valueString)
        }
    }

    // region MEDIA
    @JvmStatic
    fun clickMedia(eventName: String, model: MovieInfo?, source: String?) {
        // With no model, film_id is -1 and film_name is stored as an empty string, while the debug
        // line reads "clickMedia:-1_null".
        val filmId = model?.filmId ?: -1L
        val filmName = model?.filmName
        val bundle = Bundle()
        bundle.putLong("film_id", filmId)
        putStringToBundle(bundle, "film_name", filmName)
        // Source is stored without truncation, and a null is stored as null.
        bundle.putString("source", source)
        bundle.putString("language", AccountBusiness.instance.getLanguage(true))
        bundle.putString("country", AccountBusiness.instance.country)
        Firebase.analytics.logEvent(eventName, bundle)
        TrackingBusiness.saveLogDebugApp("clickMedia:${filmId}_$filmName")
    }

    @JvmStatic
    fun clickMedia(eventName: String, model: MovieDetailModel?, source: String?) {
        // Same payload as the MovieInfo overload, but the id and name are read through filmInfo,
        // so a missing filmInfo also gives -1.
        val filmId = model?.filmInfo?.filmId ?: -1L
        val filmName = model?.filmInfo?.filmName
        val bundle = Bundle()
        bundle.putLong("film_id", filmId)
        putStringToBundle(bundle, "film_name", filmName)
        bundle.putString("source", source)
        bundle.putString("language", AccountBusiness.instance.getLanguage(true))
        bundle.putString("country", AccountBusiness.instance.country)
        Firebase.analytics.logEvent(eventName, bundle)
        TrackingBusiness.saveLogDebugApp("clickMedia:${filmId}_$filmName")
    }

    @JvmStatic
    fun clickMedia(eventName: String, model: MyListModel?, source: String?) {
        // Same defaults as the detail overload, read from the list item's filmInfo.
        val filmId = model?.filmInfo?.filmId ?: -1L
        val filmName = model?.filmInfo?.filmName
        val bundle = Bundle()
        bundle.putLong("film_id", filmId)
        putStringToBundle(bundle, "film_name", filmName)
        bundle.putString("source", source)
        bundle.putString("language", AccountBusiness.instance.getLanguage(true))
        bundle.putString("country", AccountBusiness.instance.country)
        Firebase.analytics.logEvent(eventName, bundle)
        TrackingBusiness.saveLogDebugApp("clickMedia:${filmId}_$filmName")
    }
    // endregion MEDIA

    // region GACHA FUNC
    @JvmStatic
    fun clickGachaFunc(eventName: String, action: String?) {
        val bundle = Bundle()
        putStringToBundle(bundle, "action", action)
        bundle.putString("language", AccountBusiness.instance.getLanguage(true))
        bundle.putString("country", AccountBusiness.instance.country)
        // The name gets a prefix, so "spin" is logged as "gacha_func_spin", with no dot
        // replacement.
        Firebase.analytics.logEvent("gacha_func_${eventName}", bundle)
    }
    // endregion GACHA FUNC

    // region INVITE FUNC
    @JvmStatic
    fun clickInviteFunc(eventName: String, action: String?) {
        val bundle = Bundle()
        putStringToBundle(bundle, "action", action)
        bundle.putString("language", AccountBusiness.instance.getLanguage(true))
        bundle.putString("country", AccountBusiness.instance.country)
        // Built like the gacha helper but with the "invite_func_" prefix.
        Firebase.analytics.logEvent("invite_func_${eventName}", bundle)
    }
    // endregion INVITE FUNC
}
