/*
 * Forwards each profiling result into a coroutine channel with trySend, which never suspends; a
 * failed send is ignored.
 */
package unnamed

import android.os.ProfilingResult
import java.util.function.Consumer
import kotlinx.coroutines.channels.ProducerScope

private class ProfilingResultConsumer(
  private val scope: ProducerScope<ProfilingResult>,
) : Consumer<ProfilingResult> {

  override fun accept(result: ProfilingResult) {
    scope.trySend(result)
  }
}
