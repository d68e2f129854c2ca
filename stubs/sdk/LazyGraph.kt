// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** A set of lazily resolved SDK services, taken by position. */
class LazyGraph(
    val first: Lazy<*>,
    val second: Lazy<*>,
    val third: Lazy<*>,
    val fourth: Lazy<*>,
    val fifth: Lazy<*>,
    val sixth: Lazy<*>,
    val seventh: Lazy<*>,
)
