package app.battle.nodes

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Glide target for BitmapLoader: resumes the waiting coroutine with the loaded bitmap, or with
 * null when the load fails.
 */
class BitmapTarget(private val continuation: CancellableContinuation<Bitmap?>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The isActive check drops a result that arrives after the coroutine was cancelled or
        // already resumed, so the continuation is never resumed twice.
        if (continuation.isActive) continuation.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (continuation.isActive) continuation.resume(null)
    }

    /**
     * Nothing to release here, because the bitmap was already passed to the coroutine.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
