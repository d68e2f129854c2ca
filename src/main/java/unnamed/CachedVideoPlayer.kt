package unnamed

import A0.b_2

import A9.PlayOnClickListener

import B0.g_2
import B0.n_2

import B3.InjectionModule

import C0.r_2
import C0.u_2

import E0.F_2
import E0.p_2

import G9.P3_2

import J0.j_2

import Q0.U_2

import Z8.CacheHolder
import Z8.z6_2

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer

import g3.ApiClient

import java.io.File

import o8.e_2

import v0.t_2

import y0.q_2

import y8.h_2

class CachedVideoPlayer(private val context: Context) {
    private var player: F_2? = null
    private var cacheDataSourceFactory: g_2? = null
    private var playPending = false
    private var useDirectSource = false
    private var listener: CommonAdParser? = null

    fun getPlayer(): ExoPlayer {
        if (player == null) {
            player = p_2(context).a()

            // The factory is picked once, when the player is created. prepareMedia checks
            // useDirectSource again, so the direct branch there does not rely on this stored
            // value.
            cacheDataSourceFactory = if (useDirectSource) {
                v2.d_2(context, 1)
            } else {
                // The cache lives in CacheHolder, so it is shared by every instance and built only
                // on first use. Later players reuse the same directory and database.
                if (CacheHolder.cache == null) {
                    val cacheDirectory = File(context.cacheDir, "video_cache")
                    CacheHolder.cache = u_2(
                        cacheDirectory,
                        r_2(),
                        b_2(context.applicationContext, "exoplayer_internal.db", null, 1, 0)
                    )
                }
                C0.d_2().apply {
                    d = CacheHolder.cache!!
                    g = n_2().apply {
                        f = q_2.E(context, context.getString(2132017237))
                        m(httpHeaders)
                    }
                }
            }
        }
        return player!!
    }

    fun setPlayOnClick(viewContainer: ViewGroup) {
        viewContainer.setOnClickListener(PlayOnClickListener(this, 5))
    }

    fun pause() {
        player?.apply {
            A1(false)
        }
    }

    fun prepareMedia(url: String) {
        Log.d("TAG::", "prepareMedia: $url")

        val uri = Uri.parse(url)

        val factory: g_2 = if (useDirectSource) {
            v2.d_2(context, 1)
        } else {
            // In cached mode, getPlayer must have run before this. The getPlayer call below comes
            // too late to fill the factory, so a first call here throws.
            cacheDataSourceFactory
                ?: throw IllegalStateException("cacheDataSourceFactory is null.")
        }

        val mediaSource = t_2.a(uri).let {
            U_2(it, factory, P3_2(Y0.m(), 7), j_2.a, e_2(16), 1048576, false)
        }
        (getPlayer() as F_2).apply {
            B1(1)
            N1()
            y1(listOf(mediaSource))
            s1()

            // Each call adds another listener bound to this url. Earlier listeners stay
            // registered.
            o.c(PlaybackStateListener(this@CachedVideoPlayer, url, this))
        }
    }

    fun release() {
        player?.t1()
        // With player cleared, the next getPlayer builds a new player. The cache and the stored
        // factory are kept.
        player = null
        listener = null
    }

    fun restartPlayback(videoUrl: String) {
        playPending = false
        (getPlayer() as F_2).apply {
            // unset position: seek to the default position of the current item
            Q0(-9223372036854775807L, c1(), false)
            A1(true)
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
            val apiClient = z6_2.c(InjectionModule(13)).value as ApiClient
            val parameterHandler = apiClient.config().g
            val activatedConfigs = parameterHandler.c
            // activated value first, then the default value, else empty
            var token = h_2.b(activatedConfigs, "access_token")
            if (token != null) {
                parameterHandler.a("access_token", activatedConfigs.c())
            } else {
                token = h_2.b(parameterHandler.d, "access_token")
                if (token == null) {
                    h_2.c("access_token", "String")
                    // With no token found, the header still goes out as "token " followed by
                    // nothing.
                    token = ""
                }
            }
            httpHeaders = hashMapOf(
                header,
                "Authorization" to "token $token"
            )
        }
    }
}
