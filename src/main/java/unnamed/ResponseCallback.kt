/*
 * Handles either one finished API call or one buffer copy, picked by caseId. Cases 0 to 8 cast p1
 * to a response type and measure the time since startTime. They then give the listener the
 * response or its result, and save a KQI log with a per-case label, the AccountBusiness user id,
 * the response code and the elapsed time. Any other caseId writes a ByteBuffer into a
 * WritableByteChannel. It keeps a running count in a Ref.LongRef, so calls sharing that LongRef
 * write no more than startTime bytes in total.
 */
package unnamed

import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.response.BalanceResponse
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.api.response.ConsumptionResponse
import com.sollano.shortdrama.data.api.response.ListMoviesForYouResponse
import com.sollano.shortdrama.data.api.response.RewardHistoryResponse
import com.sollano.shortdrama.data.api.response.RewardResponse
import com.sollano.shortdrama.data.api.response.TransactionHistoryResponse
import com.sollano.shortdrama.data.api.response.TransactionResponse
import com.sollano.shortdrama.helper.LogKQIHelper
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

import kotlin.jvm.internal.Ref

/**
 * The fields change meaning with caseId. For 0 to 8 they are a start time in milliseconds, a
 * CallbackApiListener that may be null, and an AccountBusiness. Otherwise they are a byte limit, a
 * Ref.LongRef with the bytes written so far, and the channel.
 */
class ResponseCallback(val caseId: Int, val startTime: Long, val listener: Any?, val accountOrChannel: Any?) : (Any?) -> Any? {
    /**
     * Each cast throws ClassCastException when p1 or a field has a type other than the one its
     * case expects.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> (p1 as TransactionHistoryResponse).run {
            // Measured before the listener runs, so the time the listener spends is not part of
            // the logged duration.
            val endTime = System.currentTimeMillis() - startTime
            val data = result
            (listener as CallbackApiListener<Any?>?).also {
                // Both a null and an empty result go to onLoadedNoInfo. A null listener is
                // skipped, but the log below is still saved.
                if (data.isNullOrEmpty())
                    it?.onLoadedNoInfo()
                else
                    it?.onLoadedSuccess(data)
            }
            // The AccountBusiness cast comes after the listener call, so a wrong accountOrChannel
            // throws only once the listener has already been told.
            LogKQIHelper.getInstance().saveLogKQI("payment-history", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        1 -> (p1 as RewardResponse).run {
            val endTime = System.currentTimeMillis() - startTime
            val data = result
            (listener as CallbackApiListener<Any?>?).also {
                // This result is tested only for null, with no emptiness check.
                if (data == null)
                    it?.onLoadedNoInfo()
                else
                    it?.onLoadedSuccess(data)
            }
            LogKQIHelper.getInstance().saveLogKQI("list-task", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        // Same flow as case 0, with the null-or-empty test on the consumption result.
        2 -> (p1 as ConsumptionResponse).run {
            val endTime = System.currentTimeMillis() - startTime
            val data = result
            (listener as CallbackApiListener<Any?>?).also {
                if (data.isNullOrEmpty())
                    it?.onLoadedNoInfo()
                else
                    it?.onLoadedSuccess(data)
            }
            LogKQIHelper.getInstance().saveLogKQI("consumption-history", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        3 -> (p1 as RewardHistoryResponse).run {
            val endTime = System.currentTimeMillis() - startTime
            val data = result
            (listener as CallbackApiListener<Any?>?).also {
                if (data.isNullOrEmpty())
                    it?.onLoadedNoInfo()
                else
                    it?.onLoadedSuccess(data)
            }
            LogKQIHelper.getInstance().saveLogKQI("reward-history", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        4 -> (p1 as TransactionResponse).run {
            val endTime = System.currentTimeMillis() - startTime
            val data = result
            (listener as CallbackApiListener<Any?>?).also {
                // Like case 1, a single result where only null counts as no info.
                if (data == null)
                    it?.onLoadedNoInfo()
                else
                    it?.onLoadedSuccess(data)
            }
            LogKQIHelper.getInstance().saveLogKQI("initiate-transaction", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        5 -> (p1 as BalanceResponse).run {
            val endTime = System.currentTimeMillis() - startTime
            val data = result
            (listener as CallbackApiListener<Any?>?).also {
                if (data == null)
                    it?.onLoadedNoInfo()
                else
                    it?.onLoadedSuccess(data)
            }
            LogKQIHelper.getInstance().saveLogKQI("get-balance", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        // The whole response is passed on with no check, so onLoadedNoInfo is never called in this
        // case.
        6 -> (p1 as BaseResponse<*>).run {
            val endTime = System.currentTimeMillis() - startTime
            (listener as CallbackApiListener<Any?>?).also {
                it?.onLoadedSuccess(this)
            }
            LogKQIHelper.getInstance().saveLogKQI("claim-reward", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        7 -> (p1 as ListMoviesForYouResponse).run {
            val endTime = System.currentTimeMillis() - startTime
            val data = result
            (listener as CallbackApiListener<Any?>?).also {
                if (data.isNullOrEmpty())
                    it?.onLoadedNoInfo()
                else
                    it?.onLoadedSuccess(data)
            }
            LogKQIHelper.getInstance().saveLogKQI("continue-watching", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        // Takes the same BalanceResponse type as case 5 but passes the whole response, not its
        // result, and logs under a different label.
        8 -> (p1 as BalanceResponse).run {
            val endTime = System.currentTimeMillis() - startTime
            (listener as CallbackApiListener<Any?>?).also {
                it?.onLoadedSuccess(this)
            }
            LogKQIHelper.getInstance().saveLogKQI("verify-transaction", (accountOrChannel as AccountBusiness).userId, code, endTime)
        }
        else -> (p1 as ByteBuffer).run {
            // The buffer and the channel are named here because inside the LongRef's run block,
            // this refers to the LongRef.
            val buffer = this
            val channel = accountOrChannel as WritableByteChannel
            (listener as Ref.LongRef).run {
                // Bytes still allowed before the limit. For example, a limit of 100 with 70
                // already written leaves 30.
                val remainingCopyCount = startTime - element
                val sourceByteCount = remaining().toLong()
                // When the buffer holds more than is allowed, its limit is lowered so only the
                // allowed bytes are written. For example, with position 10, limit 60 and 30
                // allowed, the limit becomes 40; after the writes the limit is back to 60 and the
                // position is 40.
                if (remainingCopyCount < sourceByteCount) {
                    val originalLimit = limit()
                    limit(position() + remainingCopyCount.toInt())
                    // A single write may take fewer bytes than remain, so it repeats until the
                    // lowered limit is reached.
                    while (hasRemaining()) {
                        channel.write(buffer)
                    }
                    // Restoring the limit leaves the bytes past the cap unread in the buffer for
                    // whoever holds it.
                    limit(originalLimit)
                    // The full allowed count is added, since the loop above wrote every byte up to
                    // the lowered limit.
                    element += remainingCopyCount
                } else {
                    // The whole buffer fits under the limit, so the byte counts that each write
                    // reports are summed and added.
                    var totalBytesCopied = 0L
                    while (hasRemaining()) {
                        val bytesCopied = channel.write(buffer)
                        totalBytesCopied += bytesCopied
                    }
                    element += totalBytesCopied
                }
            }
        }
    }
}
