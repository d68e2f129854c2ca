// Stand-in for the Chartboost SDK's internal download source (obfuscated a2, not served): only what
// this app's code names.
package ads.chartboost.adapter

open class a2_2
