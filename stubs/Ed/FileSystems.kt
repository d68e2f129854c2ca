// Stand-in for okio's internal path helper (Buffer.commonToPath is `internal` in the served okio, so Kotlin
// outside okio cannot call it): the public String.toPath(normalize) reaches the same function, so the buffer's
// text goes through it.
package Ed

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

object FileSystems {
    @JvmStatic
    fun pathOf(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}
