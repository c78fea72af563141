/*
 * Matches one fixed symbol in two roles. As a segment filter it excludes a span equal to symbol,
 * and as a split strategy it returns a SegmentIterator over the input.
 */
package unnamed

import android.text.TextUtils
import androidx.emoji2.text.TypefaceEmojiRasterizer
import com.google.common.base.Splitter

class SymbolMatcher(
    val symbol: String,
    val kind: Int
) : SymbolSegmentFilter, SplitStrategy {

    constructor(symbol: String) : this(symbol, 2)

    override fun testSegment(
        symbol: CharSequence, start: Int, end: Int, rasterizer: TypefaceEmojiRasterizer
    ): Boolean {
        // TextUtils.equals compares contents. A matching span marks the rasterizer excluded and
        // returns false, and any other span returns true without touching the rasterizer.
        return if (TextUtils.equals(symbol.subSequence(start, end), this.symbol)) {
            rasterizer.setExclusion(true)
            false
        } else {
            true
        }
    }

    override fun splitSegments(
        splitter: Splitter, sequence: CharSequence?
    ): MutableIterator<String> {
        return SegmentIterator(this, splitter, sequence, 1)
    }

    override fun getResult(): SplitStrategy {
        return this
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 2, which the one-argument constructor sets, prints as the bare symbol.
            2 -> symbol
            else -> super.toString()
        }
    }
}
