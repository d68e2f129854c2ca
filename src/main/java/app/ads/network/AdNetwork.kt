package app.ads.network

/** Network reported to show callbacks; the same networks as the configuration's. */
typealias AdNetwork = app.ads.interstitial.NetworkType
