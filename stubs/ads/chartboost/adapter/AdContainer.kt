// Stand-in for the Chartboost SDK's internal per-format ad container (not served): only the members this code
// reads. It holds the format and the SDK's components; its services and providers are empty (nothing is loaded).
package ads.chartboost.adapter

open class AdContainer(
    @JvmField val adFormat: AdFormat?,
    @JvmField val callbackProvider: DependencyContainer.CallbackProvider
) {
    /** The SDK's core services (none: no request is sent). */
    @JvmField
    val core: Core = Core()

    @JvmField
    var loadPolicy: Any? = null

    @JvmField
    var loadTracker: Any? = null

    @JvmField
    var loadSettings: Any? = null

    @JvmField
    var options: Any? = null

    @JvmField
    var rendererProvider: Any? = null

    @JvmField
    var layoutProvider: Any? = null

    @JvmField
    var eventRecorder: Any? = null

    @JvmField
    var clickTracker: Any? = null

    @JvmField
    val visibility: Visibility = Visibility()

    @JvmField
    var webViewProvider: Any? = null

    @JvmField
    var assetDownloader: Any? = null

    open class Core {
        fun requestService(): Any? = null

        fun cacheService(): Any? = null

        fun networkService(): Any? = null
    }

    /** The viewability part: its tracker. */
    open class Visibility {
        @JvmField
        var tracker: Any? = null
    }

    /** The parts the SDK's impression, close and renderer factories are built from (none in the stand-in). */
    @JvmField
    var mainExecutor: Any? = null

    @JvmField
    var backgroundExecutor: Any? = null

    @JvmField
    var uiScheduler: Any? = null

    @JvmField
    var viewFactory: Any? = null

    @JvmField
    var closeControl: Any? = null

    @JvmField
    var closeDeps: Any? = null

    @JvmField
    var closeController: Any? = null

    @JvmField
    var adUnit: Any? = null

    @JvmField
    var adUnitId: Any? = null

    @JvmField
    var contextDeps: Any? = null

    @JvmField
    var mode: Any? = null

    @JvmField
    var presenter: Any? = null

    @JvmField
    var actionHandler: Any? = null

    @JvmField
    var webViewHolder: Any? = null

    @JvmField
    var webViewFactory: Any? = null

    @JvmField
    var errorReporter: Any? = null
}
