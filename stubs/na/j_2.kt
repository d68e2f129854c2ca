// Stand-in for an internal class of CameraView (obfuscated na.j; not served or not public): only the
// members this app's code uses.
package na

import app.holder.DataHolder

/** Starts the holder's muxer and tells the listener that encoding started. */
class j_2(private val holder: DataHolder, val kind: Int) : Runnable {
    override fun run() {
        val muxer = holder.second as k_2
        synchronized(muxer.h) {
            muxer.b.start()
            muxer.e = true
        }
        muxer.listener?.onEncodingStart()
    }
}
