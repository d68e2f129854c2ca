/*
 * Stores type attributes in a compact array map keyed by an index that the shared keyIndex assigns
 * to each attribute's class. Storage starts as the empty map, becomes a single-entry map for the
 * first key, and becomes a full array map once a second distinct key appears. While only one entry
 * exists, a later attribute of the same class replaces it.
 */
package app.types

import app.index.KeyIndex
import app.util.ArrayMapEmpty
import app.util.ArrayMapImpl
import app.util.ArrayMapOwner
import app.util.SingleEntryArrayMap

class TypeAttributes(listAttributes: List<TypeAttribute<*>>) : ArrayMapOwner() {

    init {
        impl = ArrayMapEmpty.emptyArrayMap
        for (typeAttribute in listAttributes) {
            val id = typeAttribute::class
            val index = keyIndex.indexFor(id)
            val size = impl.size()
            if (size == 0) {
                impl = SingleEntryArrayMap(index, typeAttribute)
            } else {
                if (size == 1) {
                    // a second distinct key turns the single entry into a full array map
                    val singleEntryArrayMap = impl as SingleEntryArrayMap
                    val existingIndex = singleEntryArrayMap.index
                    if (existingIndex == index) {
                        impl = SingleEntryArrayMap(index, typeAttribute)
                        continue
                    }
                    // The existing entry is copied into a new array map of capacity 20 before the
                    // new attribute is added. For example, attributes of two different classes end
                    // with size 2.
                    val arrayMap = ArrayMapImpl()
                    arrayMap.array = arrayOfNulls<Any>(20)
                    arrayMap.size = 0
                    impl = arrayMap
                    arrayMap.put(existingIndex, singleEntryArrayMap.value)
                }
                impl.put(index, typeAttribute)
            }
        }
    }

    companion object {
        @JvmField
        val keyIndex = KeyIndex(0.toByte(), 6)

        @JvmField
        val EMPTY = TypeAttributes(emptyList())
    }
}
