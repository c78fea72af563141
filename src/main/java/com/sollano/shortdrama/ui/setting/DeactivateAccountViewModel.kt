/*
 * Runs the account deactivation request through AuthRepository and publishes the response as
 * LiveData for the fragment to observe. Each call launches its own coroutine, does the repository
 * work on the IO dispatcher, then assigns the result back on viewModelScope's main thread.
 */
package com.sollano.shortdrama.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sollano.shortdrama.data.model.DataApiResponse
import com.sollano.shortdrama.repository.AuthRepository
import com.sollano.shortdrama.ui.base.NonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeactivateAccountViewModel(private val authRepository: AuthRepository) : NonViewModel() {
    private val deactivateAccountResult = MutableLiveData<DataApiResponse<Boolean>>()
    val deactivateAccountLiveData: LiveData<DataApiResponse<Boolean>> = deactivateAccountResult

    fun deactivateAccount(reason: String) {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                authRepository.deactivateAccount(reason)
            }
            deactivateAccountResult.value = data
        }
    }
}
