package com.google.ads.mediation.chartboost;

import adevents.AdError2;

// Stand-in for the AdMob Chartboost adapter's internal init listener d (adapter not served): only the
// member this app's code calls.
public class d_2 {
    /** Reports an initialization failure; the stand-in has no waiting adapter to tell. */
    public void a(AdError2 error) {
    }
}
