// Stand-in for the Chartboost SDK's internal ad view controller (not served): only the member this
// app's code reads. clickListener receives the clicks on the ad view.
package ads.chartboost.adapter

class AdViewController(val clickListener: ClickHandler) : AdUnitRenderer() {
    fun interface ClickHandler {
        fun handleClick(kind: Int, view: android.view.View)
    }
}
