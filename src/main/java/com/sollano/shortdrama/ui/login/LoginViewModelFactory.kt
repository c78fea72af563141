package com.sollano.shortdrama.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.repository.AuthRepository

/**
 * Builds LoginViewModel with a repository on the account base URL, as AuthViewModelFactory does
 * for the settings screens.
 */
class LoginViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    private val authRepository = AuthRepository(
        RetrofitInstance.getApiService(ConfigBusiness.instance.baseUrlAccount)
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(authRepository) as T
    }
}
