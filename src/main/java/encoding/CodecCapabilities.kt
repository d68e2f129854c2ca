/*
 * Asks Media3 for H.264 decoders and grades the device by their performance points against one
 * target point, returning the grade as an Int. It also attaches a debounced click handler to a
 * view.
 */
package encoding

import android.media.MediaCodecInfo
import android.view.View
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import codec.PerformancePointUtils
import app.filter.SelectionCallback
import ui.media.DebouncedClickListener

abstract class CodecCapabilities {
    companion object {
        // 0: no decoder reports performance points, 1: points reported but none covers the target, 2: covered
        @JvmStatic
        fun getCodecSupportLevel(requireSecure: Boolean): Int {
            try {
                val builder = Format.Builder()
                builder.setSampleMimeType(MimeTypes.normalizeMimeType("video/avc"))
                val probe = builder.build()
                if (probe.sampleMimeType != null) {
                    // Soft-match query with the caller's secure flag and no tunneling requirement;
                    // a failed query throws DecoderQueryException, which is reported below as 0.
                    val decoders = MediaCodecUtil.getDecoderInfosSoftMatch(
                        MediaCodecSelector.DEFAULT,
                        probe,
                        requireSecure,
                        false
                    )
                    // Decoders are checked in list order, and the first one with a non-empty point
                    // list decides the result, so later decoders are never consulted.
                    for (i in 0 until decoders.size) {
                        val decoder = decoders[i].capabilities
                        if (decoder != null && decoder.videoCapabilities != null) {
                            val pps: List<MediaCodecInfo.VideoCapabilities.PerformancePoint>? =
                                decoder.videoCapabilities.supportedPerformancePoints
                            if (!pps.isNullOrEmpty()) {
                                // prepare runs before createPerformancePoint, and the target point
                                // is built only once a non-empty list has been found.
                                PerformancePointUtils.prepare()
                                val performancePoint: MediaCodecInfo.VideoCapabilities.PerformancePoint =
                                    PerformancePointUtils.createPerformancePoint()
                                for (pp in pps) {
                                    if (pp.covers(performancePoint)) return 2
                                }
                                // Points exist but none covers the target, for example when every
                                // point is too small in size or frame rate.
                                return 1
                            }
                        }
                    }
                }
                return 0
            } catch (ex: MediaCodecUtil.DecoderQueryException) {
                return 0
            }
        }

        @JvmStatic
        fun setOnClickHandler(root: View, block: () -> Unit) {
            root.setOnClickListener(DebouncedClickListener(SelectionCallback(block, 15)))
        }
    }
}
