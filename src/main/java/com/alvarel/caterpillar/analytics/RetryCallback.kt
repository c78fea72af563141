/*
 * Wraps a Retrofit callback so that responses pass straight through, while failures are
 * re-enqueued after a delay until the retries run out.
 */
package com.alvarel.caterpillar.analytics

import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetryCallback<T>(
    private val callback: Callback<T>,
    private val baseDelayMillis: Int = 5_000,
    private val maxRetries: Int = 3
): Callback<T> {

    private var retryCount = 0

    companion object {
        /**
         * Enqueues a clone of the call, to be retried upon failure until the max retries.
         */
        fun <T> enqueueRetry(call: Call<T>, retry: RetryCallback<T>) = call.clone().enqueue(retry)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) = callback.onResponse(call, response)

    @CallSuper override fun onFailure(call: Call<T>, t: Throwable) {
        when {
            // The counter is raised before the check, so with maxRetries 3 the first three
            // failures retry and the fourth reaches the wrapped callback.
            ++retryCount > maxRetries -> callback.onFailure(call, t)
            else -> with((Math.random() * 4001 + 1000).toLong()) {
                // The calling thread must have a Looper.
                Handler(Looper.myLooper()!!).postDelayed({ enqueueRetry(call, this@RetryCallback) }, backoffDelay(baseDelayMillis, retryCount, this))
            }
        }
    }
}
