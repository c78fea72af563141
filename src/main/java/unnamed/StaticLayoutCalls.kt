package unnamed

import android.text.StaticLayout

/** The platform StaticLayout.Builder calls that StaticLayoutHelper keeps out of line. */
object StaticLayoutCalls {
    fun setHyphenationFrequency(builder: StaticLayout.Builder, hyphenationFrequency: Int) {
        builder.setHyphenationFrequency(hyphenationFrequency)
    }
}
