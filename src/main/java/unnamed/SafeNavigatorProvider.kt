/*
 * Supplies navigators by name like NavigatorProvider, but instead of throwing
 * IllegalStateException for an unregistered name it returns one shared permissive navigator. A
 * NavGraphNavigator is registered at construction, so graph destinations resolve normally.
 */
package unnamed

import androidx.navigation.`NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1`
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

/**
 * A [NavigatorProvider] that falls back to a permissive navigator for unknown navigator names.
 */
class SafeNavigatorProvider : NavigatorProvider() {
    private val fallbackNavigator = `NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1`()

    init {
        addNavigator(NavGraphNavigator(this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Navigator<*>> getNavigator(name: String): T {
        return try {
            super.getNavigator(name)
        } catch (e: IllegalStateException) {
            fallbackNavigator as T
        }
    }
}
