/*
 * Sets up the generic ad unit controller for interstitials by passing its collaborators to
 * AdUnitController with AdVisibilityTracker.DEFAULT as the last argument.
 */
package ads.chartboost.adapter

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Unlike BannerController, this class keeps sdkConfig as a property as well as forwarding it.
 */
class InterstitialController(
    adUnitLoader: AdLoader,
    adUnitRenderer: AdUnitRenderer,
    val uiHandler: Handler,
    val sdkConfig: AtomicReference<SdkConfig>,
    backgroundExecutor: ScheduledExecutorService,
    adApiCallbackSender: AdApiCallbackSender,
    session: BaseParser,
    base64Wrapper: AdWebHost,
    eventTracker: CoroutineContinuation,
) : AdUnitController(
    adUnitLoader,
    adUnitRenderer,
    sdkConfig,
    backgroundExecutor,
    adApiCallbackSender,
    session,
    base64Wrapper,
    eventTracker,
    AdVisibilityTracker.DEFAULT
) {
    /**
     * Each event string passed here is dropped, and the superclass version is not called.
     */
    override fun onEvent(event: String) {
        // Left intentionally blank
    }
}
