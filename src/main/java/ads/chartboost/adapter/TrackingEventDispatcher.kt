/*
 * Groups the network service, event cache and tracker for sending tracked events.
 */
package ads.chartboost.adapter

import org.json.JSONArray

class TrackingEventDispatcher(
    val networkService: NetworkService,
    val trackingEventCache: TrackingEventCache,
    val eventTracker: EventTracker,
) {
    /**
     * Every instance shares the single JsonArrayFactory object.
     */
    val eventSerializer: (Collection<*>) -> JSONArray = JsonArrayFactory
}
