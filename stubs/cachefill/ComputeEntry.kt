// Stand-in for kotlinx.serialization's internal serializer cache (internal to the library): only the members this app's code calls.
package cachefill

import app.holder.VariantHolder
import reflection.ClassRef
import serialcache.CacheEntry
import serialization.Serializer

/** Computes a cache entry by running the holder's lookup function for the class. */
class ComputeEntry(val kind: Int, val holder: VariantHolder, val key: ClassRef) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = CacheEntry((holder.primary as (ClassRef) -> Serializer?).invoke(key))
}
