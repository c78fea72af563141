/*
 * Hands a Compose parent layout a float animation spec as parent data. Equality and hashing use
 * only that spec, so two modifiers with equal specs compare equal.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

class AnimatedParentDataModifier(
    val animationSpec: FiniteAnimationSpec<Float>,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo),
    ParentDataModifier {

    /**
     * Discards the incoming parentData and returns the spec, so parent data from earlier modifiers
     * in the chain is replaced.
     */
    override fun Density.modifyParentData(parentData: Any?) = animationSpec

    /**
     * Inspector info plays no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AnimatedParentDataModifier ?: return false
        return animationSpec == otherModifier.animationSpec
    }

    override fun hashCode(): Int {
        return animationSpec.hashCode()
    }
}
