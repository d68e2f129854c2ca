// Stand-in for Glide's DiskLruCache (com.bumptech.glide.disklrucache.DiskLruCache) whose journal members are
// private in the served Glide: only what app.task.MultiTaskCallable's cleanup branch uses. The stand-in has no
// journal on disk: it has no writer, so cleanup finds nothing to do.
package player

import java.io.Writer

open class PlayerState {
    /** The open journal writer; null once the cache is closed. */
    @JvmField
    var writer: Writer? = null

    /** Operations written since the journal was last rebuilt. */
    @JvmField
    var operationCount: Int = 0

    /** Evicts entries until the cache fits its size limit. */
    open fun trimToSize() {}

    /** Whether enough redundant operations piled up to compact the journal. */
    open fun rebuildRequired(): Boolean = operationCount >= 2000

    /** Rewrites the journal with only the live entries. */
    open fun rebuild() {}
}
