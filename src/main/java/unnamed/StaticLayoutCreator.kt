/*
 * Builds a StaticLayout from a parameter bundle by copying each field onto a StaticLayout.Builder,
 * then applying settings that exist only on newer API levels.
 */
package unnamed

import android.text.StaticLayout
import androidx.annotation.DoNotInline

class StaticLayoutCreator : StaticLayoutFactory {
    @DoNotInline
    override fun create(
        params: StaticLayoutParams
    ): StaticLayout {
        // The text range runs from start, inclusive, to end, exclusive, and lines wrap at width
        // pixels.
        val builder =
            StaticLayout.Builder.obtain(
                params.text,
                params.start,
                params.end,
                params.paint,
                params.width
            )
        builder.setTextDirection(params.textDirection)
        builder.setAlignment(params.alignment)
        builder.setMaxLines(params.maxLines)
        builder.setEllipsize(params.ellipsize)
        builder.setEllipsizedWidth(params.ellipsizedWidth)
        builder.setLineSpacing(params.lineSpacingAdd, params.lineSpacingMultiplier)
        builder.setIncludePad(params.includePad)
        builder.setBreakStrategy(params.breakStrategy)
        builder.setHyphenationFrequency(params.hyphenationFrequency)
        builder.setIndents(params.leftIndents, params.rightIndents)
        // Settings from later API levels go through helpers only when the device's SDK_INT reaches
        // that level; older devices keep the builder defaults.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            StaticLayoutHelper.setHyphenationFrequency(builder, params.hyphenationFrequencyCompat)
        }
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            IncludePadApi28Helper.setUseLineSpacingFromFallbacks(builder, params.useLineSpacingFromFallbacks)
        }
        return builder.build()
    }
}
