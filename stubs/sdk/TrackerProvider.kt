// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** Reads one of the tracker component's values when first asked; kind picks which. */
class TrackerProvider(val trackers: TrackerComponent, val kind: Int) : () -> Any {
    override fun invoke(): Any = trackers.eventTracker()
}
