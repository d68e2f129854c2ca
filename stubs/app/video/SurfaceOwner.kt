// Stand-in for ExoPlayer's spherical video surface view internals (not public): only the members
// this app's code uses: the surface, its texture and the players drawing into it.
package app.video

import android.graphics.SurfaceTexture
import android.view.Surface

class SurfaceOwner {
    var surface: Surface? = null
    var surfaceTexture: SurfaceTexture? = null
    val listeners = ArrayList<Listener>()

    class Listener(val player: VideoOutput)

    interface VideoOutput {
        fun setOutputSurface(surface: Surface?)
    }
}
