package ui.media

import http.MediaSourceConfig
import caching.CacheSourceFactory
import caching.LeastRecentlyUsedEvictor
import caching.SimpleCache
import playback.ExoPlayerBuilder
import collect.ItemLists
import app.ads.parser.ConsentErrorHandler
import drm.MediaSourceDefaults
import source.ProgressiveSource
import extractor.ExtractorSet
import encoding.CacheHolder
import database.DatabaseProvider
import imaging.JpegEncoder
import unnamed.CachedVideoPlayer
import content.MediaEntry
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.Collections

/**
 * The player is built once per observer and released in onDestroy, so its use is tied to one
 * lifecycle.
 */
class AudioPlayerObserver(private val context: Context) : DefaultLifecycleObserver {

    private val player = ExoPlayerBuilder(context).build()

    fun playUrl(url: String) {
        Log.d("TAG::", "sound url:$url")
        // An empty URL returns before the sources are replaced, so whatever is already queued is
        // left as it was.
        if (url.isEmpty()) {
            Log.d("TAG::", "play: url is empty")
            return
        }
        // Any URL starting with http, including https, goes through the disk cache. Everything
        // else is parsed as a URI and built by the player's own source factory.
        if (url.startsWith("http")) {
            val httpUri = MediaEntry.fromUrl(url)
            val source = CacheSourceFactory().apply {
                // the on-disk audio cache is created once and shared
                if (CacheHolder.cache == null) {
                    val cacheDir = File(context.cacheDir, "audio_cache")
                    CacheHolder.cache = SimpleCache(
                        cacheDir,
                        LeastRecentlyUsedEvictor(),
                        DatabaseProvider(context.applicationContext, "exoplayer_internal.db", null, 1, 0)
                    )
                }
                cache = CacheHolder.cache!!
                upstream = MediaSourceConfig().apply {
                    setHttpHeaders(CachedVideoPlayer.httpHeaders)
                }
                flags = 2
                ignoreCacheOnError = true
            }
            val mediaSource = ProgressiveSource(
                httpUri,
                source,
                ConsentErrorHandler(ExtractorSet(), 7),
                MediaSourceDefaults.drmManager,
                JpegEncoder(16),
                1048576,
                false
            )
            player.checkPlaybackThread()
            val sources = Collections.singletonList(mediaSource)
            player.checkPlaybackThread()
            // Replacing the sources drops whatever was queued before, so each call plays only the
            // new item. Repeat mode and play-when-ready are set again on every call.
            player.replaceSources(sources)
            player.applyRepeatMode(2)
            player.prepareSources()
            player.applyPlayWhenReady(true)
        } else {
            val mediaItem = MediaEntry.fromUri(Uri.parse(url))
            val items = ItemLists.of(mediaItem)
            player.checkPlaybackThread()
            // Builds one source per item, in list order.
            val sources = List(items.count) { i -> player.sourceFactory.createSource(items.get(i)) }
            player.replaceSources(sources)
            player.applyRepeatMode(2)
            player.prepareSources()
            player.applyPlayWhenReady(true)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Only clears play-when-ready; the sources are not cleared until onDestroy.
        player.applyPlayWhenReady(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Playback is stopped and the queue cleared before release. The player field is never
        // recreated, so it must not be used after this.
        player.stopPlayback()
        player.clearQueue()
        player.releasePlayer()
    }
}
