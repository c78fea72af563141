/*
 * Exposes a BufferedReader's lines as a Sequence, one String per line.
 */
package unnamed

import java.io.BufferedReader

class ReaderLineSequence(
    val reader: BufferedReader
) : Sequence<String> {
    override fun iterator(): Iterator<String> = reader.lineSequence().iterator()
}
