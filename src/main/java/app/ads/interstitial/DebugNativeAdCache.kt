package app.ads.interstitial

import android.content.Context

/** Native ads kept for the ad debugging screen, keyed by placement. */
class DebugNativeAdCache(context: Context) {
    /**
     * Placement key to its ad; values may be null, and nothing here removes entries.
     */
    val ads = HashMap<String, Any?>()
}
