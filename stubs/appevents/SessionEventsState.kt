// Stand-in for the Facebook SDK's com.facebook.appevents.SessionEventsState (Kotlin-internal in the served SDK 17): only the members this app's code uses.
package appevents

import com.facebook.appevents.AppEvent
import com.facebook.internal.AttributionIdentifiers

// the events gathered for one access token and app id, not yet sent
class SessionEventsState(val attributionIdentifiers: AttributionIdentifiers, val anonymousAppDeviceGUID: String) {
    private val events = ArrayList<AppEvent>()

    val accumulatedEventCount: Int
        @Synchronized get() = events.size

    @Synchronized
    fun addEvent(event: AppEvent) {
        // Unlike the SDK, which drops events once its buffer is full, this keeps every event.
        events.add(event)
    }
}
