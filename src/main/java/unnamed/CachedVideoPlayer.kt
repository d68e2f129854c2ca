package unnamed

import Z8.CacheHolder

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup

import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory

import app.onboarding2.ClickDispatcher

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.File

class CachedVideoPlayer(private val context: Context) {
    // player and playPending are read by ClickDispatcher kind 5, the play/pause click handler set in
    // setPlayOnClick.
    @JvmField
    var player: ExoPlayer? = null
    private var cacheDataSourceFactory: DataSource.Factory? = null
    var playPending = false
    /** Plays [prepareMedia]'s url straight from its source (a local file) instead of through the cache. */
    var useDirectSource = false
    /** Told about playback progress (DetailLibraryFragment drives its controls from it). */
    var listener: PlaybackListener? = null
    /** Whether prepareMedia starts playing as soon as the media is ready. */
    var autoPlay = false

    fun getPlayer(): ExoPlayer {
        if (player == null) {
            player = ExoPlayer.Builder(context).build()

            // The factory is picked once, when the player is created. prepareMedia checks
            // useDirectSource again, so the direct branch there does not rely on this stored
            // value.
            cacheDataSourceFactory = if (useDirectSource) {
                DefaultDataSource.Factory(context)
            } else {
                // The cache lives in CacheHolder, so it is shared by every instance and built only
                // on first use. Later players reuse the same directory and database.
                if (CacheHolder.cache == null) {
                    val cacheDirectory = File(context.cacheDir, "video_cache")
                    CacheHolder.cache = SimpleCache(
                        cacheDirectory,
                        NoOpCacheEvictor(),
                        StandaloneDatabaseProvider(context.applicationContext)
                    )
                }
                CacheDataSource.Factory().apply {
                    setCache(CacheHolder.cache!!)
                    setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().apply {
                        setUserAgent(Util.getUserAgent(context, context.getString(2132017237)))
                        setDefaultRequestProperties(httpHeaders)
                    })
                }
            }
        }
        return player!!
    }

    fun setPlayOnClick(viewContainer: ViewGroup) {
        viewContainer.setOnClickListener(ClickDispatcher(this, 5))
    }

    fun pause() {
        player?.apply {
            playWhenReady = false
        }
    }

    fun prepareMedia(url: String) {
        Log.d("TAG::", "prepareMedia: $url")

        val uri = Uri.parse(url)

        val factory: DataSource.Factory = if (useDirectSource) {
            DefaultDataSource.Factory(context)
        } else {
            // In cached mode, getPlayer must have run before this. The getPlayer call below comes
            // too late to fill the factory, so a first call here throws.
            cacheDataSourceFactory
                ?: throw IllegalStateException("cacheDataSourceFactory is null.")
        }

        val mediaSource = MediaItem.fromUri(uri).let {
            ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
                .setDrmSessionManagerProvider { DrmSessionManager.DRM_UNSUPPORTED }
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(it)
        }
        getPlayer().apply {
            repeatMode = 1
            playWhenReady = autoPlay
            setMediaSources(listOf(mediaSource))
            prepare()

            // Each call adds another listener bound to this url. Earlier listeners stay
            // registered.
            addListener(PlaybackStateListener(this@CachedVideoPlayer, url, this))
        }
    }

    /** Pauses a playing video and plays a paused one. */
    fun toggle() {
        player?.let { if (it.isPlaying) it.pause() else it.play() }
    }

    fun release() {
        player?.release()
        // With player cleared, the next getPlayer builds a new player. The cache and the stored
        // factory are kept.
        player = null
        listener = null
    }

    fun restartPlayback(videoUrl: String) {
        playPending = false
        // A player with nothing prepared yet (the share screen's first resume) prepares videoUrl.
        if (getPlayer().mediaItemCount == 0) prepareMedia(videoUrl)
        getPlayer().apply {
            // unset position: seek to the default position of the current item
            seekTo(currentMediaItemIndex, -9223372036854775807L)
            playWhenReady = true
        }
    }

    companion object {
        val httpHeaders: HashMap<String, String>

        /**
         * The headers are built once, when the class is first loaded. A token that changes later
         * is not picked up.
         */
        init {
            val header = "Accept" to "application/vnd.github.v3.raw"
            val apiClient = FirebaseRemoteConfig.getInstance()
            // activated value first, then the default value, else empty. With no token found,
            // the header still goes out as "token " followed by nothing.
            val token = apiClient.getString("access_token")
            httpHeaders = hashMapOf(
                header,
                "Authorization" to "token $token"
            )
        }
    }

    /** Plays [video] from its start, preparing it first when nothing is prepared yet. */
    fun play(video: com.veltelix.pirates.team.app.android.data.model.Video) {
        restartPlayback(video.videoUrl)
    }
}
