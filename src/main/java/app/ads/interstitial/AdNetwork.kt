package app.ads.interstitial

/** The network named in an ad unit's configuration. */
typealias AdNetwork = NetworkType
