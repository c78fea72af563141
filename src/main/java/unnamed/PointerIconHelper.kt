/*
 * Converts a Compose pointer icon into a platform one and sets it on a view, which needs API level
 * 24 or higher.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.input.pointer.AndroidPointerIcon
import androidx.compose.ui.input.pointer.AndroidPointerIconType
import androidx.compose.ui.input.pointer.PointerIcon

/** Applies a Compose [PointerIcon] to an Android [View]. */
object PointerIconHelper {
  @DoNotInline
  @RequiresApi(Build.VERSION_CODES.N)
  fun applyPointerIcon(view: View, icon: PointerIcon?) {
    view.apply {
      // A custom icon is used as is, an icon type becomes the matching system icon, and anything
      // else, null included, gets the default icon.
      val acutalPointerIcon =
        when (icon) {
          is AndroidPointerIcon -> icon.pointerIcon
          is AndroidPointerIconType -> android.view.PointerIcon.getSystemIcon(context, icon.type)
          else -> android.view.PointerIcon.getSystemIcon(context, android.view.PointerIcon.TYPE_DEFAULT)
        }
      if (pointerIcon != acutalPointerIcon) {
        pointerIcon = acutalPointerIcon
      }
    }
  }
}
