/*
 * Runs three signed account calls: login, deactivation and logout. Each builds a BaseRequest with
 * timestamp, language and client_key params, plus a pipe-joined data string and a sign string
 * built from config keys, a token, the build revision, the language and the current client IP.
 * Login saves the returned user to the "user" preferences and binds it. Deactivation and logout
 * clear the local account, then start a device-ID login after 200 ms. Every outcome is returned as
 * a DataApiResponse.
 */
package com.sollano.shortdrama.repository

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.api.ApiService
import com.sollano.shortdrama.data.api.request.BaseRequest
import com.sollano.shortdrama.data.api.response.LoginResponse
import com.sollano.shortdrama.data.model.DataApiResponse
import com.sollano.shortdrama.data.model.User
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

class AuthRepository(@JvmField val apiService: ApiService) {
	/**
	 * Returns success(true) only when HTTP succeeds, the body code is 0 and data is non-null;
	 * App.requestLogin is true during the call and is cleared on every exit path.
	 */
	suspend fun login(token: String, loginType: Constants.LOGIN): DataApiResponse<Boolean> {
		val requestTime = System.currentTimeMillis()
		val clientKey = ConfigBusiness.instance.getClientKeyAccount()
		val secretKeyAccount = ConfigBusiness.instance.getSecretKeyAccount()
		val ip = App.instance.currentClientIp
		val lang = AccountBusiness.instance.getLanguage()
		val request = BaseRequest.initDefaultUser()
		request.addParam("timestamp", requestTime)
		request.addParam("language", lang)
		request.addParam("client_key", clientKey)
		request.addParam("login_type", loginType.type)
		val data =
			"$clientKey|$token|Android|${BuildConfig.REVISION}|$lang|$ip|$secretKeyAccount|$secretKeyAccount"
		val sign = "$clientKey|$data|$ip|$requestTime|$secretKeyAccount"
		request.addData(data)
		request.addSign(sign)
		App.instance.requestLogin = true
		val response: Response<LoginResponse> = try {
			apiService.loginOpenid(request.toMap(), request.toHeaders())
		} catch (e: Exception) {
			App.instance.requestLogin = false
			return DataApiResponse.error(e)
		}
		try {
			var isSuccess = false
			var code: Int? = null
			var message: String? = ""
			if (response.isSuccessful) {
				App.instance.requestLogin = false
				code = response.body()?.code
				if (code == 0) {
					// If the user JSON does not parse, nothing is stored, yet regDevice still runs
					// and success is still returned.
					response.body()?.data?.let { dataJson ->
						val user = GsonUtils.fromJson(dataJson, User::class.java)
						user?.let {
							// Non-device logins reset the previous account's data first; a device
							// login keeps it.
							if (Constants.LOGIN.DEVICE != loginType) {
								AccountBusiness.instance.resetDataBeforeLoginSuccess()
							}
							user.loginType = loginType.type
							SPUtils.getInstance("user")
								.put("pref_user", Gson().toJson(user))
							// Records when the token was last saved, alongside the stored user.
							SPUtils.getInstance("user")
								.put(
									"PREF_LAST_TIME_REFRESH_TOKEN",
									System.currentTimeMillis()
								)
							AccountBusiness.instance.bindUser(user, "login_${loginType.name}")
							App.instance.listenerUtils.notifyLogin()
						}
						Utilities.regDevice(true)
						return DataApiResponse.success(true)
					}
				}
				// isSuccess marks HTTP success only: here the code was non-zero or data was null,
				// so the server message (or "error") is returned after tracking.
				message = response.body()?.message
				isSuccess = true
			} else {
				// Non-2xx responses are tracked, then fall through to the generic error message at
				// the end.
				code = response.code()
				App.instance.requestLogin = false
				message = response.errorBody()?.string()
			}
			val time = System.currentTimeMillis() - requestTime
			// Reached for every failed outcome that got a response, with elapsed time in
			// milliseconds.
			TrackingBusiness.instance.trackCallApiError("login/loginOpenid",  time, code, message)
			if (isSuccess) return DataApiResponse.error(message ?: "error")
		} catch (e: Exception) {
			App.instance.requestLogin = false
			return DataApiResponse.error(e)
		}
		return DataApiResponse.error(App.instance.getString(R.string.msg_error_common))
	}

	/**
	 * Signs with the stored access token. A body code of 0 logs out locally and re-logs in by
	 * device ID. A non-zero code returns the server message. HTTP errors, empty bodies and
	 * exceptions all give the generic error.
	 */
	suspend fun deactivateAccount(reason: String): DataApiResponse<Boolean> {
		val requestTime = System.currentTimeMillis()
		val clientKey = ConfigBusiness.instance.getClientKeyAccount()
		val secretKeyAccount = ConfigBusiness.instance.getSecretKeyAccount()
		val ip = App.instance.currentClientIp
		val token = AccountBusiness.instance.getAccessToken()
		val lang = AccountBusiness.instance.getLanguage()
		val request = BaseRequest.initDefaultUser()
		request.addParam("timestamp", requestTime)
		request.addParam("language", lang)
		request.addParam("client_key", clientKey)
		request.addParam("reason_deactive", reason)

		val data =
			"$clientKey|$token|Android|${BuildConfig.REVISION}|$lang|$ip|$secretKeyAccount|$secretKeyAccount"
		val sign = "$clientKey|$data|$ip|$requestTime|$secretKeyAccount"
		request.addData(data)
		request.addSign(sign)
		try {
			// execute() makes a blocking call on the current thread, even though this function
			// suspends.
			val response = apiService.deactivateAccount(request.toMap(), request.toHeaders()).execute()
			if (response.isSuccessful) {
				response.body()?.string()?.let { body ->
					val jsonObject = JSONObject(body)
					if (jsonObject.optInt("code") != 0) {
						val message = jsonObject.optString("message")
						return DataApiResponse.error(message)
					}
					AccountBusiness.instance.logout()
					// The re-login runs on a separate scope after 200 ms, so the returned success
					// does not wait for it.
					AppCoroutine.coroutineScopeHandlerException.launch {
						delay(200L)
						login(DeviceUtils.getAndroidID(), Constants.LOGIN.DEVICE)
					}
					return DataApiResponse.success(true)
				}
			}
		} catch (e: Exception) {

		}
		return DataApiResponse.error(App.instance.getString(R.string.msg_error_common))
	}

	/**
	 * Any readable body on HTTP success counts as success; its content is not checked.
	 */
	suspend fun logout(): DataApiResponse<Boolean> {
		val requestTime = System.currentTimeMillis()
		val clientKey = ConfigBusiness.instance.getClientKeyAccount()
		val secretKeyAccount = ConfigBusiness.instance.getSecretKeyAccount()
		val ip = App.instance.currentClientIp
		val token = AccountBusiness.instance.getAccessToken()
		val lang = AccountBusiness.instance.getLanguage()
		val request = BaseRequest.initDefaultUser()
		request.addParam("timestamp", requestTime)
		request.addParam("language", lang)
		request.addParam("client_key", clientKey)

		val data =
			"$clientKey|$token|Android|${BuildConfig.REVISION}|$lang|$ip|$secretKeyAccount|$secretKeyAccount"
		val sign = "$clientKey|$data|$ip|$requestTime|$secretKeyAccount"
		request.addData(data)
		request.addSign(sign)
		try {
			val response = apiService.logout(request.toMap(), request.toHeaders()).execute()
			if (response.isSuccessful) {
				response.body()?.string()?.let { body ->
					if (AccountBusiness.instance.getLoginType() == 4) {
						LoginManager.getInstance().logOut()
					}
					AccountBusiness.instance.logout()
					AppCoroutine.coroutineScopeHandlerException.launch {
						delay(200L)
						login(DeviceUtils.getAndroidID(), Constants.LOGIN.DEVICE)
					}
					return DataApiResponse.success(true)
				}
			}
		} catch (e: Exception) {

		}
		// Reached on HTTP errors, a null body or any exception, which is swallowed above.
		return DataApiResponse.error(App.instance.getString(R.string.msg_error_common))
	}
}
