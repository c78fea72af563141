package unnamed

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

import kotlin.jvm.internal.Ref

class ChannelReader(
    private val info: Ref.IntRef,
    private val channel: ReadableByteChannel,
    // Both variants read into the buffer the same way
    private val variant: Int
) : (ByteBuffer) -> Unit {

    override fun invoke(buffer: ByteBuffer) {
        // Stores the count read, or -1 at end of stream, for the caller to inspect.
        info.element = channel.read(buffer)
    }
}
