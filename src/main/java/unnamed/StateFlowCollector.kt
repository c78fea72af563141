/*
 * On the first value, creates a MutableStateFlow holding it, completes deferred with that flow and
 * the scope's Job, then stores it in resultRef; later values only overwrite the flow's value.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job

class StateFlowCollector<T>(
    val resultRef: Ref.ObjectRef<MutableStateFlow<T>?>,
    val scope: CoroutineScope,
    val deferred: CompletableDeferred<Result<StateFlowResult<T>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        resultRef.element?.also {
            it.value = value
        } ?: MutableStateFlow(value).also {
            deferred.complete(Result.success(StateFlowResult(it, scope.coroutineContext.job)))
            resultRef.element = it
        }
    }
}
