// Stand-in for the AdMob mediation adapter class (not served): only the members this app's code calls.
// Its class object keys the network-extras bundle of an ad request.
package com.google.ads.mediation.admob

class AdMobAdapter
