/*
 * Aligns a child on the cross axis in one of three ways fixed by an internal kind code: 0 uses an
 * AlignmentLineProvider, 1 a horizontal Alignment and 2 a vertical Alignment. Every method
 * branches on that code and casts provider to the matching type, so code and object must stay
 * paired as the constructors set them.
 */
package unnamed

import androidx.compose.foundation.layout.AlignmentLineProvider
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

/**
 * Implements [CrossAxisAlignment] either from an [AlignmentLineProvider] or from a
 * horizontal or vertical [Alignment].
 */
internal class CrossAxisAlignmentImpl private constructor(val kind: Int, val provider: Any) : CrossAxisAlignment() {
  constructor(alignmentLineProvider: AlignmentLineProvider) : this(0, alignmentLineProvider)
  constructor(vertical: Alignment.Vertical) : this(2, vertical);
  constructor(horizontal: Alignment.Horizontal) : this(1, horizontal);

  /**
   * Only the alignment-line mode reports itself relative; the other two defer to the base class.
   */
  override val isRelative: Boolean
    get() = when (kind) {
      0 -> true
      else -> super.isRelative
    }

  override fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable, measureScope: Int): Int {
    return when (kind) {
      0 -> {
        val line = (provider as AlignmentLineProvider).calculateAlignmentLinePosition(placeable)
        if (line != AlignmentLine.Unspecified) {
          val start = measureScope - line
          if (layoutDirection == LayoutDirection.Rtl) size - start else start
        } else {
          0
        }
      }
      // Both Alignment modes align zero-size content within size, and only the horizontal one
      // takes the layout direction.
      1 -> (provider as Alignment.Horizontal).align(0, size, layoutDirection)
      else -> (provider as Alignment.Vertical).align(0, size)
    }
  }

  override fun calculateAlignmentLinePosition(placeable: Placeable): Int? =
      when (kind) {
        0 -> (provider as AlignmentLineProvider).calculateAlignmentLinePosition(placeable)
        else -> super.calculateAlignmentLinePosition(placeable)
      }

}
