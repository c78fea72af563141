/*
 * Builds the settings and account-deactivation ViewModels, sharing one AuthRepository per factory
 * that targets the account base URL.
 */
package com.sollano.shortdrama.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.repository.AuthRepository
import com.sollano.shortdrama.ui.setting.DeactivateAccountViewModel
import com.sollano.shortdrama.ui.setting.SettingViewModel

class AuthViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    private val authRepository = AuthRepository(
        RetrofitInstance.getApiService(ConfigBusiness.instance.baseUrlAccount)
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request matches when it names the listed class or one of its supertypes; any other
        // class gets a NonViewModel cast to the requested type.
        return when {
            modelClass.isAssignableFrom(SettingViewModel::class.java) -> {
                SettingViewModel(authRepository) as T
            }

            modelClass.isAssignableFrom(DeactivateAccountViewModel::class.java) -> {
                DeactivateAccountViewModel(authRepository) as T
            }

            else -> {
                NonViewModel() as T
            }
        }

    }
}
