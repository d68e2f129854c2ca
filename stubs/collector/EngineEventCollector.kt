// Stand-in for the second embedded ExoPlayer copy's analytics collector and its media-period queue
// tracker (obfuscated, no public equivalent): only the members this app's code uses.
package collector

import app.tasks.CollectionSizes
import app.tasks.EventPayload

open class EngineEventCollector(val engine: Any?) {
    val queueTracker: QueueTracker = QueueTracker()

    /** Reports an event for a window and period; the stand-in has no analytics listeners. */
    open fun dispatch(windowIndex: Int, periodId: CollectionSizes, payload: EventPayload) {
    }

    class QueueTracker {
        var periodQueue: Any? = null
        var playingPeriod: Any? = null
        var readingPeriod: Any? = null
        var currentPeriod: Any? = null
        var timelinePeriod: Any? = null
        var timeline: Any? = null

        fun updateEngineTimelines(timeline: Any?) {
            this.timeline = timeline
        }
    }
}
