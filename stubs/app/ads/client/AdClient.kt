// Stand-in for an ad SDK's internal background client (not served): only the member this app's
// code calls. Submitted Runnables run on one background thread; anything else is ignored.
package app.ads.client

import java.util.concurrent.Executors

class AdClient {
    private val executor = Executors.newSingleThreadExecutor()

    fun submit(task: Any?) {
        (task as? Runnable)?.let(executor::execute)
    }
}
