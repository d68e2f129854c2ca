package com.google.ads.mediation.chartboost;

// Stand-in for the AdMob Chartboost adapter's interstitial ad listener (adapter not served): only the members the
// Chartboost SDK code calls. It forwards nothing: no AdMob callback is served.
public class h_2 {
    /** The ad was shown, or failed to show with the error. */
    public void f(events.AdWrapper event, errors.AdError2 error) {
    }

    /** The ad failed with the error. */
    public void a(errors.AdError2 error) {
    }
}
