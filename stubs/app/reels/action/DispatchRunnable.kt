// Stand-in for a Media3 renderer event dispatcher lambda (not public in the served Media3): only the constructor this
// app's code calls; the listener is told nothing, as the stand-in dispatcher has none.
package app.reels.action

class DispatchRunnable(
    @JvmField val dispatcher: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
    }
}
