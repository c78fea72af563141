/*
 * Holds the settings screen's logout result and cache-size text as LiveData. It registers itself
 * for auth events when created and unregisters in onCleared, and both of its auth callbacks do
 * nothing here. Cache measuring and clearing run in AppCoroutine's shared scope and publish with
 * postValue. Logout runs in viewModelScope and sets its result after switching back from the IO
 * dispatcher.
 */
package com.sollano.shortdrama.ui.setting

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.DataApiResponse
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.repository.AuthRepository
import com.sollano.shortdrama.ui.base.NonViewModel
import com.sollano.shortdrama.utils.Utilities

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingViewModel(private val authRepository: AuthRepository) : NonViewModel(), AuthListener {

    val logoutResult = MutableLiveData<DataApiResponse<Boolean>>()
    private val mutableSizeCacheFolderLiveData = MutableLiveData<String>()
    val sizeCacheFolderLiveData: LiveData<String> = mutableSizeCacheFolderLiveData

    init {
        App.instance.listenerUtils.apply {
            addAuthThenLogin(this@SettingViewModel)
        }
        loadData()
    }

    fun clearCache(context: Context) {
        AppCoroutine.coroutineScopeHandlerException.launch {
            // Zero is published before deletion starts, so the text neither waits for nor reflects
            // the outcome of deleteRecursively, which also removes cacheDir itself.
            mutableSizeCacheFolderLiveData.postValue(Utilities.formatSize(0))
            context.cacheDir.deleteRecursively()
        }
    }

    fun loadCacheSize(context: Context) {
        AppCoroutine.coroutineScopeHandlerException.launch {
            // walkTopDown also visits the folder itself and its subfolders, so only file lengths
            // are summed.
            val fileSize = File(context.cacheDir, "").walkTopDown().filter { it.isFile }.map { it.length() }.sum()
            // For example, cached files of 1024 and 2048 bytes give 3072, which
            // Utilities.formatSize turns into the displayed text.
            mutableSizeCacheFolderLiveData.postValue(Utilities.formatSize(fileSize))
        }
    }

    override fun onLogin() {
    }

    override fun onLogout() {

    }

    fun logout() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the result is assigned through value
            // directly once the IO call returns.
            logoutResult.value =
                withContext(Dispatchers.IO) { authRepository.logout() }
        }
    }

    override fun onCleared() {
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    class MoreViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a SettingViewModel whose AuthRepository talks to
         * the account base URL from ConfigBusiness.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val authService =
                RetrofitInstance.getApiService(ConfigBusiness.instance.baseUrlAccount)
            val authRepository = AuthRepository(authService)
            return SettingViewModel(authRepository) as T
        }
    }
}
