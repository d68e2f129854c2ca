// Stand-ins for the Open Measurement SDK that Chartboost bundles (its partner, session configuration and
// context types, session events, state publisher and validation helpers; not served): only the members the
// Chartboost code in this tree calls. No measurement script runs: events are checked and logged, nothing is sent.
package ads.chartboost.adapter

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.coroutines.Job
import org.json.JSONObject

/** The integration partner named to the OM SDK. */
class OmPartner(@JvmField val name: String, @JvmField val version: String)

/** The kind of ad session context. */
enum class ContextType { HTML, NATIVE, JAVASCRIPT }

/** The creative an OM session measures. */
enum class CreativeType { DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }

/** Who signals the impression and media events. */
enum class EventOwner { NATIVE, JAVASCRIPT, NONE }

/** The player states a media event can report. */
enum class PlayerState { MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN }

/** An OM session's configuration. */
class AdSessionConfig(@JvmField val creativeType: CreativeType, @JvmField val owner: EventOwner)

/** A verification script resource of a native session. */
class VerificationResource(@JvmField val vendorKey: String, @JvmField val url: URL, @JvmField val params: String)

/** The per-session tracker that holds its media events, once created, and whether the impression was tracked. */
open class ImpressionTracker {
    @JvmField
    var mediaEvents: AdEvents? = null

    @JvmField
    var tracked: Boolean = false

    fun isTracked(): Boolean = tracked
}

object OmSessionLogTag {
    @JvmField
    val tag: String = "OmSessionFactory"

    const val TAG: String = "OmSessionFactory"
}

object OmLogTag {
    const val TAG: String = "OMSDK"
}

object OmTag {
    const val TAG: String = "OmSessionController"
}

/** Maps the quartile codes 1..3 (first quartile, midpoint, third quartile) onto when-cases 1..3. */
object QuartileMapping {
    @JvmField
    val mapping: IntArray = intArrayOf(1, 2, 3)
}

/** The OM SDK's JSON helper. */
object OmJsonUtils {
    @JvmStatic
    fun put(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value?.toString())
        } catch (e: Exception) {
            Log.d(OmLogTag.TAG, "JSON put failed: $e")
        }
    }
}

/** The OM SDK's state checks and logging; its activation state is the one Logs.initSdk sets. */
object OmValidator {
    @JvmStatic
    val sdkState: OmidActivation
        get() = Logs.mainScope

    @JvmStatic
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            throw IllegalArgumentException(message)
        }
    }

    /** Events may only be sent on a started, unfinished session. */
    @JvmStatic
    fun checkEventsAllowed(session: AdSessionImpl) {
        Logs.requireStarted(session)
    }

    /** Events may only be created on an unfinished session. */
    @JvmStatic
    fun checkCanCreateEvents(session: AdSessionImpl) {
        Logs.requireNotFinished(session)
    }
}

/** Publishes a session's events to the measurement script (the stand-in has none, so it logs them). */
open class StatePublisher {
    var adEvents: OmEvents? = null

    open fun publishEvent(event: String, data: JSONObject?) {
        Log.d(OmLogTag.TAG, "publish $event ${data ?: ""}")
    }
}

/** An OM ad session built from a configuration and a context. */
open class OmAdSession(config: AdSessionConfig?, @JvmField val context: session.AdSessionContext?) : AdSessionImpl() {
    @JvmField
    var adView: WeakReference<View>? = null

    init {
        this.config = config
    }

    open fun registerAdView(view: View?) {
        Logs.requireNotFinished(this)
        adView = WeakReference(view)
    }

    open fun start() {
        isStarted = true
    }

    open fun finish() {
        isFinished = true
    }
}

/** A session's ad events. */
open class OmEvents(@JvmField val adSession: OmAdSession) {
    open fun loaded() {
        OmValidator.checkEventsAllowed(adSession)
        adSession.statePublisher.publishEvent("loaded", null)
    }
}

/** A session with its ad events and media events. */
class SessionBundle {
    var adSession: OmAdSession? = null

    var adEvents: OmEvents? = null

    var mediaEvents: AdEvents? = null
}

/** Builds a session's configuration, context and media events through AdSessionFactory. */
open class OmSessionBuilder {
    open fun createConfiguration(mtype: Int): AdSessionConfig? = AdSessionFactory.buildAdSessionVideoConfig(mtype)

    open fun createContext(
        partner: OmPartner,
        js: String,
        creative: List<*>?,
        easTestMode: Boolean,
        scripts: List<*>,
        mtype: Int,
        adFormat: AdFormat
    ): session.AdSessionContext? =
        AdSessionFactory.buildAdSessionContext(partner, js, creative ?: emptyList<Any>(), easTestMode, scripts, mtype, adFormat)

    open fun createMediaEvents(mtype: Int, adSession: AdSessionImpl): AdEvents? =
        AdSessionFactory.createMediaEvents(mtype, adSession)
}

/** The pre-draw observer a session tracks its view with. */
class ViewObserverHolder(
    @JvmField val observerRef: WeakReference<ViewTreeObserver>,
    @JvmField val preDrawListener: ViewTreeObserver.OnPreDrawListener
) {
    var job: Job? = null

    var trackedView: View? = null
}

object AppSetTags {
    @JvmField
    val tag: String = "AppSetProvider"
}
