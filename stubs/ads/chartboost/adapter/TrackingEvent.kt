// Stand-in for the Chartboost SDK's internal tracking event (not served): only the members this app's
// code uses.
package ads.chartboost.adapter

/**
 * One tracking record: event name, message, ad type name, location, optional mediation info, and
 * the SDK's two trailing int arguments (kept as given).
 */
class TrackingEvent(
    val type: EventType,
    val message: String,
    val adType: String,
    val location: String,
    val mediation: Any?,
    val flags: Int,
    val count: Int,
)
