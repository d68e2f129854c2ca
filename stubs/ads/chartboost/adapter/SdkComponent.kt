// Stand-ins for the Chartboost SDK's video cache component and the parts it builds (not served): only the
// members this code uses. Nothing is cached or downloaded: no video ad is served.
package ads.chartboost.adapter

import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** Which player the SDK plays video ads with. */
enum class VideoPlayerType { EXO_PLAYER, MEDIA_PLAYER }

/** The video part of the SDK configuration. */
open class VideoConfig(@JvmField val playerType: VideoPlayerType?)

object LogTags {
    const val TAG: String = "VideoPlayer"
}

/** The SDK's video component (the stand-in has no configuration, cache or downloads). */
open class SdkComponent {
    private val config = AtomicReference<SdkConfig?>(null)

    @JvmField
    val fileCache: Lazy<Any?> = lazy { null }

    @JvmField
    val cacheIndex: Lazy<Any?> = lazy { null }

    @JvmField
    val downloadManager: Lazy<Any?> = lazy { null }

    @JvmField
    val videoRepository: Lazy<Any?> = lazy { null }

    fun sdkConfig(): AtomicReference<SdkConfig?> = config

    fun cacheDirectory(): File? = null

    fun createDefault(): Any? = null
}

open class ComponentProvider(@JvmField val container: SdkComponent, @JvmField val kind: Int)

open class CacheCleaner(cacheIndex: Any?, fileCache: Any?)

open class CachePolicy(fileCache: Any?)

open class PrefetchController(downloadManager: Any?, videoRepository: Any?)

open class CacheIndex(directory: File?)
