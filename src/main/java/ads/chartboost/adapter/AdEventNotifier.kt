package ads.chartboost.adapter

import app.chartboost.ads.ShowableAd
import v4.MediaController

/**
 * Forwards one ad event to [listener]: [kind] 0 reports a recorded impression,
 * any other value a request to show the ad. Nothing happens without an [ad].
 */
class AdEventNotifier(
    val ad: ShowableAd?,
    val listener: MediaController?,
    id: String,
    val owner: AdApiCallbackSender,
    val kind: Int
) : Runnable {
    override fun run() {
        // Any kind other than 0 takes the stop branch. A null ad or a null listener makes run do
        // nothing.
        when (kind) {
            0 -> {
                if (ad != null) {
                    listener?.play()
                }
            }
            else -> {
                if (ad != null) {
                    listener?.stop()
                }
            }
        }
    }
}
