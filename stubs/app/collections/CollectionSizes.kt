// Stand-in for kotlin-stdlib's internal mapCapacity (kotlin.collections.MapsKt, not public): the initial capacity
// of a hash set or map that holds the given number of elements without rehashing.
package app.collections

object CollectionSizes {
    @JvmStatic
    fun capacityFor(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }
}
