// Stand-in for Media3's internal performance-point helper of MediaCodecPerformancePointCoverageProvider
// (not public): only the members this app's code calls.
package codec

import android.media.MediaCodecInfo

object PerformancePointUtils {
    /** Nothing to prepare outside the library; kept for the caller's sequence. */
    @JvmStatic
    fun prepare() {
    }

    /** The CDD target every device must decode: H.264 at 1280x720, 60 frames per second. */
    @JvmStatic
    fun createPerformancePoint(): MediaCodecInfo.VideoCapabilities.PerformancePoint =
        MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60)
}
