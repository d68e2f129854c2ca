// Stand-ins for the Chartboost SDK's ad unit loading and rendering types (not served): only the members this code
// uses. Nothing is loaded or rendered: no request leaves the device.
package ads.chartboost.adapter

import android.content.Context
import android.view.SurfaceView
import app.ads.AdError

/** Why a load was tracked as failed. */
enum class LoadState { ASSET_DOWNLOAD_ERROR, FINISH_SUCCESS, FINISH_FAILURE }

/** The SDK's ad unit loader (tracking is not sent). */
open class AdUnitLoader {
    open fun trackError(state: LoadState, location: String, bidResponse: String, message: String) {
    }
    constructor()

    /** Built by the SDK's container from its services and settings; the stand-in keeps none of them. */
    constructor(
        sdkState: Any?, sessionStore: Any?, templateProvider: Any?, sdkConfig: Any?, adTraits: Any?,
        networkService: Any?, requestBodyBuilder: Any?, mediationInfo: Any?, assetCache: Any?, adUnitCache: Any?,
        assetLoader: Any?, json: Any?, eventTracker: Any?
    ) : this()
}

/** The outcome of one load: the request, its ad unit, or the error. */
open class LoadResult(
    @JvmField val appRequest: AppRequest?,
    @JvmField val adUnit: AdData? = null,
    @JvmField val error: AdError? = null
)

/** What a load was started with. */
open class LoaderParams(@JvmField val adUnit: AppRequest)

/** Told when an ad unit's assets are downloaded (or not). */
interface AssetDownloadListener {
    fun onLoadResult(success: Boolean)
}

/** Receives the events of an ad's view. */
open class ViewEventSink

/** What the SDK builds an ad's view from. */
open class AdViewModel {
    @JvmField
    val rendererConfig: Lazy<Any?> = lazy { null }

    @JvmField
    val viewProviderFactory: Lazy<Any?> = lazy { ViewProviderFactory }

    @JvmField
    val viewFactory: Lazy<Any?> = lazy { null }

    private val sdkConfig = java.util.concurrent.atomic.AtomicReference(SdkConfig())

    /** The SDK configuration (the stand-in holds a default one). */
    fun config(): java.util.concurrent.atomic.AtomicReference<SdkConfig> = sdkConfig

    /** The service this model provides (none in the stand-in). */
    fun provideService(): Any? = null
}

/** The SDK's video ad renderer on a surface (the stand-in plays nothing). */
open class AdRenderer(
    context: Context, config: Any?, surface: SurfaceView, ad: AdData?, adHandler: AdHandler, viewProviderFactory: Any?
)

/** The SDK's video ad listener setup on a surface. */
open class AdListenerConfig(
    surface: SurfaceView, ad: AdData?, adHandler: AdHandler, viewProviderFactory: Any?, viewFactory: Any?,
    sink: ViewEventSink
) {
    /** Where playback is, in ms (the stand-in plays nothing, so it stays at 0). */
    @JvmField
    var playbackPosition: Int = 0

    /** Told when a video plays to its end. */
    @JvmField
    var listener: PlaybackListener? = null

    /** Whether a player error is reported as a playback error. */
    @JvmField
    var recoverOnError: Boolean = false

    /** Reports that playback failed (the stand-in has no one to tell). */
    open fun onPlaybackError() {
    }
}

/** Hears the end of a video's playback. */
interface PlaybackListener {
    fun onVideoCompleted()
}
