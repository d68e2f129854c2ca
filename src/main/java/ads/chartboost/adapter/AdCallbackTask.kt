/*
 * Reports a fixed outcome for one Chartboost ad to an adapter callback when run, so it can be
 * posted to a thread or executor as a Runnable. The constructor's mode alone picks the callback
 * method and the error codes.
 */
package ads.chartboost.adapter

import app.chartboost.ads.ShowableAd as ChartboostAd
import com.google.ads.mediation.chartboost.c_2
import errors.AdError
import events.AdWrapper

/**
 * A [Runnable] that delivers one result to [adCallback] for [chartboostAd]; [mode] selects which
 * callback is invoked and with which error code.
 */
class AdCallbackTask(
    val adCallback: c_2,
    val chartboostAd: ChartboostAd,
    val mode: Int
) : Runnable {
    override fun run() {
        // Modes 0 and 1 call f with the ad wrapped in an AdWrapper, while 2, 3 and any other value
        // call a with an error only.
        when (mode) {
            0 -> {
                adCallback.f(
                    AdWrapper(chartboostAd),
                    AdError(5, 0)
                )
            }
            1 -> {
                adCallback.f(
                    AdWrapper(chartboostAd),
                    AdError(8, 0)
                )
            }
            2 -> {
                adCallback.a(
                    AdError(2, 2)
                )
            }
            3 -> {
                adCallback.a(
                    AdError(7, 2)
                )
            }
            else -> {
                adCallback.a(
                    AdError(6, 2)
                )
            }
        }
    }
}
