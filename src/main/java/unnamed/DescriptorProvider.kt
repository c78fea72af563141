/*
 * A lazily evaluated Function0 whose kind, fixed at construction, selects one of fourteen
 * computations over the stored target and name. Kinds 0 to 4 build kotlinx.serialization values:
 * an enum descriptor, a JSON name-to-index map, an array of strategy-mapped names, and object and
 * sealed descriptors. Kinds 5 to 12 cast target and name and pass them to static helpers in Ktor
 * and the Moloco SDK. Kind 13 and any kind above 12 or below 0 go to one last helper. Every branch
 * casts to non-null types, so a null or mistyped value throws.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import com.moloco.sdk.internal.B
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.S
import io.ktor.http.Url
import io.ktor.websocket.WebSocketExtensionFactory
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

class DescriptorProvider(
    val kind: Int,
    val target: Any?,
    val name: Any?
) : Function0<Any?> {

    /**
     * Takes its arguments in the order name, target, kind and reorders them for the primary
     * constructor.
     */
    constructor(name: String, target: Any?, kind: Int) : this(kind, target, name)

    override fun invoke(): Any? {
        when(kind) {
            0 ->{
                val serializer = target
                // Reuses the serializer's descriptor b when it already has one.
                var desr = (serializer as EnumSerializer<*>).b
                if (desr == null) {
                    val serialName = name
                    // Otherwise builds a descriptor named by name with one element per enum
                    // constant, in order. For example, constants RED and GREEN become elements 0
                    // and 1.
                    desr = EnumDescriptor(serialName as String, serializer.a.size)
                    for (enumMember in serializer.a) {
                        desr.addElement(enumMember.name)
                    }
                }

                return desr
            }
            1 -> {
                val json = name as Json
                val descriptor = target as SerialDescriptor

                // enum names are matched in lower case when case-insensitive decoding is on
                val caseInsensitive = json.configuration.decodeEnumsCaseInsensitive &&
                        descriptor.kind == SerialKind.ENUM
                // When this is null, no transformed element name is added below.
                val strategy = JsonNamesMapKt.namingStrategy(descriptor, json)
                val elementsCount = descriptor.elementsCount
                val map = mutableMapOf<String, Int>()
                for (i in 0 until elementsCount) {
                    val serialAnnotations = descriptor.getElementAnnotations(i)
                    // Only a single @JsonNames annotation is read. With none, or with more than
                    // one, singleOrNull gives null and no alternative names are added.
                    val jsonNames = serialAnnotations.filterIsInstance<JsonNames>().singleOrNull()
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            // Each alternative name goes to JsonNamesMapKt.a with element index i,
                            // lowercased when caseInsensitive is set.
                            val k = if (caseInsensitive) name.lowercase() else name
                            JsonNamesMapKt.a(map, descriptor, k, i)
                        }
                    }

                    // The element's own name is added in two cases. Under case-insensitive enum
                    // decoding it is lowercased, so element RED gives key red. Otherwise it is
                    // added when a strategy exists, as the strategy renames it. In any other case
                    // k is null and nothing is added here.
                    val k = if (caseInsensitive) {
                        descriptor.getElementName(i).lowercase()
                    } else {
                        if (strategy != null) {
                            strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                        }
                        else null
                    }

                    if (k != null) JsonNamesMapKt.a(map, descriptor, k, i)
                }

                // An empty result is replaced by the shared read-only empty map.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            2 -> {
                val jsonNamingStrategy = name as JsonNamingStrategy
                val descriptor = target as SerialDescriptor
                val n = descriptor.elementsCount
                // There is one slot per element, filled in element order, so index i holds the
                // JSON name of element i. For example, with the snake-case strategy, element
                // userId becomes user_id.
                val arr = arrayOfNulls<String>(n)
                for (index in 0 until n) {
                    val elementName = (descriptor.getElementName(index))
                    arr[index] = jsonNamingStrategy.serialNameForJson(descriptor, index, elementName)
                }
                return arr
            }
            3 -> {
                // Builds an object descriptor with the given serial name and no type parameters.
                // Its builder is ObjectFunction1 bound to the serializer with id 29.
                return buildSerialDescriptor(
                    name as String,
                    StructureKind.OBJECT,
                    *arrayOf<SerialDescriptor>(),
                    builder = ObjectFunction1(target as ObjectSerializer<*>, 29)
                )

            }
            4 -> {
                // Same pattern for a sealed class: kind SEALED, with SealedClassFunction1 id 0 as
                // the builder.
                return buildSerialDescriptor(
                    name as String,
                    PolymorphicKind.SEALED,
                    *arrayOf<SerialDescriptor>(),
                    builder = SealedClassFunction1(target as SealedClassSerializer<*>, 0)
                )

            }
            5 -> {
                // Kinds 5 to 12 only cast and forward. The argument order depends on the helper;
                // kind 11, for example, passes name before target.
                return Url.f(target as List<*>, name as Url)
            }
            6 -> {
                val factory = target as WebSocketExtensionFactory<Any, *>
                // Installs the factory's extension with name as its configuration block and
                // returns the installed extension.
                return factory.install(name as Function1<Any, Unit>)
            }
            7 -> {
                return B.a(target as View, name as B)
            }
            8 -> {
                return com.moloco.sdk.internal.publisher.w.b(
                    target as MolocoInitializationListener,
                    name as MolocoInitStatus
                )
            }
            9 -> {
                return S.d.a(target as View, name as S.d.a)
            }
            10 -> {
                return S.f.a(target as Lifecycle, name as LifecycleCallback)
            }
            11 -> {
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2.a(
                    name as String,
                    target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2
                )
            }
            12 -> {
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2.a(
                    target as Function1<*, *>,
                    name as String
                )
            }
            else -> {
                // Handles kind 13 and every kind outside 0 to 12.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.a(
                    target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e,
                    name as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e.a_2
                )
            }
        }
    }
}
