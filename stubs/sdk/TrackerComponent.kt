// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** The SDK's tracking component. */
interface TrackerComponent {
    fun eventTracker(): Any
}
