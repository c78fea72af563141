/*
 * Callbacks for an API call's states: loading, success, failure, no info and no network. Both
 * onLoadedFailed overloads wrap their input in a CommonException and pass it to onLoadedFailure,
 * so implementers handle one failure path.
 */
package com.sollano.shortdrama.interfaces.listener

import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.utils.Log

interface CallbackApiListener<T> : Listener {
    fun onLoading()
    fun onLoadedSuccess(response: T)
    fun onLoadedFailure(error: CommonException)
    fun onLoadedFailed(error: Throwable) = onLoadedFailure(CommonException(error))
    /**
     * The response's code and desc become the exception's code and message.
     */
    fun onLoadedFailed(response: BaseResponse<*>) = onLoadedFailure(CommonException(response.code, response.desc))
    fun onLoadedNoInfo()
    /**
     * By default this logs the event and shows a short disconnected toast.
     */
    fun onLoadedNoNetwork() {
        Log.e("CallbackApiListener", "onLoadedNoNetwork")
        ToastUtils.showShort(R.string.error_internet_disconnect)
    }
}
