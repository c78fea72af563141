/*
 * Stores the input, start index, limit and match function; each iterator() call builds a fresh
 * iterator over this object, which does all range finding.
 */
package unnamed

import kotlin.text.`DelimitedRangesSequence$iterator$1`

class DelimitedRangesSequence(private val input: CharSequence, private val startIndex: Int, private val limit: Int, private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> {
        return `DelimitedRangesSequence$iterator$1`(this)
    }
}
