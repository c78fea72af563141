/*
 * Uses one integer for every interface: as the corner radius in drawRoundRect, as the animation
 * resource id given to AnimationUtils, and as the number of subcompose slots kept for reuse, where
 * any two slots count as compatible.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import com.google.common.base.Splitter

class RoundCornerHelper(val radius: Int) : SubcomposeSlotReusePolicy, SplitStrategy, RoundCornerDrawer, AnimationProvider {

    override fun drawRoundRect(canvas: Canvas, rect: RectF, paint: Paint) {
        // 画布，圆角矩形，画笔
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
    }

    override fun areCompatible(reusableSlotId: Any?, newSlotId: Any?): Boolean {
        return true
    }

    override fun splitInto(splitter: Splitter, sequence: CharSequence): Iterator<String?> {
        return SplitIterator(this, splitter, sequence, 3)
    }

    override fun createAnimation(context: Context): Animation {
        return AnimationUtils.loadAnimation(context, radius)
    }

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        // Keeps the first radius slots in iteration order; for example, radius 2 with 5 slots
        // removes the third through fifth.
        if (slotIds.size > radius) {
            val iterator = slotIds.iterator()
            var count = 0
            while (iterator.hasNext()) {
                iterator.next()
                count++
                if (count > radius) iterator.remove()
            }
        }
    }
}
