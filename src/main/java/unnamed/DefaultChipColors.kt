/*
 * Holds six fixed chip colors and hands each one back as Compose state, picking the enabled or
 * disabled value by the flag passed to each call. Two instances built from the same six colors
 * compare equal and hash alike, so they can stand in for each other.
 */
package unnamed

import androidx.compose.material.ChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

internal class DefaultChipColors(
    private val enabledBackground: Color,
    private val enabledContent: Color,
    private val enabledLeadingIcon: Color,
    private val disabledBackground: Color,
    private val disabledContent: Color,
    private val disabledLeadingIcon: Color
) : ChipColors {
    /**
     * Each of the three color getters picks one of its two stored colors by the enabled flag and
     * passes it to rememberColorState.
     */
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        return rememberColorState(if (enabled)
            enabledBackground else disabledBackground)
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        return rememberColorState(if (enabled)
            enabledContent else disabledContent)
    }

    @Composable
    override fun leadingIconContentColor(enabled: Boolean): State<Color> {
        return rememberColorState(if (enabled)
            enabledLeadingIcon else disabledLeadingIcon)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime classes are compared, so a subclass instance never equals this one even
        // when all six colors match.
        if (other == null || this::class != other::class) return false

        other as DefaultChipColors

        if (enabledBackground != other.enabledBackground) return false
        if (enabledContent != other.enabledContent) return false
        if (enabledLeadingIcon != other.enabledLeadingIcon) return false
        if (disabledBackground != other.disabledBackground) return false
        if (disabledContent != other.disabledContent) return false
        if (disabledLeadingIcon != other.disabledLeadingIcon) return false

        return true
    }

    override fun hashCode(): Int {
        // All six hashes are folded with multiplier 31 in the same field order that equals
        // compares, keeping equal instances at equal hashes.
        var result = enabledBackground.hashCode()
        result = 31 * result + enabledContent.hashCode()
        result = 31 * result + enabledLeadingIcon.hashCode()
        result = 31 * result + disabledBackground.hashCode()
        result = 31 * result + disabledContent.hashCode()
        result = 31 * result + disabledLeadingIcon.hashCode()
        return result
    }
}
