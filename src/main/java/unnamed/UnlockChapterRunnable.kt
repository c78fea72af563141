/*
 * Reports an unlock result to the listener: every index value calls onUnlockSuccess with the
 * model's chapters. The chapters must be non-null or !! throws, and a null listener skips the
 * call.
 */
package unnamed

import com.sollano.shortdrama.data.model.UnlockChapterModel
import com.sollano.shortdrama.interfaces.listener.UnlockChapterListener

private class UnlockChapterRunnable(
    val listener: UnlockChapterListener?,
    val unlock: UnlockChapterModel,
    val index: Int
): Runnable {
    override fun run() {
        when (index) {
            0 -> listener?.onUnlockSuccess(unlock.chapters!!)
            else -> listener?.onUnlockSuccess(unlock.chapters!!)
        }
    }
}
