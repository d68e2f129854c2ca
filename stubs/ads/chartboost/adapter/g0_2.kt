// Stand-in for the Chartboost SDK's internal error tracking event (obfuscated g0, not served): only the
// constructor this app's code calls.
package ads.chartboost.adapter

class g0_2(val name: E4_2, val message: String, val adType: String, val location: String)
