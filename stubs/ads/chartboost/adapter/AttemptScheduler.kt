// Stand-in for the Chartboost SDK's internal retry scheduler (not served): only the members this
// app's code uses.
package ads.chartboost.adapter

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts attempts; the stand-in has no request to retry, so an attempt does nothing.
 */
open class AttemptScheduler {
    val attemptCount: AtomicInteger = AtomicInteger(0)

    open fun attempt(request: Any?, attempt: Int, immediate: Boolean) {
    }
}
