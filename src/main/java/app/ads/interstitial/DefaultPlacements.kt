package app.ads.interstitial

import adconfig.PlacementConfig

/** The settings a placement missing from the ad configuration is read with: off. */
object DefaultPlacements {
    /**
     * One shared instance, handed to every reader of a placement missing from the configuration.
     */
    @JvmField
    val empty = PlacementConfig()
}
