// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

import android.content.Context

/** Loads ad content for display; holds what it was built with. */
class ContentLoader(
    val context: Context,
    val deviceData: Any,
    val identity: Any,
    val sdkConfig: Any,
    val displayHelper: Any,
)
