/*
 * One object that serves as both an ExoPlayer ListenerSet event and a navigation-bar item
 * listener. The role depends on what flag holds: an AnalyticsListener.EventTime when dispatched as
 * a player event, or a NavController when used for menu selection. The boolean value is forwarded
 * in both roles, and eventType selects which analytics callback receives it.
 */
package unnamed

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.navigation.NavigationBarView

class MultiEventHandler(
    val flag: Any,
    val value: Boolean,
    val eventType: Int
) : ListenerSet.Event<AnalyticsListener>, NavigationBarView.OnItemSelectedListener {

    override fun invoke(it: AnalyticsListener) {
        when (eventType) {
            0 -> {
                it.onSkipSilenceEnabledChanged(flag as AnalyticsListener.EventTime, value)
            }
            1 -> {
                it.onIsPlayingChanged(flag as AnalyticsListener.EventTime, value)
            }
            2 -> {
                it.onShuffleModeChanged(flag as AnalyticsListener.EventTime, value)
            }
            else -> {
                val eventTime = flag as AnalyticsListener.EventTime
                it.onLoadingChanged(eventTime, value)
                it.onIsLoadingChanged(eventTime, value)
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The result is true only if the menu item matched a destination and navigation happened.
        return NavigationUI.onNavDestinationSelected(item, flag as NavController, value)
    }
}
