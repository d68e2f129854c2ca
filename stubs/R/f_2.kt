// Stand-in for an internal class of the myTarget SDK (obfuscated R.f; not served or not public): only the
// members this app's code uses.
package R

import java.util.concurrent.Executor

/** Runs result deliveries. */
class f_2(private val executor: Executor) : Executor {
    override fun execute(command: Runnable) {
        executor.execute(command)
    }
}
