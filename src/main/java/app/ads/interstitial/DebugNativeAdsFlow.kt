package app.ads.interstitial

import android.content.Context

/** Placements the ad debugging screen has shown a native ad for, in order. */
class DebugNativeAdsFlow(context: Context) {
    /**
     * A list rather than a set, so show order and repeated placements are kept.
     */
    val shownPlacements = ArrayList<String>()
}
