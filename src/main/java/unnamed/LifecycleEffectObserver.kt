/*
 * Reacts to lifecycle events in one of three ways chosen by kind, casting target, state and
 * callback to what that kind needs. Kinds 1 and 0 run the callback on start or resume and keep its
 * result in the ObjectRef passed as state until stop or pause runs that result and clears it.
 * Other kinds attach, detach or fully remove a menu provider on the helper as the lifecycle moves
 * across the given state.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import java.io.Serializable
import kotlin.jvm.internal.Ref

class LifecycleEffectObserver (private val target: Any, private val state: Serializable, val callback: Any, private val kind: Int) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(kind) {
            1 -> {
                // The ObjectRef holds the result from ON_START until ON_STOP; null means no stop
                // effect is pending.
                val effectResult = state as Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        effectResult.element =
                            (callback as LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult).invoke(
                                target as LifecycleStartStopEffectScope
                            )
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // The result is run and then cleared, so a second ON_STOP with no start in
                        // between does nothing.
                        effectResult.element?.runStopOrDisposeEffect()
                        effectResult.element = null
                    }
                    else -> {}
                }
            }
            0 -> {
                val effectResult = state as Ref.ObjectRef<LifecyclePauseOrDisposeEffectResult?>
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        effectResult.element =
                            (callback as LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult).invoke(
                                target as LifecycleResumePauseEffectScope
                            )
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        effectResult.element?.runPauseOrOnDisposeEffect()
                        effectResult.element = null
                    }
                    else -> {}
                }
            }
            else -> {
                val provider = target as MenuHostHelper
                val state = state as Lifecycle.State
                // upTo gives the event that brings the lifecycle up into state and downFrom the
                // event that leaves it: for STARTED these are ON_START and ON_STOP.
                if (event == Lifecycle.Event.upTo(state)) {
                    provider.addMenuProvider(this.callback as MenuProvider)
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Because branches are tried in order, when state is CREATED its downFrom
                    // event is ON_DESTROY, which this branch takes first, so the provider is fully
                    // removed.
                    provider.removeMenuProvider(this.callback as MenuProvider)
                } else if (event == Lifecycle.Event.downFrom(state)) {
                    // Drop the provider without detaching its lifecycle observer, then refresh the menu.
                    provider.mMenuProviders.remove(this.callback as MenuProvider)
                    provider.mOnInvalidateMenuCallback.run()
                }
            }
        }
    }
}
