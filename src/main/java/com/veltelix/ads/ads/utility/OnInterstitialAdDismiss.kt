package com.veltelix.ads.ads.utility

/** EventBus event: an interstitial ad was dismissed. */
class OnInterstitialAdDismiss
