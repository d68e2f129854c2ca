// Stand-in for kotlinx.serialization's internal serializer cache (internal to the library): only the members this app's code calls.
package serialcache

import java.util.concurrent.ConcurrentHashMap

/** One [SoftSlot] per Java class, created on first request. */
class ClassCacheMap {
    private val slots = ConcurrentHashMap<Class<*>, SoftSlot>()

    fun get(type: Class<*>): Any? = slots.getOrPut(type) { SoftSlot() }
}
