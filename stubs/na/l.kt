// Stand-in for an obfuscated encoder output buffer na.l (not served; an encoder's pooled output buffer): only the
// fields app.render.gl.RenderResource fills.
package na

import android.media.MediaCodec

open class l {
    /** The buffer's index. */
    @JvmField
    var b: Int = 0

    @JvmField
    var a: MediaCodec.BufferInfo? = null
}
