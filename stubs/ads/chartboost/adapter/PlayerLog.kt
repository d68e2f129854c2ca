// Stand-in for the Chartboost SDK's internal media player log tag holder (not served): only the tag this app's
// code reads.
package ads.chartboost.adapter

object PlayerLog {
    const val TAG: String = "MediaPlayer"
}
