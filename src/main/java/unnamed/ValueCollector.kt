/*
 * Each emitted value overwrites ref.element, leaving only the latest one.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class ValueCollector<T>(private val ref: Ref.ObjectRef<Any?>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
      ref.element = value
  }
}
