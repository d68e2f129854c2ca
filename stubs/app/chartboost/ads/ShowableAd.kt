// Stand-in for the Chartboost SDK's public Ad interface (com.chartboost.sdk.ads.Ad, SDK not served):
// only the members this app's code uses.
package app.chartboost.ads

interface ShowableAd {
    /** The placement this ad is cached and shown for. */
    val location: String

    fun show()
}
