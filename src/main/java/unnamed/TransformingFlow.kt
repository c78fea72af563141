/*
 * Each collect seeds a fresh reference with the NULL sentinel and collects source through the
 * collector that c builds from this flow, that reference and the caller's collector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.c
import kotlinx.coroutines.flow.internal.NULL

class TransformingFlow(
    val source: Flow<Any?>,
    val filter: (Any?) -> Any?,
    val transformer: (Any?, Any?) -> Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val sentinel = Ref.ObjectRef<Any>().apply { element = NULL }
        val filtered = c(this, sentinel, collector)
        source.collect(filtered)
    }
}
