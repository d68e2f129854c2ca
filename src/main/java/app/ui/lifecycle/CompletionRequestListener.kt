/*
 * Runs an optional callback when a Glide drawable load succeeds and does nothing on failure, so a
 * null callback makes the listener have no effect.
 */
package app.ui.lifecycle

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener that runs [onLoaded] once the drawable is ready; never consumes the event.
 */
internal class CompletionRequestListener(
    private val onLoaded: Runnable?,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        glideException: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }

    /**
     * Because false is returned, Glide still passes the drawable to the target after the callback
     * has run.
     */
    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        val runnable = onLoaded
        runnable?.run()
        return false
    }
}
