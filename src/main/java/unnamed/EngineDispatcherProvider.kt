/*
 * Chooses, by mode, either the engine's dispatcher or a full coroutine context built on it.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.engine.ioDispatcher
import io.ktor.util.SilentSupervisor

import kotlinx.coroutines.CoroutineName

class EngineDispatcherProvider(
    val engine: HttpClientEngineBase,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        // Mode 0 falls back to ioDispatcher() when no dispatcher is configured.
        0 -> HttpClientEngineBase.d.let { engine.config.dispatcher ?: ioDispatcher() }
        else -> HttpClientEngineBase.d.let {
            SilentSupervisor() + engine.dispatcher + CoroutineName(
                "${engine.a}-context"
            )
        }
    }
}
