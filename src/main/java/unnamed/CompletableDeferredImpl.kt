/*
 * A deferred value completed by hand on top of the job state machine: complete and
 * completeExceptionally go through makeCompleting, and await and onAwait read the result back cast
 * to T.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause1

class CompletableDeferredImpl<T> : JobSupport, CompletableDeferred<T> {
    /**
     * super(true) starts the job active; initParentJob then links it to job.
     */
    constructor(job: Job?) : super(true) {
        initParentJob(job)
    }

    override suspend fun await(): T {
        @Suppress("UNCHECKED_CAST")
        return awaitInternal() as T
    }

    override val onAwait: SelectClause1<T>
        @Suppress("UNCHECKED_CAST")
        get() = onAwaitInternal as SelectClause1<T>

    override fun complete(value: T): Boolean {
        return makeCompleting(value)
    }

    override fun completeExceptionally(exception: Throwable): Boolean {
        return makeCompleting(CompletedExceptionally(exception))
    }

    override val onCancelComplete: Boolean
        get() = true
}
