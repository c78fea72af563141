/*
 * Bridges a Play services Task to a coroutine by resuming the waiting continuation when the task
 * completes.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class TaskContinuationListener<T>(
    val continuation: CancellableContinuation<T>
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        // An exception takes priority over the cancel flag. With no exception, a canceled task
        // cancels the continuation, and otherwise the task's result resumes it.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }
}
