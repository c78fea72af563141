package unnamed

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

/**
 * Click listener that navigates up with the given controller and app bar configuration.
 */
class NavigateUpClickListener(
    @JvmField val navController: NavController,
    @JvmField val listener: AppBarConfiguration,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Both kinds navigate up; the Boolean telling whether it did is discarded.
            0 -> NavigationUI.navigateUp(navController, listener)
            else -> NavigationUI.navigateUp(navController, listener)
        }
    }
}
