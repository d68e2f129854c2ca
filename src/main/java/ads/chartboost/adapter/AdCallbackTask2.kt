package ads.chartboost.adapter

import app.chartboost.ads.ShowableAd as Ad
import com.google.ads.mediation.chartboost.h_2
import errors.AdError2
import events.AdWrapper

class AdCallbackTask2(
    val adHandler: h_2,
    val ad: Ad,
    val mode: Int
) : Runnable {

    // mode picks which callback and error code are delivered to the handler
    override fun run() {
        // Only mode 0 passes the ad along; any mode other than 0 or 1 reports error 6.
        when (mode) {
            0 -> adHandler.f(AdWrapper(ad), AdError2(5, 0))
            1 -> adHandler.a(AdError2(2, 2))
            else -> adHandler.a(AdError2(6, 2))
        }
    }
}
