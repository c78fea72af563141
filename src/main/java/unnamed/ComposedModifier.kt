/*
 * Modifier element built from a factory, whose equals and hashCode rest on fqName and value only,
 * so the inspector and factory lambdas never affect either.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

class ComposedModifier(val fqName: String, val value: Any?, inspectorInfo: (InspectorInfo) -> Unit, factory: (Modifier, Composer?, Int) -> Modifier) : FactoryModifierElement(inspectorInfo, factory) {
    public override fun equals(other: Any?): Boolean {
        if (other is ComposedModifier) {
            val composedModifier = other as ComposedModifier
            if (this.fqName == composedModifier.fqName && this.value == composedModifier.value) {
                return true
            }
        }
        return false
    }

    public override fun hashCode(): Int {
        // Matches equals: a null value adds 0, leaving fqName's hash times 31.
        return (this.fqName.hashCode() * 31) + if (this.value != null) this.value.hashCode() else 0
    }
}
