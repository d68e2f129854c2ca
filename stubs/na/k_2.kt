// Stand-in for an internal class of CameraView (obfuscated na.k; not served or not public): only the
// members this app's code uses.
package na

import android.media.MediaMuxer
import android.os.Handler

/** The encoder engine's muxer state. */
class k_2(
    /** The muxer the encoders write to. */
    @JvmField val b: MediaMuxer,
    /** The encoders; the muxer starts once all of them have added their track. */
    @JvmField val a: List<Any?>,
    /** The thread that dispatches the muxer start. */
    @JvmField val g: Worker,
    /** Told when encoding starts. */
    @JvmField val listener: Listener?
) {
    /** Guards the fields below. */
    @JvmField
    val h = Any()

    /** Whether the muxer has started. */
    @JvmField
    var e = false

    /** How many encoders have added their track. */
    @JvmField
    var c = 0

    interface Listener {
        fun onEncodingStart()
    }

    class Worker(private val handler: Handler) {
        fun d(task: Runnable) {
            handler.post(task)
        }
    }

    class Logger(private val tag: String) {
        /** Logs the message parts joined by spaces at the given level (0 verbose ... 3 error). */
        fun b(level: Int, vararg parts: Any?) {
            val message = parts.joinToString(" ")
            when (level) {
                0 -> android.util.Log.v(tag, message)
                1 -> android.util.Log.i(tag, message)
                2 -> android.util.Log.w(tag, message)
                else -> android.util.Log.e(tag, message)
            }
        }
    }

    companion object {
        @JvmField
        val l = Logger("MediaEncoderEngine")
    }
}
