package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

// Stand-in for private listener steps of the ironSource SDK's LevelPlayNativeAd in the version this app
// was built with (private in the served SDK): only what this app's code calls; nothing to run.
public final class LevelPlayNativeAd_2 {
    private LevelPlayNativeAd_2() {
    }

    public static void c(LevelPlayNativeAd ad) {
    }

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {
    }
}
