// Stand-in for an ad SDK's internal ad-choices view (not served): only the members this app's code calls.
package adview

/** The ad-choices icon container; reports clicks to its callback. */
class AdChoicesContainer {
    var clickCallback: ClickCallback? = null

    /** Told when the ad-choices icon is clicked. */
    fun interface ClickCallback {
        fun onClicked()
    }
}
