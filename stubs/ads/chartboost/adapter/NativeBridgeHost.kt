// Stand-ins for the Chartboost SDK's internal native bridge host of an HTML ad and what its commands reach (not
// served): only the members ads.chartboost.adapter.BridgeCommand uses. Commands only change the kept state and
// volume: no web view, video or tracking request is behind them.
package ads.chartboost.adapter

import android.webkit.WebChromeClient

object BridgeLogTag {
    @JvmField
    val tag: String = "NativeBridgeCommand"
}

/** Holds the controller of the impression the bridge serves, and its web chrome client. */
open class NativeBridgeHost(
    @JvmField var controller: BridgeController?,
    @JvmField var chromeClient: WebChromeClient?
)

/** The impression controller a bridge command acts on: its session, display state and mode. */
open class BridgeController(@JvmField var session: BridgeSession?) {
    @JvmField
    var state: Int = 0

    @JvmField
    var mode: Int = 0

    @JvmField
    val closeHandler: CloseHandler = CloseHandler()

    fun updateState(state: Int) {
        this.state = state
    }

    fun updateMode(mode: Int) {
        this.mode = mode
    }
}

/** Dismisses the ad. */
open class CloseHandler {
    @JvmField
    var dismissed: Boolean = false

    fun dismiss() {
        dismissed = true
    }
}

/** The impression's player: a video player or a plain one whose volume the page reads. */
open class BridgePlayer {
    @JvmField
    var completionCount: Int = 0

    @JvmField
    var customViewCompletionCount: Int = 0

    @JvmField
    var volume: Float = 1.0f

    /** The last event the player was told about (11: volume changed). */
    @JvmField
    var lastEvent: Int = 0

    fun notifyPlayer(event: Int) {
        lastEvent = event
    }
}

/** Holds the impression's player. */
open class PlayerContainer(@JvmField val player: BridgePlayer)

/** The impression session: its state and what has been tracked (nothing is sent). */
open class BridgeSession(@JvmField val container: PlayerContainer) {
    @JvmField
    var state: Int = 0

    @JvmField
    val impressionTracker: ImpressionTracker = ImpressionTracker()

    @JvmField
    var shown: Boolean = false

    @JvmField
    val trackedEvents: MutableList<String> = ArrayList()

    fun startTracking() {
        impressionTracker.tracked = true
    }

    fun notifyShown() {
        shown = true
    }

    fun trackVideoStarted() {
        trackedEvents.add("start")
    }

    fun trackVideoCompleted() {
        trackedEvents.add("complete")
    }
}

/** A video player's volume. */
open class VolumeControl {
    @JvmField
    var volume: Float = 1.0f

    @JvmField
    var paused: Boolean = false

    fun onPause() {
        paused = true
    }

    fun setVolume(volume: Float) {
        this.volume = volume
    }
}

/** Playback of a video. */
open class PlaybackControl {
    @JvmField
    var paused: Boolean = false

    @JvmField
    var muted: Boolean = false

    fun pause() {
        paused = true
    }

    fun mute() {
        muted = true
    }

    fun unmute() {
        muted = false
    }
}
