/*
 * Handles the outcome of a device registration call: only success acts, storing true under
 * pref_log_reg_device in the default preferences and the current time in milliseconds in the
 * "user" preferences, while loading, failure and no-info do nothing.
 */
package com.sollano.shortdrama.utils

import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener

class RegDeviceCallback : CallbackApiListener<BaseResponse<String>> {
    override fun onLoading() {

    }

    override fun onLoadedSuccess(response: BaseResponse<String>) {
        SPUtils.getInstance().put("pref_log_reg_device", true)
        SPUtils.getInstance("user").put("pref_time_reg_device", System.currentTimeMillis())
    }

    override fun onLoadedFailure(error: CommonException) {
    }

    override fun onLoadedNoInfo() {
    }
}
