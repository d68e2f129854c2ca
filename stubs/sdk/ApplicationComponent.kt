// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** The SDK's application component: the shared services its factories are built from. */
interface ApplicationComponent {
    val timeSource: Lazy<Any>
    val identity: Lazy<Any>
    val reachability: Lazy<Any>
    val carrierBuilder: Lazy<Any>
    val mediation: Lazy<Any?>

    fun downloader(): Any
    fun networkService(): Any
    fun session(): Any
    fun sdkConfig(): Any
    fun requestBodyBuilder(): Any
}
