// Stand-ins for internal classes of the Chartboost SDK (not served), one small class each: only the members
// this code calls. No ad is loaded: ids are not available, players play nothing, requests are not sent.
package ads.chartboost.adapter

import android.content.ContentResolver
import android.content.Context
import java.util.Date

/** A loaded ad unit (the SDK's AdUnit). */
open class AdData {
    /** The asset files the ad shows, by name. */
    @JvmField
    var assets: Map<String, String> = emptyMap()

    /** Whether the ad is prerendered, and from which URL or HTML. */
    @JvmField
    var prerenderEnabled: Boolean = false

    @JvmField
    var prerenderUrl: String? = null

    @JvmField
    var prerenderHtml: String? = null
}

/** One bid of a seat bid. */
class Bids

/** Where a click opens: embedded browser or native (the SDK's ClickPreference). */
enum class ClickPreference { CLICK_PREFERENCE_EMBEDDED, CLICK_PREFERENCE_NATIVE }

/** The OM SDK's AdEvents for a session. */
open class AdEvents(@JvmField val adSession: AdSessionImpl) {
    open fun start(duration: Float, volume: Float) {
        OmValidator.checkEventsAllowed(adSession)
        adSession.statePublisher.publishEvent("start", org.json.JSONObject().put("duration", duration.toDouble()).put("mediaPlayerVolume", volume.toDouble()))
    }

    open fun volumeChange(volume: Float) {
        OmValidator.checkEventsAllowed(adSession)
        adSession.statePublisher.publishEvent("volumeChange", org.json.JSONObject().put("mediaPlayerVolume", volume.toDouble()))
    }
}

/** The SDK's video player (the stand-in has no player: no duration, no tracker). */
open class VideoPlayer {
    @JvmField
    var durationMs: Int = 0

    @JvmField
    var tracker: AdProgressTracker? = null

    @JvmField
    var location: String = ""

    @JvmField
    var trackingTag: String = ""

    @JvmField
    var webViewContainer: WebViewContainer? = null

    open fun updateProgress(duration: Float, seconds: Float) {
    }
    /** The player's volume, heard by the native bridge's mute and pause commands. */
    @JvmField
    val volumeControl: VolumeControl = VolumeControl()

    /** Playback of the loaded video (none: the stand-in has no video). */
    @JvmField
    var playbackControl: PlaybackControl? = null

    @JvmField
    var playing: Boolean = false

    @JvmField
    var closed: Boolean = false

    open fun play() {
        playing = true
    }

    open fun close() {
        playing = false
        closed = true
    }
}

/** The source of a player's current position. */
open class VideoProgress {
    open fun currentPositionMs(): Int = 0
}

open class AppSetProvider(@JvmField val context: Context, @JvmField val settings: Any) {
    /** Holds the app set id once known. */
    @JvmField
    val holder: Lazy<java.util.concurrent.atomic.AtomicReference<Any?>> = lazy { java.util.concurrent.atomic.AtomicReference<Any?>(null) }

    /** The running fetch, if any. */
    @JvmField
    var job: kotlinx.coroutines.Job? = null

    /** The id stored when Play services gives none (the stand-in has none: null). */
    open fun createAppSetId(context: Context): Any? = null
}

/** The SDK's Base64 wrapper. */
open class AdWebHost

/** The open-measurement manager (the stand-in has no OM script and no config: OM stays disabled). */
open class OmManager {
    /** The SDK config with its OM session data, once fetched (the stand-in has none). */
    val sdkConfig: java.util.concurrent.atomic.AtomicReference<OmSdkConfig?> = java.util.concurrent.atomic.AtomicReference(null)

    /** Activates the OM SDK for this app's context. */
    open fun prepare() {
    }

    /** The OM SDK's JavaScript (the stand-in has no script). */
    open fun omSdkJs(): String = ""

    open fun isOmEnabled(): Boolean = false

    companion object {
        @JvmStatic
        fun partner(): OmPartner = OmPartner("Chartboost", "1.4.9-Chartboost")
    }
}

/** The OM part of the SDK config. */
class OmSdkConfig(val sessionData: OmSessionData?)

/** The OM session settings: test mode and extra verification scripts. */
class OmSessionData(val easTestMode: Boolean, val scripts: List<String>?)

open class NetworkService

open class TrackingEventCache

open class EventTracker

open class AdApiCallbackSender

open class AdHandler

open class ErrorReporter

open class AdEventReporter

open class CacheManager

open class EventDispatcher

open class SessionContext

/** The system clock of the OM SDK. */
open class ClockProvider

/** Reports a failed click. */
fun interface ClickErrorListener {
    fun reportError(message: String)
}

/** Receives a click failure of an impression. */
fun interface ClickFailureSink {
    fun onClickFailure(id: String, error: Int)
}

/** What an impression exposes to its callbacks; the stand-in holds no video session. */
open class ViewabilityInfo {
    @JvmField
    var videoAdSession: ClickFailureSink? = null
}

/** The visibility change hook of the OM SDK. */
interface VisibilityListener {
    fun setVisible(visible: Boolean)
}

/** The OM SDK's bridge to its script; the stand-in has no web view to call. */
open class NativeBridge {
    fun invoke(vararg args: Any?) {
    }

    companion object {
        @JvmField
        val INSTANCE = NativeBridge()
    }
}

/** Amazon's advertising id settings; the stand-in reads the given resolver and never limits tracking itself. */
open class AmazonAdvertisingId(@JvmField val contentResolver: ContentResolver?) {
    fun isTrackingLimited(): Boolean = false
}

/** Google's advertising id lookup; Play services ads identifier is not served, so the id is unknown (state 1). */
open class GoogleAdvertisingId {
    fun fetchAdvertisingId(): AdvertisingIdResult = AdvertisingIdResult(1, null)
}

/** An advertising id and its tracking state (1 unknown, 2 tracking, 3 limited). */
data class AdvertisingIdResult(val state: Int, val advertisingId: String?)

/** A pending asset download. */
open class Provider(@JvmField val request: DownloadRequest) {
    var pendingDownload: Any? = null

    open fun startDownload() {
    }
}

class DownloadRequest(@JvmField val startedAt: Long, private val delay: Long) {
    fun delayMillis(): Long = delay
}

const val DownloadLogTag = "Downloader"

object ResourceLogTag {
    @JvmField
    val tag: String = "RawResourceReader"
}

/** The OM tracking of an HTML ad. */
open class OmTracking

/** The native bridge command handler of an HTML ad. */
open class RenderEvent

/** The event tracker of an HTML ad. */
open class EventBroker

/** The state the native bridge keeps. */
open class NativeBridgeState

/** The native bridge of an HTML ad: a command handler and its state. */
open class NativeBridgeImpl(@JvmField val command: RenderEvent, @JvmField val state: NativeBridgeState)

/** The SDK's HTML ad base (the stand-in keeps the values; it shows no web view). */
abstract class GeneraterBaseAd(
    @JvmField val context: Context?,
    @JvmField val html: String,
    @JvmField val omTracking: OmTracking?,
    @JvmField val baseUrl: String?,
    @JvmField val eventTracker: EventBroker,
    @JvmField val callback: ((Any?) -> Unit)?,
    @JvmField val nativeBridgeFactory: () -> NativeBridgeImpl
)

/** What the SDK's player exposes to its progress reporter; the stand-in plays nothing. */
open class AdProgressTracker {
    open fun track(event: String, params: String, webView: android.webkit.WebView?, location: String, tag: String) {
    }
    constructor()

    /** Built by the SDK's container with its event tracker (which the stand-in does not use). */
    constructor(eventTracker: Any?) : this()
}

open class WebViewContainer(@JvmField val webView: android.webkit.WebView?)
