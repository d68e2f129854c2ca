package Z8

import androidx.media3.datasource.cache.Cache

/**
 * Process-wide video cache shared by every CachedVideoPlayer: built on first use and kept for the
 * life of the process, so all players reuse one cache directory and database.
 */
object CacheHolder {
    /**
     * Null until a player creates the cache.
     */
    @JvmField
    var cache: Cache? = null
}
