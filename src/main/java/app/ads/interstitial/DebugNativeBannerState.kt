package app.ads.interstitial

/** Whether the ad debugging screen shows native banners. */
class DebugNativeBannerState {
    /**
     * Off by default and held in memory only, so every new instance starts off.
     */
    var enabled = false
}
