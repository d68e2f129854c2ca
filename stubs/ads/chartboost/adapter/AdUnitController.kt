// Stand-ins for the Chartboost SDK's ad unit controller and the types it is built from (not served): only the
// members this code uses. The stand-in controller loads and shows nothing.
package ads.chartboost.adapter

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/** Loads ad units (the SDK's AdUnitLoader). */
open class AdLoader {
    /** Built by the SDK's container from its services and settings; the stand-in keeps none of them. */
    constructor(
        format: Any?, requestService: Any?, cacheService: Any?, networkService: Any?, loadPolicy: Any?,
        loadTracker: Any?, loadSettings: Any?, options: Any?, lifecycleCallback: Any?
    ) : this()

    constructor()

    /** The placement this loader loads for. */
    @JvmField
    var config: LoaderConfig = LoaderConfig("")

    /** Fetches the assets of a loaded ad. */
    @JvmField
    val assetPreloader: AssetPreloader = AssetPreloader()

    /** Prerenders HTML ads. */
    @JvmField
    val prerenderer: Prerenderer = Prerenderer()

    /** The ads stored by id, and each ad's load state. */
    @JvmField
    val storedAds: HashMap<String, AdData?> = HashMap()

    @JvmField
    val loadStates: HashMap<String, LoadState> = HashMap()

    fun storeAd(adId: String, data: AdData?) {
        storedAds[adId] = data
    }

    fun updateLoadState(holder: AdHolder, state: LoadState) {
        loadStates[holder.adId] = state
    }
}

/** Renders ad units (the SDK's AdUnitRenderer). */
open class AdUnitRenderer

/** The SDK configuration (the stand-in has no video settings). */
open class SdkConfig {
    @JvmField
    val videoConfig: VideoConfig? = null

    /** The SDK options (the stand-in's defaults). */
    @JvmField
    val options: SdkOptions = SdkOptions()
}

/** The SDK session. */
open class BaseParser {
    /** The current session: its id (null before one starts), start time and counters, kept in [prefs]. */
    @JvmField
    var sessionId: String? = null

    @JvmField
    var startTime: Long = 0L

    @JvmField
    var eventCount: Int = 0

    @JvmField
    var retryCount: Int = 0

    @JvmField
    var failCount: Int = 0

    @JvmField
    var sessionCount: Int = 0

    lateinit var prefs: android.content.SharedPreferences
}

/** The SDK's event tracker (tracking events are not sent by the stand-ins). */
interface CoroutineContinuation {
    fun track(event: ErrorResult)

    fun ErrorResult.enrichEvent(): ErrorResult

    fun ErrorResult.normalizeEvent(): ErrorResult

    fun ErrorResult.sanitizeEvent(): ErrorResult

    fun TrackingRequest.enrichRequest(): TrackingRequest

    fun logEvent(type: String, location: String)

    fun TrackingConfig.mapResponse(): TrackingConfig
}

/** A tracking event. */
open class ErrorResult(@JvmField val code: ResultCode, @JvmField val message: String, @JvmField val adType: String,
    @JvmField val location: String)

enum class ResultCode { PERSISTENCE_ERROR }

/** A tracking request. */
open class TrackingRequest

/** Where consents are kept. */
open class ConsentStore {
    @JvmField
    val state = ConsentState()

    class ConsentState {
        @JvmField
        val consents: HashMap<String, app.consent.ConsentEntry> = HashMap()
    }
}

fun interface StateChangedListener {
    fun onStateChanged()
}

/** The privacy standards a publisher allows (null: the default ones). */
open class ConsentFilter {
    @JvmField
    var allowedNames: Set<String>? = null
}

/** The viewability tracker a controller hands to its ads. */
class AdVisibilityTracker private constructor() {
    companion object {
        @JvmField
        val instance = AdVisibilityTracker()

        @JvmField
        val DEFAULT = instance
    }
}

open class AdUnitController(
    adUnitLoader: AdLoader,
    adUnitRenderer: AdUnitRenderer,
    sdkConfig: AtomicReference<*>,
    backgroundExecutor: ScheduledExecutorService,
    adApiCallbackSender: AdApiCallbackSender,
    session: BaseParser,
    base64Wrapper: AdWebHost,
    eventTracker: CoroutineContinuation,
    visibilityTracker: Any?
) {
    open fun onEvent(event: String) {
    }
}

class FetchScope

class SdkHolder private constructor() {
    @JvmField
    val dependencies = SdkComponents()

    class SdkComponents {
        private val core = CoreComponent()

        fun core(): CoreComponent = core
    }

    class CoreComponent {
        @JvmField
        val sdkConfig: Lazy<SdkConfig> = lazy { SdkConfig() }
    }

    companion object {
        @JvmField
        val instance = SdkHolder()
    }
}
