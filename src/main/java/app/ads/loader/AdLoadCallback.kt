package app.ads.loader

import app.ads.interstitial.NetworkType

/** Told when a full-screen ad launched by an AdLoader2 is done, with the network that served it. */
fun interface AdLoadCallback {
    /**
     * A single method, so a Kotlin lambda can stand in for an implementation.
     */
    fun notifyLoaded(networkType: NetworkType)
}
