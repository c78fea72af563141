/*
 * Keeps the app's chosen language and device country in a private SharedPreferences file and turns
 * them into a localized Context. The available languages are parsed from the JSON in
 * ConfigBusiness on every getListLanguages call. getCurrentLang, setLocale and getCurrentLanguage
 * each match codes against that list. Whichever method runs first opens the preferences handle
 * lazily, and all methods then share it. saveLang writes the device and content codes and then
 * calls setLocale, whose returned Context must be used to see the new locale.
 */
package com.sollano.shortdrama.ui.base

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import com.blankj.utilcode.util.GsonUtils
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.AppLanguageModel
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import java.util.Locale

object AppLanguage {
    private var preferences: SharedPreferences? = null
    var currentAppLanguage: AppLanguageModel? = null
    /**
     * Kept in memory and mirrored to the PREF_COUNTRY_DEVICE preference by loadCountryCode and
     * setLocale.
     */
    var countryCode: String? = ""

    fun getCurrentLang(context: Context): Pair<String, String> {
        if (preferences == null) {
            preferences = context.getSharedPreferences("SHARED_PREFERENCES_LANGUAGE", Context.MODE_PRIVATE)
        }
        val preferences = preferences!!
        var deviceCode = preferences.getString("PREF_LANGUAGE_DEVICE", "")
        var contentCode = preferences.getString("PREF_LANGUAGE_CONTENT", "")
        // With no stored content code, the device locale language is matched case-insensitively
        // against the list. The loop does not break, so the last match wins. Example: locale "de"
        // and an entry with languageCode "DE" yield that entry's contentCode and "DE".
        if (contentCode.isNullOrEmpty()) {
            val code = Locale.getDefault().language
            val listLanguage = getListLanguages()
            for (o in listLanguage) {
                if (o.languageCode.equals(code, ignoreCase = true)) {
                    deviceCode = o.languageCode
                    contentCode = o.contentCode
                    currentAppLanguage = o
                }
            }
        }
        if (contentCode.isNullOrEmpty()) {
            contentCode = Constants.LANGUAGE_CODE_DEFAULT
        }
        if (deviceCode.isNullOrEmpty()) {
            deviceCode = Constants.LANGUAGE_CODE_DEFAULT
        }
        // Order is content code first, device code second; each falls back to
        // LANGUAGE_CODE_DEFAULT.
        return Pair(contentCode!!, deviceCode!!)
    }

    fun getCurrentLanguage(): AppLanguageModel? {
        try {
            val code = AccountBusiness.instance.currentLanguage
            val listLanguage = getListLanguages()
            for (o in listLanguage) {
                // Exact, case-sensitive comparison; the first matching entry is returned.
                if (code == o.languageCode) {
                    return o
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    fun getListLanguages(): MutableList<AppLanguageModel> {
        val list = mutableListOf<AppLanguageModel>()
        try {
            val configLanguages = ConfigBusiness.instance.configLanguages
            // A null parse result or a thrown exception leaves the list empty instead of failing.
            GsonUtils.fromJson<MutableList<AppLanguageModel>>(configLanguages, GsonUtils.getListType(AppLanguageModel::class.java))?.let {
                list.addAll(it)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return list
    }

    fun loadCountryCode(context: Context?, isForce: Boolean) {
        context?.apply {
            if (preferences == null) {
                preferences = getSharedPreferences("SHARED_PREFERENCES_LANGUAGE", Context.MODE_PRIVATE)
            }
            val preferences = preferences!!
            // Forcing, or an empty in-memory code, re-reads the country from Utilities and writes
            // it only when it differs from the current value.
            if (isForce || countryCode.isNullOrEmpty()) {
                val countryCodeForce = Utilities.getCountryCode(this)
                if (countryCodeForce != countryCode) {
                    countryCode = countryCodeForce
                    preferences.edit().putString("PREF_COUNTRY_DEVICE", countryCode).apply()
                }
                return
            }
            // Otherwise the stored value replaces the in-memory one, and a fresh lookup is stored
            // if the preference is empty.
            countryCode = preferences.getString("PREF_COUNTRY_DEVICE", "")
            if (countryCode.isNullOrEmpty()) {
                countryCode = Utilities.getCountryCode(this)
                preferences.edit().putString("PREF_COUNTRY_DEVICE", countryCode).apply()
            }
        }
    }

    fun saveLang(context: Context, appLanguageModel: AppLanguageModel) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("SHARED_PREFERENCES_LANGUAGE", Context.MODE_PRIVATE)
        }
        val preferences = preferences!!
        preferences.edit().putString("PREF_LANGUAGE_DEVICE", appLanguageModel.languageCode).apply()
        preferences.edit().putString("PREF_LANGUAGE_CONTENT", appLanguageModel.contentCode).apply()
        setLocale(context, false)
    }

    fun setLocale(context: Context?, isBaseContextApp: Boolean): Context? {
        if (context == null) return null
        if (preferences == null) {
            preferences = context.getSharedPreferences("SHARED_PREFERENCES_LANGUAGE", Context.MODE_PRIVATE)
        }
        val preferences = preferences!!
        // Without a stored device code, the app-base-context path only refreshes the country and
        // uses the default language. Other callers also try to match the device locale,
        // case-sensitively, with the last match winning.
        var code: String? = preferences.getString("PREF_LANGUAGE_DEVICE", "")
        if (code.isNullOrEmpty()) {
            if (isBaseContextApp) {
                countryCode = Utilities.getCountryCode(context)
                preferences.edit().putString("PREF_COUNTRY_DEVICE", countryCode).apply()
            } else {
                if (countryCode.isNullOrEmpty()) {
                    countryCode = Utilities.getCountryCode(context)
                    preferences.edit().putString("PREF_COUNTRY_DEVICE", countryCode).apply()
                }
                val listLanguage = getListLanguages()
                val currentLanguage = Locale.getDefault().language
                for (o in listLanguage) {
                    if (o.languageCode.equals(currentLanguage)) {
                        code = o.languageCode
                        currentAppLanguage = o
                    }
                }
            }
            if (code.isNullOrEmpty()) {
                code = Constants.LANGUAGE_CODE_DEFAULT
            }
        }
        val res: Resources = context.resources
        val config = Configuration(res.configuration)
        try {
            val newLocale = Locale(code ?: Constants.LANGUAGE_CODE_DEFAULT)
            // Also changes the JVM default locale, so later Locale.getDefault calls, such as the
            // fallback in getCurrentLang, see this language.
            Locale.setDefault(newLocale)
            config.setLocale(newLocale)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The passed context is left unchanged; only the returned context carries the new locale.
        return context.createConfigurationContext(config)
    }
}
