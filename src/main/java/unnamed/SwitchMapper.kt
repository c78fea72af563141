/*
 * Maps one input to one output chosen by caseId, so a single class can act as many small,
 * unrelated functions. Some cases form URL-encoded pairs or test single characters. Others build
 * or look up kotlinx.serialization descriptors and serializers, read or clear the LogKQI table
 * through a SQLiteConnection, or turn sources, files and text into other values. The only state is
 * caseId, fixed at construction, so calls do not affect each other. An unknown caseId falls to the
 * CharSequence case.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.sollano.shortdrama.data.local.db.entity.LogKQI
import com.sollano.shortdrama.data.model.CategoryModel

import io.ktor.http.encodeURLParameter
import io.ktor.http.RangeUnits

import java.io.File
import java.nio.ByteBuffer

import kotlin.Pair
import kotlin.collections.IndexedValue
import kotlin.reflect.KClass
import kotlin.sequences.Sequence

import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * The opt-in covers the internal serialization API called on a KClass in cases 23 and 24.
 */
@OptIn(InternalSerializationApi::class)
class SwitchMapper(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> (p1 as Pair<*, *>).let {
            // Both name and value turn spaces into '+'. A null value leaves only the name: ("q",
            // "a b") gives q=a+b, and ("flag", null) gives flag.
            val name = (it.first as String).encodeURLParameter(true)
            if (it.second != null) "$name=${it.second.toString().encodeURLParameter(spaceToPlus = true)}" else name
        }
        // Cases 1 to 6 each test one character; 1 and 2 are the same test, as are 4 and 5.
        1 -> (p1 as Char == '-')
        2 -> (p1 as Char == '-')
        3 -> (p1 as Char).let { it == 'T' || it == 't' }
        4 -> (p1 as Char == ':')
        5 -> (p1 as Char == ':')
        // Only the ASCII digits '0' to '9' match, not other Unicode digits.
        6 -> (p1 as Char).let { it in '0'..'9' }
        7 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Each element takes the descriptor JsonElement's own serializer gives it, in the same
            // order.
            builder.element("JsonPrimitive", JsonElement.serializer().descriptor.getElementDescriptor(0))
            builder.element("JsonNull", JsonElement.serializer().descriptor.getElementDescriptor(1))
            builder.element("JsonLiteral", JsonElement.serializer().descriptor.getElementDescriptor(2))
            builder.element("JsonObject", JsonElement.serializer().descriptor.getElementDescriptor(3))
            builder.element("JsonArray", JsonElement.serializer().descriptor.getElementDescriptor(4))
            // The builder is filled in place; the case itself yields Unit.
            Unit
        }
        8 -> (p1 as Map.Entry<*, *>).let {
            val key = it.key as String
            val value = it.value as JsonElement
            val builder = StringBuilder()
            // JsonPrimitive(key) prints as a quoted JSON string, and the value is appended through
            // its toString. For example, key a with number 1 gives "a":1.
            builder.append(JsonPrimitive(key))
            builder.append(':').append(value).toString()
        }
        // Reads every LogKQI row, in the order step() returns them, into a new list. use closes
        // the statement even when a read throws.
        9 -> (p1 as SQLiteConnection).prepare("SELECT * FROM LogKQI").use { _stmt ->
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
            val _columnIndexOfApiCode: Int = getColumnIndexOrThrow(_stmt, "apiCode")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfClientType: Int = getColumnIndexOrThrow(_stmt, "clientType")
            val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
            val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
            val _columnIndexOfHttpCode: Int = getColumnIndexOrThrow(_stmt, "httpCode")
            val _columnIndexOfExecuteTime: Int = getColumnIndexOrThrow(_stmt, "executeTime")
            ArrayList<LogKQI>().apply {
                while (_stmt.step()) {
                    // The text columns turn SQL NULL into null. id and httpCode are read as Long
                    // and narrowed to Int, and executeTime stays Long.
                    val _item: LogKQI =
                        LogKQI(
                            _stmt.getLong(_columnIndexOfId).toInt(),
                            if (_stmt.isNull(_columnIndexOfTimeStamp)) null else _stmt.getText(_columnIndexOfTimeStamp),
                            if (_stmt.isNull(_columnIndexOfApiCode)) null else _stmt.getText(_columnIndexOfApiCode),
                            if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId),
                            if (_stmt.isNull(_columnIndexOfClientType)) null else _stmt.getText(_columnIndexOfClientType),
                            if (_stmt.isNull(_columnIndexOfLanguageCode)) null else _stmt.getText(_columnIndexOfLanguageCode),
                            if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode),
                            _stmt.getLong(_columnIndexOfHttpCode).toInt(),
                            _stmt.getLong(_columnIndexOfExecuteTime),
                        )
                    add(_item)
                }
            }
        }
        // A single step runs the delete, which clears every row; no count is returned.
        10 -> (p1 as SQLiteConnection).prepare(sql = "DELETE FROM LogKQI").use { _stmt ->
            _stmt.step()
            Unit
        }
        // Reads everything left in the Source into one array and wraps it without copying, so the
        // buffer has position 0 and a limit equal to the array length.
        11 -> ByteBuffer.wrap((p1 as Source).readByteArray())
        12 -> (p1 as CategoryModel).id.toString()
        // The cast to Long? lets null through, and null then becomes 0.
        13 -> p1 as Long? ?: 0L
        // True only for an exact, case-sensitive match with the RangeUnits.Bytes token.
        14 -> (p1 as String == RangeUnits.Bytes.unitToken)
        15 -> {
            // Cases 15, 21 and 22 only check the type of p1; nothing is bound or added, and Unit
            // is returned.
            p1 as SQLiteStatement
            Unit
        }
        // Cases 16 and 17 give a fresh iterator over p1; case 18 returns p1 unchanged.
        16 -> (p1 as Sequence<*>).iterator()
        17 -> (p1 as Iterable<*>).iterator()
        18 -> p1
        // Keeps the value and drops its index.
        19 -> (p1 as IndexedValue<*>).value
        // True only for a null input.
        20 -> (p1 == null)
        21 -> {
            p1 as ClassSerialDescriptorBuilder
            Unit
        }
        22 -> {
            p1 as ClassSerialDescriptorBuilder
            Unit
        }
        23 -> (p1 as KClass<Any>).let {
            // A class with no serializer falls back to PolymorphicSerializer only when it is an
            // interface; any other class gives null.
            it.serializerOrNull() ?: if (it.java.isInterface) PolymorphicSerializer(it) else null
        }
        // The same lookup as case 23, wrapped to also accept null. It still gives null when no
        // serializer is found.
        24 -> (p1 as KClass<Any>).let {
            (it.serializerOrNull() ?: if (it.java.isInterface) PolymorphicSerializer(it) else null)?.nullable
        }
        // The length in bytes; File.length() gives 0 when the file does not exist.
        25 -> (p1 as File).length()
        // Only a String is accepted here, while cases 27 onward take any CharSequence.
        26 -> p1 as String
        // Cases 27 and 28, and any unknown caseId, copy the CharSequence into a String.
        27 -> (p1 as CharSequence).toString()
        28 -> (p1 as CharSequence).toString()
        else -> (p1 as CharSequence).toString()
    }
}
