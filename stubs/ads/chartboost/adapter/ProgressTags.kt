// Stand-in for the Chartboost SDK's internal video progress log tag holder (not served): only the tag this app's
// code reads.
package ads.chartboost.adapter

object ProgressTags {
    const val TAG: String = "VideoProgress"
}
