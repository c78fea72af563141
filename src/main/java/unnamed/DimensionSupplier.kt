package unnamed

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * Supplies a size in pixels, computed when first asked (callers wrap it in `lazy`). Kind 17 is the
 * width of a membership card in the Profile strip: two cards share the screen width less the 16dp
 * edges and the gap between them, as the store's subscription cards do.
 */
class DimensionSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            17 -> (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) / 2
            else -> 0
        }
    }
}
