/*
 * A modifier element that carries inspector info and a factory which, given a Composer and an Int,
 * builds a Modifier from the receiver.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

private open class FactoryModifierElement(
  inspectorInfo: InspectorInfo.() -> Unit,
  open val factory: Modifier.(Composer, Int) -> Modifier,
) : Modifier.Element, InspectorValueInfo(inspectorInfo)
