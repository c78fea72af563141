/*
 * Signs the user in with Google or Facebook and gives the token and a provider constant to
 * LoginViewModel.login. Clicks go through onClick: the Google button builds a credential request
 * and resolves it on an IO coroutine, the Facebook button starts the Facebook login with this
 * activity as callback, and the back icon finishes the activity. Facebook outcomes arrive in
 * onSuccess, onCancel and onError. onCreate observes loginResult after super.onCreate, so
 * viewModel must be set by then.
 */
package com.sollano.shortdrama.ui.login

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.DataApiResponse
import com.sollano.shortdrama.databinding.ActivityLoginBinding
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.changeStatusBar
import com.sollano.shortdrama.utils.linkClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LoginClickHandler
import unnamed.ObserverFunctionAdapter

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), View.OnClickListener, FacebookCallback<LoginResult> {
    /**
     * This manager is created together with googleIdOption on the first Google click, and later
     * clicks reuse it.
     */
    private var credentialManager: CredentialManager? = null
    private var googleIdOption: GetGoogleIdOption? = null
    /**
     * This manager is created on the first Facebook click and stored, so later clicks reuse it.
     */
    private var callbackManager: CallbackManager? = null
    override fun initViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun onCancel() {
        Log.e(LoginActivity::class.java.canonicalName, "Facebook onCancel")
        ToastUtils.showShort(R.string.cancel_login)
    }

    override fun onError(error: FacebookException) {
        Log.e(LoginActivity::class.java.canonicalName, "Facebook onError", error)
        ToastUtils.showShort(error.message ?: getString(R.string.login_failure))
    }

    /**
     * The login dialog is shown before the Facebook access token string goes to the view model.
     */
    override fun onSuccess(result: LoginResult) {
        showDialogLogin()
        viewModel.login(result.accessToken.token, Constants.LOGIN.FACEBOOK)
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view. The three ids below match the views that initView wires to
        // this listener.
        when (v!!.id) {
            R.id.lgGoogle -> {

                // The dialog goes up before the request starts. Every failure path reaches the
                // catch below, which calls hideDialogLoading.
                showDialogLogin()
                // With setFilterByAuthorizedAccounts(false), any Google account on the device can
                // be offered, not only accounts that signed in before.
                if (googleIdOption == null) {
                    val serverClientId = ConfigBusiness.getInstance().serverClientId
                    googleIdOption = GetGoogleIdOption.Builder()
                            .setFilterByAuthorizedAccounts(false)
                            .setServerClientId(serverClientId)
                            .build()
                    // Use CredentialManager to obtain credentials for the given request.
                    credentialManager = CredentialManager.create(this)
                }
                val request = GetCredentialRequest.Builder()
                        .addCredentialOption(googleIdOption!!)
                        .build()
                // getCredential is a suspend call and runs on the IO dispatcher here. For that
                // reason the error toasts below are posted back to Dispatchers.Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val result = credentialManager?.getCredential(this@LoginActivity, request)
                        result?.run {
                            when (credential) {
                                is PublicKeyCredential -> {
                                    val responseJson = (credential as PublicKeyCredential).authenticationResponseJson
                                }

                                is PasswordCredential -> {
                                    // Password credentials are not used.
                                }

                                is CustomCredential -> {
                                    // Only a Google ID token credential leads to login. The token
                                    // is read from the credential data under the library's
                                    // ID-token key. A missing token makes tokenId!! throw, and
                                    // that ends in the generic failure toast.
                                    if ((credential as CustomCredential).type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                                        try {
                                            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom((credential as CustomCredential).data)
                                            val tokenId = googleIdTokenCredential.data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                                            this@LoginActivity.viewModel.login(tokenId!!, Constants.LOGIN.GOOGLE)
                                        } catch (e: GoogleIdTokenParsingException) {
                                            Log.e(TAG, "Received an invalid google id token response", e)
                                            // The error is rethrown so the outer catch hides the
                                            // dialog and shows the failure toast.
                                            throw e
                                        }
                                    } else {
                                        // Catch any unrecognized custom credential type here.
                                        Log.e(TAG, "Unexpected type of credential")
                                    }
                                }

                                else -> {
                                    // Catch any unrecognized credential type here.
                                    Log.e(TAG, "Unexpected type of credential")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        hideDialogLoading()
                        Log.d(TAG, e.message ?: "")
                        launch(Dispatchers.Main) {
                            // Only a cancellation whose type is the user-cancelled type shows
                            // cancel_login and returns early. Any other exception, including other
                            // cancellation types, falls through to login_failure.
                            when (e) {
                                is GetCredentialCancellationException -> {
                                    if ("android.credentials.GetCredentialException.TYPE_USER_CANCELED" == e.type) {
                                        ToastUtils.showShort(R.string.cancel_login)
                                        return@launch
                                    }
                                }

                            }
                            ToastUtils.showShort(R.string.login_failure)
                        }

                    }

                }
            }

            R.id.lgFacebook -> {
                Utilities.printHashKey()
                // The stored manager is reused when there is one. Otherwise a new one is created
                // and kept. The callback is registered again on every click before logIn starts.
                val manager = callbackManager ?: CallbackManager.Factory.create()
                callbackManager = manager
                LoginManager.getInstance().let {
                    it.registerCallback(manager, this)
                    it.logIn(this, manager, emptyList())
                }
            }

            R.id.icBack -> {
                finish()
            }
        }
    }

    override fun initView() {
        binding.apply {
            lgGoogle.setOnClickListener(this@LoginActivity)
            lgFacebook.setOnClickListener(this@LoginActivity)
            icBack.setOnClickListener(this@LoginActivity)
            // The terms text becomes a link in color_text_desc_2. Taps go to a LoginClickHandler
            // created with 0, while the loginResult observer in onCreate uses one created with 1.
            linkClick(this.tvTerm, getString(R.string.term_content), ContextCompat.getColor(this@LoginActivity, R.color.color_text_desc_2), LoginClickHandler(this@LoginActivity, 0))
        }

    }

    override fun initViewModel() {
        // LoginViewModelFactory builds the view model, and this activity is then stored in the
        // model's activity field.
        viewModel = ViewModelProvider(this, LoginViewModelFactory()).get(LoginViewModel::class.java)
        viewModel.activity = this
    }

    override fun setTheme() {
        Log.i(TAG, "setTheme")
        // The status bar uses color_main_tab and is made visible. Light mode is off, so its icons
        // are drawn light.
        changeStatusBar(this, true, R.color.color_main_tab)
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarVisibility(this, true)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each loginResult value, which may be null, is passed through ObserverFunctionAdapter to
        // a LoginClickHandler created with 1.
        viewModel.loginResult.observe(this, ObserverFunctionAdapter<DataApiResponse<Boolean>?>(LoginClickHandler(this, 1)))
    }


}
