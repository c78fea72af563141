/*
 * Holds three untyped slots that each implemented interface casts to its own needed type, so which
 * methods work depends on what the chosen constructor stored. As a grouping callback, it keys each
 * value with the uri function, creates one bucket per key with the factory function and adds the
 * consumer-mapped value. As a module sampler, it reads bits from the factory matrix while marking
 * them in the consumer matrix, packing eight into a codeword. As a client plugin, it combines a
 * factory-made configuration, the consumer install block and the uri key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.ClipDescription
import android.net.Uri
import android.view.Choreographer
import com.google.zxing.common.BitMatrix
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.ClientPluginInstance
import io.ktor.util.AttributeKey
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

class MatrixBitReader : ClientPlugin<Any>, BiConsumer<MutableMap<Any?, MutableCollection<Any?>>, Any?>, UriSource {
    override fun getSourceUri(): Uri? {
        return uri as Uri?
    }

    /**
     * Cast on use to a bucket function, a Uri target, a BitMatrix of module values or a
     * configuration factory; a mismatched type fails with ClassCastException at that call.
     */
    @JvmField
    var factory: Any? = null

    @JvmField
    var consumer: Any? = null

    @JvmField
    var uri: Any? = null

    /**
     * Stores the arguments in the slots unchanged, with aspectProvider becoming the uri slot.
     */
    constructor(
        factory: Any?,
        consumer: Any?,
        aspectProvider: Any?
    ) {
        this.factory = factory
        this.consumer = consumer
        this.uri = aspectProvider
    }


    /**
     * Example: values "ab" and "ac" with a first-letter key function land in one bucket under "a",
     * and the factory runs only for the first of them.
     */
    override fun accept(mobilePhoneList: MutableMap<Any?, MutableCollection<Any?>>, s: Any?) {
        val key = (uri as Function<Any?, Any?>).apply(s)
        var list = mobilePhoneList[key]
        if (list == null) {
            list = (factory as Function<Any?, MutableCollection<Any?>>).apply(key)
            mobilePhoneList[key] = list
        }
        list.add((consumer as Function<Any?, Any?>).apply(s))
    }

    override fun getDefaultValue(): Any? {
        return null
    }

    override fun onAttach() {

    }

    override fun getTargetUri(): Uri? {
        return factory as Uri?
    }

    override fun onDetach() {

    }

    // Wraps coordinates outside the symbol around to the other side, marks the module
    // as read and returns whether it is set.
    fun isBitSet(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        var row = row
        var column = column
        // Example: numRows 10 and row -1 give row 9, and the column shifts by 4 - (14 and 7) = -2,
        // because the infix and binds looser than +.
        if (row < 0) {
            row += numRows
            column += 4 - (numRows + 4 and 7)
        }
        if (column < 0) {
            column += numColumns
            row += 4 - (numColumns + 4 and 7)
        }
        (consumer as BitMatrix).set(column, row)
        // Marking happens before reading, so each sampled module is recorded even if the caller
        // discards the result.
        return (factory as BitMatrix)[column, row]
    }

    // Packs the eight modules around the given position into one codeword.
    fun readCorner(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        // The first sample ends in the highest bit after seven more shifts, so the call order
        // fixes the bit order and the result stays within 0..255.
        var sample = 0
        sample = sample shl 1 or if (isBitSet(
                row - 2,
                column - 2,
                numRows,
                numColumns
            )
        ) 1 else 0
        sample = sample shl 1 or if (isBitSet(
                row - 2,
                column - 1,
                numRows,
                numColumns
            )
        ) 1 else 0
        sample = sample shl 1 or if (isBitSet(
                row - 1,
                column - 2,
                numRows,
                numColumns
            )
        ) 1 else 0
        sample = sample shl 1 or if (isBitSet(
                row - 1,
                column - 1,
                numRows,
                numColumns
            )
        ) 1 else 0
        sample = sample shl 1 or if (isBitSet(
                row - 1,
                column,
                numRows,
                numColumns
            )
        ) 1 else 0
        sample = sample shl 1 or if (isBitSet(
                row,
                column - 2,
                numRows,
                numColumns
            )
        ) 1 else 0
        sample = sample shl 1 or if (isBitSet(
                row,
                column - 1,
                numRows,
                numColumns
            )
        ) 1 else 0
        sample = sample shl 1 or if (isBitSet(
                row,
                column,
                numRows,
                numColumns
            )
        ) 1 else 0
        return sample
    }

    override fun getDescription(): ClipDescription? {
        return consumer as ClipDescription?
    }


    /**
     * The uri slot must hold an AttributeKey here; prepare reuses the same slot, so the key and
     * the built instance agree.
     */
    override val key: AttributeKey<ClientPluginInstance<Any>>
        get() = uri as AttributeKey<ClientPluginInstance<Any>>

    override fun install(
        plugin: ClientPluginInstance<Any>,
        scope: HttpClient
    ) {
        plugin.install(scope)
    }

    override fun prepare(block: Any.() -> Unit): ClientPluginInstance<Any> {
        val configuration = (factory as () -> Any).invoke()
        // The caller's block mutates the configuration before the instance captures it.
        block(configuration)
        val install = consumer as ClientPluginBuilder<Any>.() -> Unit
        val key = uri as AttributeKey<ClientPluginInstance<Any>>

        return ClientPluginInstance(key, configuration, install)
    }


    companion object {
        @JvmField
        var instance: MatrixBitReader? = null
    }

    /**
     * Must run on a thread with a Looper, since Choreographer.getInstance throws otherwise; the
     * frame callback receives this object.
     */
    constructor(factory: BlockFactory) {
        this.factory = factory
        this.consumer = Choreographer.getInstance()
        this.uri = ChoreographerFrameCallback(this)
    }

    /**
     * Leaves all slots null, so methods casting them return null or throw until the fields are
     * assigned.
     */
    constructor()
}
