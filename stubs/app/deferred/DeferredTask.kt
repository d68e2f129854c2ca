// Stand-in for an SDK-internal deferred task (not served): only the member this app's code calls.
package app.deferred

class DeferredTask(private val work: Runnable? = null) : Runnable {
    override fun run() {
        work?.run()
    }
}
