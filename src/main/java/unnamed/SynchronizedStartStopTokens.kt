/*
 * Wraps another StartStopTokens so that every call made through the wrapper runs under one private
 * lock, one call at a time. Only calls made through the wrapper are serialized; code that holds
 * the delegate directly bypasses the lock. A contains followed by tokenFor is not atomic as a
 * pair.
 */
package unnamed

import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId

class SynchronizedStartStopTokens(
    private val delegate: StartStopTokens
) : StartStopTokens {
    /**
     * Private, so outside code cannot synchronize on it and block these calls.
     */
    private val lockObject = Any()

    override fun contains(id: WorkGenerationalId): Boolean {
        return synchronized(lockObject) {
            delegate.contains(id)
        }
    }

    override fun tokenFor(id: WorkGenerationalId): StartStopToken {
        return synchronized(lockObject) {
            delegate.tokenFor(id)
        }
    }

    override fun remove(id: WorkGenerationalId): StartStopToken? {
        return synchronized(lockObject) {
            delegate.remove(id)
        }
    }

    override fun remove(workSpecId: String): List<StartStopToken> {
        return synchronized(lockObject) {
            delegate.remove(workSpecId)
        }
    }
}
