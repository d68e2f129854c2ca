// Stand-in for Firebase Sessions' internal SessionEvents (not served): only the JSON encoder this app's code calls.
package sessions

import org.json.JSONObject

object SessionEvents {
    fun interface SessionEventEncoder {
        fun encode(event: SessionEvent): String
    }

    @JvmField
    val SESSION_EVENT_ENCODER: SessionEventEncoder =
        SessionEventEncoder { event -> JSONObject().put("event_type", event.eventType).toString() }
}
