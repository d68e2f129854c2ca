/*
 * Sets up the generic ad unit controller for banners by forwarding each dependency to
 * AdUnitController and adding ServiceFactory.CLOCK as the last argument.
 */
package ads.chartboost.adapter

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * Only uiHandler is kept as a property; the other parameters just go to the superclass.
 */
class BannerController(
    adUnitLoader: AdLoader,
    adUnitRenderer: AdUnitRenderer,
    val uiHandler: Handler,
    sdkConfig: AtomicReference<SdkConfig>,
    backgroundExecutorService: ScheduledExecutorService,
    adApiCallbackSender: AdApiCallbackSender,
    session: BaseParser,
    base64Wrapper: AdWebHost,
    eventTracker: CoroutineContinuation,
) : AdUnitController(
    adUnitLoader,
    adUnitRenderer,
    sdkConfig,
    backgroundExecutorService,
    adApiCallbackSender,
    session,
    base64Wrapper,
    eventTracker,
    ServiceFactory.CLOCK
)
