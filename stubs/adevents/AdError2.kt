// Stand-in for the AdMob AdError passed to the Chartboost mediation adapter (AdMob API not served):
// only the members this app's code uses.
package adevents

open class AdError2(val code: Int, val message: String, val domain: String)
