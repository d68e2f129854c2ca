/*
 * Bridges a Glide request back to a suspended coroutine. The first callback to fire resumes the
 * continuation, with false for a failed load or true for a ready drawable, and sets the shared
 * flag so later callbacks skip resuming.
 */
package app.coloring.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

class ImageLoadListener(
    val resumed: AtomicBoolean,
    val continuation: Continuation<Boolean>
) : RequestListener<Drawable> {

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        if (!resumed.get()) {
            resumed.set(true)
            continuation.resumeWith(Result.success(false))
        }
        // Returning true tells Glide the event is handled, so the target's own failure callback is
        // not called.
        return true
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (!resumed.get()) {
            resumed.set(true)
            continuation.resumeWith(Result.success(true))
        }
        return true
    }
}
