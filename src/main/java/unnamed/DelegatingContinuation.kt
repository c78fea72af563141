/*
 * Passes every result straight to the wrapped continuation while reporting its own context, and
 * shows the delegate as caller frame when coroutine stacks are walked.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class DelegatingContinuation(val delegate: Continuation<Any?>, override val context: CoroutineContext) :
    Continuation<Any?>, CoroutineStackFrame {

    override fun resumeWith(result: Result<Any?>) {
        delegate.resumeWith(result)
    }

    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    /**
     * Adds no frame of its own.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
