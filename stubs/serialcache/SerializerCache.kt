// Stand-in for kotlinx.serialization's internal serializer cache (internal to the library): only the members this app's code calls.
package serialcache

import reflection.ClassRef
import serialization.Serializer

interface SerializerCache {
    fun serializerFor(d0: ClassRef): Serializer?
}
