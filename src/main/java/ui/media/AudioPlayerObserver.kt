/*
 * Plays one audio URL in a loop through an ExoPlayer and ties that player to a lifecycle: stop
 * pauses playback and destroy releases it. URLs starting with http go through a progressive media
 * source. That source reads from a disk cache kept in CacheHolder and fills it over HTTP with
 * CachedVideoPlayer's headers. Other strings are parsed as a Uri and handed to the player's
 * default item handling. Each playUrl call replaces whatever media was set before.
 */
package ui.media

import encoding.CacheHolder
import unnamed.CachedVideoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import com.google.common.collect.ImmutableList
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.Collections

class AudioPlayerObserver(private val context: Context) : DefaultLifecycleObserver {

    /**
     * Built once per observer; after onDestroy has released it, this player cannot be used again,
     * so further playback needs a new observer.
     */
    val player = ExoPlayer.Builder(context).build()

    fun playUrl(url: String) {
        Log.d("TAG::", "sound url:$url")
        // Empty input returns early and leaves any current playback untouched.
        if (url.isEmpty()) {
            Log.d("TAG::", "play: url is empty")
            return
        }
        // Only the prefix is checked, so both http and https URLs take this branch.
        if (url.startsWith("http")) {
            val httpUri = MediaItem.fromUri(url)
            val source = CacheDataSource.Factory().apply {
                // the on-disk audio cache is created once and shared
                if (CacheHolder.cache == null) {
                    val cacheDir = File(context.cacheDir, "audio_cache")
                    CacheHolder.cache = SimpleCache(
                        cacheDir,
                        NoOpCacheEvictor(),
                        StandaloneDatabaseProvider(context.applicationContext)
                    )
                }
                setCache(CacheHolder.cache!!)
                setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().apply {
                    setDefaultRequestProperties(CachedVideoPlayer.httpHeaders)
                })
                // 2 is FLAG_IGNORE_CACHE_ON_ERROR: a cache read error falls back to the network.
                setFlags(2)
            }
            val mediaSource = ProgressiveMediaSource.Factory(source, DefaultExtractorsFactory())
                .setDrmSessionManagerProvider { DrmSessionManager.DRM_UNSUPPORTED }
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(httpUri)
            val sources = Collections.singletonList<MediaSource>(mediaSource)
            player.setMediaSources(sources)
            // 2 is REPEAT_MODE_ALL, so the single source loops until paused or stopped.
            player.repeatMode = 2
            player.prepare()
            player.playWhenReady = true
        } else {
            val mediaItem = MediaItem.fromUri(Uri.parse(url))
            val items = ImmutableList.of(mediaItem)
            // The player's own source factory builds one source per item, in list order.
            player.setMediaItems(items)
            player.repeatMode = 2
            player.prepare()
            player.playWhenReady = true
        }
    }

    /**
     * Only pauses; the media stays prepared, so setting playWhenReady again resumes from the same
     * position.
     */
    override fun onStop(owner: LifecycleOwner) {
        player.playWhenReady = false
    }

    /**
     * Stop and clear come before release because the player cannot be used once released.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        player.stop()
        player.clearMediaItems()
        player.release()
    }
}
