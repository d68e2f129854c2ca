/*
 * Gives a function value that builds a BannerController from nine collaborators, passed through in
 * the same order. Callers that hold it as the nine-argument function type see the result as Any?.
 */
package ads.chartboost.adapter

import android.os.Handler

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

internal object RendererFactory : (AdLoader, AdViewController, Handler, AtomicReference<SdkConfig>, ScheduledExecutorService, AdApiCallbackSender, BaseParser, AdWebHost, CoroutineContinuation) -> Any? {
    /**
     * The override narrows the return type from Any? to BannerController, so code that calls
     * invoke on the object directly gets the concrete type without a cast.
     */
    override fun invoke(
        adLoader: AdLoader,
        adViewController: AdViewController,
        handler: Handler,
        reference: AtomicReference<SdkConfig>,
        service: ScheduledExecutorService,
        adApiCallbackSender: AdApiCallbackSender,
        baseParser: BaseParser,
        adWebHost: AdWebHost,
        continuation: CoroutineContinuation,
    ): BannerController =
        BannerController(
            adLoader,
            adViewController,
            handler,
            reference,
            service,
            adApiCallbackSender,
            baseParser,
            adWebHost,
            continuation
        )
}
