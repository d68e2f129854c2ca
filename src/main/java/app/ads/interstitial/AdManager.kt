package app.ads.interstitial

/** The interstitial manager of the splash and the other placements is the interstitial preloader. */
typealias AdManager = InterstitialPreloader
