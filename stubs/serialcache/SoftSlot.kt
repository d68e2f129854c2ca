// Stand-in for kotlinx.serialization's internal serializer cache (internal to the library): only the members this app's code calls.
package serialcache

import java.lang.ref.SoftReference

/** One class's slot: a soft reference to its entry, filled on demand. */
class SoftSlot {
    @Volatile
    @JvmField
    var reference: SoftReference<Any?> = SoftReference(null)

    /** Returns the held value, or computes, stores and returns a new one. */
    @Synchronized
    fun getOrSet(factory: () -> Any?): Any? {
        reference.get()?.let { return it }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
