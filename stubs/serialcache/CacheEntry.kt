// Stand-in for kotlinx.serialization's internal serializer cache (internal to the library): only the members this app's code calls.
package serialcache

import serialization.Serializer

/** A computed cache entry; a null serializer is cached too. */
class CacheEntry(@JvmField val serializer: Serializer?)
