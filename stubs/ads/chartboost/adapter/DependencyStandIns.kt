// Stand-ins for internal classes of the Chartboost SDK (not served) that DependencyFactory builds: only the
// constructors and members this code uses. They keep what they are given and do nothing with it: no ad is shown.
package ads.chartboost.adapter

import android.content.Context
import org.json.JSONObject

/** The SDK's log tag. */
object LogTag {
    const val TAG = "Chartboost"
}

/**
 * The SDK configuration parsed from its JSON (the stand-in keeps the JSON and has the defaults: nothing is
 * cached, prefetched, tracked or warned about).
 */
class SessionHolder(@JvmField val json: JSONObject) {
    @JvmField
    var maxVideoCacheBytes: Long = 0L

    @JvmField
    var foldersToPurge: List<String> = emptyList()

    @JvmField
    var cacheTtlDays: Long = 0L

    @JvmField
    var trackingConfig: TrackingConfig? = null

    @JvmField
    var videoConfig: VideoCacheConfig? = null

    @JvmField
    var publisherWarning: String? = null

    @JvmField
    var consentFilter: ConsentFilter? = null

    @JvmField
    var blocked: Boolean = false

    @JvmField
    var paused: Boolean = false

    @JvmField
    var prefetchEnabled: Boolean = false

    @JvmField
    var assetConfig: Any? = null

    @JvmField
    var sessionMinutes: Long = 0L
}

/** The video cache limits of the SDK configuration. */
class VideoCacheConfig(
    @JvmField val maxBytes: Long,
    @JvmField val maxUnits: Int,
    @JvmField val timeWindow: Long,
    @JvmField val timeWindowCellular: Long,
    @JvmField val ttl: Long
)

/** The SDK's session store. */
class SessionStore

/** Reports impression errors. */
class ErrorListener(
    val mainExecutor: Any?, val viewFactory: Any?, val closeControl: Any?, val adUnit: Any?, val contextDeps: Any?,
    val mode: Any?, val presenter: Any?, val uiScheduler: Any?, val actionHandler: Any?
)

/** The ad's close button control. */
class CloseButton(val mainExecutor: Any?, val backgroundExecutor: Any?, val closeDeps: Any?, val actionHandler: Any?)

/** The SDK's default ad renderer (renders nothing). */
class DefaultAdRenderer(
    val mainExecutor: Any?, val adUnitId: Any?, val backgroundExecutor: Any?, val actionHandler: Any?,
    val closeController: Any?, val webViewHolder: Any?, val webViewFactory: Any?, val uiScheduler: Any?,
    val errorReporter: Any?
)

/** Holds the context an ad web view is made with. */
class WebViewHolder(val context: Context)
