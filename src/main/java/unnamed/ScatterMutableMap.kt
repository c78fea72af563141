/*
 * Exposes a MutableScatterMap through the MutableMap interface and forwards every write straight
 * to the wrapped map. Reads come from MutableScatterMapBase over the same map. The keys, entries
 * and values views are each built over the scatter map on first access and cached, so later
 * accesses return the same instance.
 */
package unnamed

import androidx.collection.MutableScatterMap

/**
 * A [MutableMap] that wraps a [MutableScatterMap]
 */
public class ScatterMutableMap<K : Any, V : Any>(
    private val scatterMap: MutableScatterMap<K, V>
) : MutableScatterMapBase<K, V>(scatterMap),
    MutableMap<K, V> {
    override fun put(key: K, value: V): V? {
        return scatterMap.put(key, value)
    }

    override fun putAll(from: Map<out K, V>) {
        // Entries are copied one at a time, and keys already present are overwritten.
        from.forEach { (k, v) ->
            scatterMap[k] = v
        }
    }

    override fun clear() {
        scatterMap.clear()
    }

    override fun remove(key: K): V? {
        return scatterMap.remove(key)
    }

    private var keysView: MapKeysView<K, V>? = null
    private var entriesView: ScatterMapKeySet<K, V>? = null
    private var valuesView: MapValuesView<K, V>? = null

    override val keys: MutableSet<K>
        get() = keysView
            ?: MapKeysView(scatterMap).also { keysView = it }
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = entriesView
            ?: ScatterMapKeySet(scatterMap).also { entriesView = it }
    override val values: MutableCollection<V>
        get() = valuesView
            ?: MapValuesView(scatterMap).also { valuesView = it }
}
