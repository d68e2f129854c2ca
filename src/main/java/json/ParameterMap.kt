/*
 * A map view from constructor parameters to a parallel value array. Lookups go through key.index
 * rather than searching parameterKeys, so the array must be ordered by parameter index.
 */
package json

import kotlin.reflect.KParameter as ParameterKey
import kotlin.reflect.KParameter

// Slots holding the uninitialized marker count as absent keys
internal class ParameterMap(
    private val parameterKeys: List<KParameter>,
    private val parameterValues: Array<Any?>
) : AbstractMutableMap<KParameter, Any?>() {

    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() {
            val allPossibleEntries = parameterKeys.mapIndexed { index, key ->
                java.util.AbstractMap.SimpleEntry<KParameter, Any?>(key, parameterValues[index])
            }
            // The set is rebuilt on every access. Entries still holding UNINITIALIZED are dropped.
            return allPossibleEntries.filterTo(mutableSetOf<MutableMap.MutableEntry<KParameter, Any?>>()) { it.value !== ConfigStore.UNINITIALIZED }
        }

    override fun containsKey(key: KParameter): Boolean {
        key as ParameterKey
        return parameterValues[key.index] !== ConfigStore.UNINITIALIZED
    }

    override operator fun get(key: KParameter): Any? {
        key as ParameterKey
        val value = parameterValues[key.index]
        // Returns null both for an absent slot and for a stored null. Use containsKey to tell the
        // two apart.
        return if (value !== ConfigStore.UNINITIALIZED) value else null
    }

    /**
     * Stores nothing and returns null, so the map's contents never change through put.
     */
    override fun put(key: KParameter, value: Any?): Any? = null
}
