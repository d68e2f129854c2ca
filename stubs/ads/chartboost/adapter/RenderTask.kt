// Stand-in for the Chartboost SDK's internal render task and the ad API it drives (not served): only
// the members this app's code uses.
package ads.chartboost.adapter

import android.content.Context
import app.ads.AdErrorType

/**
 * A pending show: the ad API that shows it and the state holding the app request.
 */
class RenderTask(val adApi: AdApi, val state: State) {

    class State(var appRequest: AppRequest?)

    class AppRequest(val location: String) {
        var adUnit: AdUnit? = null
        var startTracked: Boolean = false
    }

    class AdUnit(val preloadRequired: Boolean, val preloadId: String?, val preloadKey: String?)

    class Environment(val context: Context)

    class AdTypeInfo(val name: String)

    interface AssetChecker {
        fun hasAssets(adUnit: AdUnit): Boolean
    }

    interface Preloader {
        fun preload(id: String, key: String, force: Boolean, callback: PreloadCallback)
    }

    interface AdApi {
        var renderTask: RenderTask?
        val environment: Environment
        val assetChecker: AssetChecker
        val adTypeInfo: AdTypeInfo
        val preloader: Preloader

        fun onShowUnavailable(appRequest: AppRequest, error: AdErrorType)
        fun onShowFailed(appRequest: AppRequest, error: AdErrorType)
        fun track(event: TrackingEvent)
        fun render(appRequest: AppRequest)
    }
}
