package com.google.ads.mediation.chartboost;

// Stand-in for the AdMob Chartboost adapter's rewarded ad listener (adapter not served): only the members the
// Chartboost SDK code calls. It forwards nothing: no AdMob callback is served.
public class k_2 {
    /** The ad was shown, or failed to show with the error. */
    public void f(events.AdEvent event, errors.AdError error) {
    }

    /** The ad failed with the error. */
    public void a(errors.AdError error) {
    }
}
