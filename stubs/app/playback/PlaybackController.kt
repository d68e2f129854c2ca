// Stand-in for ExoPlayer's internal analytics collector (its event dispatch is not public): only
// the members this app's code calls. Events go to the registered listeners until they are released.
package app.playback

class PlaybackController {
    val listeners = Listeners()

    fun currentEventTime(): Long = android.os.SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventId: Int, event: PlaybackEvent) {
        listeners.dispatch(eventTime, eventId, event)
    }

    class Listeners {
        private val listeners = ArrayList<(Long, Int, PlaybackEvent) -> Unit>()
        private var released = false

        fun add(listener: (Long, Int, PlaybackEvent) -> Unit) {
            if (!released) listeners.add(listener)
        }

        fun dispatch(eventTime: Long, eventId: Int, event: PlaybackEvent) {
            if (!released) listeners.toList().forEach { it(eventTime, eventId, event) }
        }

        fun release() {
            released = true
            listeners.clear()
        }
    }
}
