// Stand-ins for the Chartboost SDK's internal ad dependency container and the components
// ads.chartboost.adapter.ComponentFactory builds from it (not served): only the members that factory reads. The
// components keep what they are built with; none of them sends a request, stores or shows anything.
package ads.chartboost.adapter

/** The dependencies of one ad type; its own lazies are built through ComponentFactory, as the SDK's are. */
open class AdDependencies(
    @JvmField val adTraits: Any?,
    @JvmField val core: Core,
    @JvmField val platform: Platform,
    @JvmField val media: Media,
    @JvmField val trackingModule: Tracking,
    @JvmField val serialization: Serialization,
    @JvmField val mediationInfo: Any?,
    @JvmField val adUnitCache: Lazy<Any?>,
    @JvmField val sizeProvider: Lazy<Any?>,
    @JvmField val templateSource: Lazy<Any?>
) {
    @JvmField
    val requestBodyBuilder: Lazy<Any?> = lazy(ComponentFactory(this, 9))

    @JvmField
    val payloadParser: Lazy<Any?> = lazy(ComponentFactory(this, 7))

    @JvmField
    val templateProvider: Lazy<Any?> = lazy(ComponentFactory(this, 11))

    @JvmField
    val progressTracker: Lazy<Any?> = lazy(ComponentFactory(this, 3))

    @JvmField
    val assetLoader: Lazy<Any?> = lazy(ComponentFactory(this, 6))

    /** The SDK's core services and state. */
    open class Core(
        @JvmField val sessionStore: Lazy<Any?>,
        @JvmField val deviceInfo: Lazy<Any?>,
        @JvmField val sdkConfig: Lazy<Any?>,
        @JvmField val installInfo: Lazy<Any?>,
        @JvmField val networkInfo: Lazy<Any?>,
        @JvmField val screenInfo: Lazy<Any?>,
        @JvmField val mediationSettings: Lazy<Any?>,
        @JvmField val sessionCounter: Lazy<Any?>
    ) {
        @JvmField
        var state: Any? = null

        fun sdkState(): Any? = state

        fun networkService(): Any? = null

        fun requestBodyBuilder(): Any? = null

        fun sessionManager(): Any? = null

        fun consentStore(): Any? = null

        fun configReference(): Any? = null
    }

    /** The Android side: context, preferences, main-thread handler and UI executor. */
    open class Platform(
        @JvmField val context: android.content.Context,
        @JvmField val base64Wrapper: Lazy<Any?>,
        @JvmField val uiExecutor: Lazy<Any?>
    ) {
        private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

        fun handler(): android.os.Handler = mainHandler

        fun sharedPreferences(): android.content.SharedPreferences =
            context.getSharedPreferences("cbPrefs", android.content.Context.MODE_PRIVATE)
    }

    /** Where ad assets are cached and loaded from. */
    open class Media(@JvmField val assetCache: Lazy<Any?>, @JvmField val assetLoader: Lazy<Any?>)

    /** The SDK's event tracking (the stand-in sends no event). */
    open class Tracking(private val tracker: Any?) {
        fun eventTracker(): Any? = tracker
    }

    /** The SDK's JSON settings. */
    open class Serialization(@JvmField val json: Any?)
}

/** Requests ads for an ad type. */
open class AdLoadRequester(
    @JvmField val adTraits: Any?, @JvmField val sdkState: Any?, @JvmField val requestBodyBuilder: Any?,
    @JvmField val networkService: Any?, @JvmField val params: encoding.EncodedParams, @JvmField val payloadParser: Any?,
    @JvmField val assetCache: Any?, @JvmField val eventTracker: Any?
)

/** Sends the SDK's requests. */
open class RequestSender(@JvmField val networkService: Any?, @JvmField val requestBodyBuilder: Any?,
                         @JvmField val eventTracker: Any?)

/** Decides when an ad of a type may be displayed. */
open class AdDisplayController(
    @JvmField val sessionStore: Any?, @JvmField val deviceInfo: Any?, @JvmField val sessionManager: Any?,
    @JvmField val handler: android.os.Handler, @JvmField val adTraits: Any?
)

/** Makes the containers ad views are placed in. */
open class ViewContainerFactory(@JvmField val uiExecutor: Any?, @JvmField val sizeProvider: Any?)

/** Parses ad payloads. */
open class PayloadParser(@JvmField val base64Wrapper: Any?)

/** Prefetches ads. */
open class PrefetchManager(@JvmField val adTraits: Any?, @JvmField val sessionStore: Any?,
                           @JvmField val payloadParser: Any?, @JvmField val eventTracker: Any?)

/** Builds the body of the SDK's requests. */
open class RequestBodyBuilder(
    @JvmField val context: android.content.Context, @JvmField val installInfo: Any?, @JvmField val consentStore: Any?,
    @JvmField val configReference: Any?, @JvmField val preferences: android.content.SharedPreferences,
    @JvmField val deviceInfo: Any?, @JvmField val networkInfo: Any?, @JvmField val screenInfo: Any?,
    @JvmField val mediationSettings: Any?, @JvmField val mediationInfo: Any?, @JvmField val sessionCounter: Any?
)

/** Records impressions. */
open class ImpressionRecorder(@JvmField val eventTracker: Any?)

/** Gives the HTML templates of ads. */
open class TemplateProvider(@JvmField val templateSource: Any?)

/** Renders ad views (the stand-in renders nothing). */
open class AdViewRenderer(
    @JvmField val context: android.content.Context, @JvmField val uiExecutor: Any?, @JvmField val sdkState: Any?,
    @JvmField val progressTracker: Any?, @JvmField val sessionManager: Any?, @JvmField val mediationInfo: Any?,
    @JvmField val networkService: Any?, @JvmField val assetLoader: Any?, @JvmField val eventTracker: Any?
)
