/*
 * Forwards a hyphenation frequency for a StaticLayout.Builder to StaticLayoutCalls, keeping the
 * call in its own non-inlined method.
 */
package unnamed

import android.text.StaticLayout
import androidx.annotation.DoNotInline

object StaticLayoutHelper {
    @DoNotInline
    fun setHyphenationFrequency(builder: StaticLayout.Builder, hyphenationFrequency: Int) {
        StaticLayoutCalls.setHyphenationFrequency(builder, hyphenationFrequency)
    }
}
