// Stand-in for the Chartboost SDK's internal ad log tag holder (not served): only the tag this app's code reads.
package ads.chartboost.adapter

object AdTags {
    const val TAG: String = "AdUnit"
}
