// Stand-in for the Chartboost SDK's internal ad view controller (not served): only the member this
// app's code reads. clickListener receives the clicks on the ad view.
package ads.chartboost.adapter

class AdViewController(val clickListener: ClickHandler) : AdUnitRenderer() {
    /** The MRAID renderer showing in this controller (none: no ad is shown). */
    @JvmField
    var renderer: MraidRenderer? = null

    @JvmField
    val mraidBridge = MraidBridge()

    fun interface ClickHandler {
        fun handleClick(kind: Int, view: android.view.View)
    }
    /** Built by the SDK's container from its services and providers; the stand-in handles no click. */
    constructor(
        format: Any?, cacheService: Any?, requestService: Any?, networkService: Any?, rendererProvider: Any?,
        layoutProvider: Any?, eventRecorder: Any?, clickTracker: Any?, visibilityTracker: Any?, webViewProvider: Any?,
        assetDownloader: Any?, options: Any?, lifecycleCallback: Any?
    ) : this(ClickHandler { _, _ -> })
}
