// Stand-in for an SDK-internal deferred task holder (not served): only the member this app's code
// calls. process runs the held work, if any.
package app.capture

class CaptureHolder(private val work: Runnable? = null) {
    fun process() {
        work?.run()
    }
}
