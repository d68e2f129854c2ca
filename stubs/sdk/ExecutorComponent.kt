// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** The SDK's executor component; hands out the executor background work runs on. */
interface ExecutorComponent {
    fun backgroundExecutor(): Any
}
