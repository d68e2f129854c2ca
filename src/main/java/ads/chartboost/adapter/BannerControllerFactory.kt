/*
 * Exposes the UiHandlerAdController constructor as one shared nine-argument function value, so
 * invoking it with the arguments in their declared order builds a new controller.
 */
package ads.chartboost.adapter

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

object BannerControllerFactory {
    val BANNER_CONTROLLER_FACTORY: Function9<AdLoader, AdViewController, Handler, AtomicReference<Any?>, ScheduledExecutorService, AdApiCallbackSender, BaseParser, AdWebHost, CoroutineContinuation, UiHandlerAdController> =
        ::UiHandlerAdController
}
