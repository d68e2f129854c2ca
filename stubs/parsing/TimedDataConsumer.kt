// Stand-in for Media3's internal SEI message consumer callback (not public in the served Media3): only the method
// this app's code implements.
package parsing

import androidx.media3.common.util.ParsableByteArray

interface TimedDataConsumer {
    fun consume(presentationTimeUs: Long, buffer: ParsableByteArray)
}
