/*
 * Runs a login through AuthRepository on a background dispatcher and publishes the repository's
 * response in loginResult for observers.
 */
package com.sollano.shortdrama.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sollano.shortdrama.data.model.DataApiResponse
import com.sollano.shortdrama.interfaces.listener.Listener
import com.sollano.shortdrama.repository.AuthRepository
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(private val authRepository: AuthRepository) :BaseViewModel<Listener>(){

    val loginResult = MutableLiveData<DataApiResponse<Boolean>?>()
    fun login(token: String, loginType: Constants.LOGIN) {
        viewModelScope.launch {
            // withContext suspends this coroutine while the repository call runs on the IO
            // dispatcher, keeping the network or disk work off the main thread.
            val result = withContext(Dispatchers.IO) {
                authRepository.login(token, loginType)
            }
            // The coroutine has resumed on viewModelScope's main dispatcher by now, so setting
            // value directly is allowed here.
            loginResult.value = result
        }
    }

    override fun loadData() {

    }
}
