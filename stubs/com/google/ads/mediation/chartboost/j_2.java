package com.google.ads.mediation.chartboost;

// Stand-in for the AdMob Chartboost adapter's internal mediation listener j (adapter not served): only
// what this app's code names.
public class j_2 {
}
