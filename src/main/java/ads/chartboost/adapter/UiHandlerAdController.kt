/*
 * Extends the base ad unit controller by passing every constructor dependency straight through and
 * adding the shared AdVisibilityTracker instance as the last argument. The UI handler does not go
 * to the base constructor and is kept as a property here.
 */
package ads.chartboost.adapter

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

class UiHandlerAdController(
    adUnitLoader: AdLoader,
    adUnitRenderer: AdUnitRenderer,
    val uiHandler: Handler,
    sdkConfig: AtomicReference<*>,
    backgroundExecutorService: ScheduledExecutorService,
    adApiCallbackSender: AdApiCallbackSender,
    session: BaseParser,
    base64Wrapper: AdWebHost,
    eventTracker: CoroutineContinuation
) : AdUnitController(

    adUnitLoader,
    adUnitRenderer,
    sdkConfig,
    backgroundExecutorService,
    adApiCallbackSender,
    session,
    base64Wrapper,
    eventTracker,
    AdVisibilityTracker.instance
)
