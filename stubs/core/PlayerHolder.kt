// Stand-in for Media3's ExoPlayerImpl.ComponentListener and the ExoPlayerImpl members it reaches (package-private
// in the served Media3): only what app.tasks2.DispatchTask's first-frame branches use. Nothing renders here: the
// stand-in player has no video output until one is set, and its analytics collector and listener set only record
// the last event sent.
package core

open class PlayerHolder(@JvmField val player: StandInPlayer)

open class StandInPlayer {
    @JvmField
    val analyticsCollector = StandInAnalyticsCollector()

    /** The surface (or other output) the player currently renders to. */
    @JvmField
    var videoOutput: Any? = null

    @JvmField
    val listeners = StandInListenerSet()

    /** Whether silences in the audio are skipped (ExoPlayerImpl.skipSilenceEnabled). */
    @JvmField
    var skipSilenceEnabled: Boolean = false
}

/** Stand-in for Media3's DefaultAnalyticsCollector. */
open class StandInAnalyticsCollector {
    /** The flag and event last sent. */
    var lastEvent: Pair<Int, Any?>? = null
        private set

    /** The event time of the playback position being read now (here, the wall clock). */
    open fun createReadingEventTime(): Long = android.os.SystemClock.elapsedRealtime()

    /**
     * eventTime is a plain Long here. Media3 passes an AnalyticsListener.EventTime.
     */
    open fun sendEvent(eventTime: Long, eventFlag: Int, event: Any?) {
        lastEvent = eventFlag to event
    }
}

/** Stand-in for Media3's ListenerSet of the player's listeners. */
open class StandInListenerSet {
    var lastEvent: Pair<Int, Any?>? = null
        private set

    open fun sendEvent(eventFlag: Int, event: Any?) {
        lastEvent = eventFlag to event
    }
}
