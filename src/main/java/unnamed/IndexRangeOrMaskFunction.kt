/*
 * A Function1 with two modes, set by the constructor used. In list mode it appends each received
 * index list, together with its min..max range, to the bucket at the given position. In source
 * mode it XOR-unmasks the source's remaining bytes with a 4-byte key and returns them in a new
 * Buffer.
 */
package unnamed

import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.core.storeIntAt
import kotlinx.io.Buffer
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlin.experimental.xor

class IndexRangeOrMaskFunction : Function1<Any?, Any?> {
    val kind: Int
    val index: Int
    val payload: Any

    constructor(start: Int, value: ArrayList<MutableList<IndexSpan>>) {
        this.kind = 0
        this.payload = value
        this.index = start
    }

    constructor(maskSource: Source, maskKey: Int) {
        this.kind = 1
        this.index = maskKey
        this.payload = maskSource
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val indices = p1 as List<Int>
                // An empty list throws NoSuchElementException here.
                val firstIndex = indices.min()
                val lastIndex = indices.max()

                (payload as ArrayList<MutableList<IndexSpan>>)[index].add(IndexSpan(indices, firstIndex..lastIndex))
                return Unit
            }
            else -> {
                val maskBytes = p1 as ByteArray
                // The key is stored into bytes 0 to 3, so the array needs at least four bytes.
                // Byte x then uses mask byte x % 4; for example, byte 6 uses index 2.
                maskBytes.storeIntAt(0, index)
                val sink: Sink = Buffer()
                val remaining = (payload as Source).remaining.toInt()
                // XOR every remaining byte with the 4-byte mask
                for (x in 0 until remaining) {
                    sink.writeByte(payload.readByte().xor(maskBytes[x % 4]))
                }

                return sink
            }
        }
    }
}
