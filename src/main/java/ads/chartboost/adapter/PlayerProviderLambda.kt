/*
 * Builds one SDK dependency on demand from a container, with a fixed integer id choosing which
 * one. It can be passed wherever a no-argument function returning Any? is expected.
 */
package ads.chartboost.adapter

import android.util.Log
import kotlin.jvm.internal.Lambda

/**
 * Creates the dependency selected by [id] from [container].
 */
class PlayerProviderLambda(
    val container: SdkComponent,
    val id: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> {
            // Falls back to ExoPlayer when no configuration is available.
            val playerType = container.sdkConfig().get()?.videoConfig?.playerType
                ?: VideoPlayerType.EXO_PLAYER
            // The chosen type is logged before it is returned, including the fallback.
            Log.d(LogTags.TAG, "Video player type: $playerType")
            playerType
        }
        // Ids 1 and 3 both give a ComponentProvider, passing index 0 or 1.
        1 -> ComponentProvider(container, 0)
        2 -> {
            val fileCache = container.fileCache.value
            val cacheIndex = container.cacheIndex.value
            CacheCleaner(cacheIndex, fileCache)
        }
        3 -> ComponentProvider(container, 1)
        4 -> CachePolicy(container.fileCache.value)
        5 -> PrefetchController(container.downloadManager.value, container.videoRepository.value)
        // Id 6 builds the index from the cache directory, and any id outside 0 to 6 goes to
        // createDefault.
        6 -> CacheIndex(container.cacheDirectory())
        else -> container.createDefault()
    }
}
