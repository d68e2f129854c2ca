// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** Downloads ad assets; holds the services it was built with. */
class AssetDownloader(
    val executor: Any,
    val downloader: Any,
    val networkService: Any,
    val session: Any,
    val sdkConfig: Any,
    val timeSource: Any,
    val eventTracker: Any,
)
