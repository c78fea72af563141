/*
 * Lists the app's languages, lets the user pick one and, on submit, saves and applies it, then
 * clears cached home content and reloads the app config. initView reads the saved language code,
 * fills the adapter and wires the buttons. Tapping a row calls changeLanguage, which stores the
 * picked code in currentLanguageCode and rebinds the rows; onBind then checks the matching row and
 * points selectedLanguage at it. The submit button is shown only while the picked code differs
 * from the saved one, and submit uses selectedLanguage.
 */
package com.sollano.shortdrama.ui.setting

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.AppLanguageModel
import com.sollano.shortdrama.databinding.FragmentLanguageSettingBinding
import com.sollano.shortdrama.databinding.ItemLanguageSettingBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.AppLanguage
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.base.BaseViewHolder
import com.sollano.shortdrama.ui.base.NonViewModel
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import java.util.Locale

class LanguageSettingFragment : BaseFragment<FragmentLanguageSettingBinding, NonViewModel>() {
    /**
     * Feeds the adapter and is also searched by contentCode in initView and changeLanguage.
     */
    private val languageList = AppLanguage.getListLanguages()
    private val adapter by lazy { LanguageAdapter() }
    /**
     * Assigned only when a list entry's contentCode equals currentLanguageCode, in initView or
     * onBind; submit and changeLanguage read it.
     */
    lateinit var selectedLanguage: AppLanguageModel
    /**
     * Starts as the saved code and then follows the user's taps, so onBind checks the tapped row
     * rather than the saved one.
     */
    lateinit var currentLanguageCode: String

    override fun initViewBinding(): FragmentLanguageSettingBinding =
        FragmentLanguageSettingBinding.inflate(layoutInflater)

    override fun initView() {
        // The first value of the returned pair is compared against each entry's contentCode.
        currentLanguageCode = AppLanguage.getCurrentLang(App.instance).first
        // If several entries share the code, the last one wins.
        languageList.forEach {
            if (it.contentCode == currentLanguageCode) {
                selectedLanguage = it
            }
        }
        adapter.updateItems(languageList)
        binding.recyclerView.apply {
            layoutManager = CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@LanguageSettingFragment.adapter
        }
        binding.icBackToolbar.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
        binding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The last watched movie entry is dropped from the "user" preferences on every
                // submit.
                SPUtils.getInstance("user").remove("last_movie_watched")
                AppLanguage.saveLang(requireContext(), selectedLanguage)
                val langCode = selectedLanguage.languageCode ?: Constants.LANGUAGE_CODE_DEFAULT
                // A hyphenated code is parsed as a language tag, so "zh-TW" gives language zh and
                // region TW, while Locale("zh-TW") would treat the whole string as the language.
                if (langCode.contains("-")) {
                    LanguageUtils.applyLanguage(Locale.forLanguageTag(langCode))
                } else {
                    LanguageUtils.applyLanguage(Locale(langCode))
                }
                // Kept in try/catch so an analytics failure does not stop the cache reset and
                // navigation below.
                try {
                    Firebase.analytics.setUserProperty("app_language", langCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Cached filter data, its load time and the stored home tab and home data are
                // cleared before loadConfigApp(true), so none of them is reused after the switch.
                App.instance.dataFilter = null
                App.instance.lastTimeLoadLibraryFilter = 0
                AccountBusiness.sPUtils.remove("PREF_CONFIG_TAB_HOME")
                AccountBusiness.sPUtils.remove("PREF_DATA_HOME")
                App.instance.loadConfigApp(true)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
        // Both values come from the same saved language at this point, so the button starts
        // hidden.
        with(AppLanguage.getCurrentLang(App.instance).first) {
            binding.btnSubmit.visibility = if (this == currentLanguageCode) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {

    }

    /**
     * Row clicks pass the row's bound data here; null hides the submit button.
     */
    fun changeLanguage(language: AppLanguageModel?) {
        if (language == null) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            // Rows are rebound only when the pick changes, and the rebinding moves the check mark.
            if (currentLanguageCode != language.contentCode) {
                // Throws if the tapped entry has no contentCode.
                currentLanguageCode = language.contentCode!!
                selectedLanguage = language
                adapter.notifyDataSetChanged()
            }
            // Visible only while the pick differs from the saved language, so tapping back to the
            // saved one hides it again.
            binding.btnSubmit.visibility =
                if (AppLanguage.getCurrentLang(App.instance).first != currentLanguageCode) View.VISIBLE else View.GONE
            val languageCode = selectedLanguage.languageCode
            // Shows this screen's texts in the selected language before it is applied
            try {
                var code = ""
                if (languageCode.isNullOrEmpty()) {
                    code = Constants.LANGUAGE_CODE_DEFAULT
                } else {
                    for (model in languageList) {
                        if (languageCode == model.contentCode) {
                            code = model.languageCode ?: Constants.LANGUAGE_CODE_DEFAULT
                        }
                    }
                }
                // Same tag-or-plain-code rule as in submit.
                val locale = if (code.contains("-")) Locale.forLanguageTag(code) else Locale(code)
                val configuration = Configuration(resources.configuration)
                configuration.setLocale(locale)
                // The texts come from a context in the picked locale, so the activity's resources
                // keep the saved language until submit applies the new one.
                val localizedContext = requireContext().createConfigurationContext(configuration)
                binding.tvTitle.text = localizedContext.getString(R.string.language)
                binding.btnSubmit.text = localizedContext.getString(R.string.apply)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class LanguageAdapter : BaseAdapter<AppLanguageModel, BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = ItemLanguageSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LangViewHolder(binding)
        }

        /**
         * Inner so that clicks and binding can reach the fragment's currentLanguageCode,
         * selectedLanguage and changeLanguage.
         */
        inner class LangViewHolder(private val itemBinding: ItemLanguageSettingBinding) : BaseViewHolder(itemBinding.root) {
            var data: AppLanguageModel? = null

            init {
                itemBinding.root.setOnClickListener {
                    // Uses the item from the latest onBind, since the listener is set once per
                    // holder and the holder is recycled.
                    changeLanguage(data)
                }
            }

            override fun onBind(position: Int, item: Any?) {
                // An item that is not an AppLanguageModel leaves data null, so a tap on it hides
                // the submit button.
                data = item as? AppLanguageModel
                data?.let { data ->
                    itemBinding.apply {
                        language.text = data.name
                        if (currentLanguageCode == data.contentCode) {
                            cb.isChecked = true
                            // Binding also keeps selectedLanguage on the entry that matches the
                            // picked code.
                            selectedLanguage = data
                        } else {
                            cb.isChecked = false
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Forwards to the holder's onBind with the adapter's item at this position.
            holder.onBind(position, getItem(position))
        }
    }
}
