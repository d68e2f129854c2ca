package encoding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Hides the view but keeps its room in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Clicks reach block through the debouncing handler of CodecCapabilities.setOnClickHandler. */
fun View.setOnClickHandler(block: () -> Unit) {
    CodecCapabilities.setOnClickHandler(this, block)
}

/** Loads a drawable resource into the view through Glide. */
fun loadResourceImage(view: ImageView, @DrawableRes resourceId: Int) {
    ImageBinding.loadResourceImage(view, resourceId)
}

/** Loads a file of the challenge data repository by its relative path; null loads nothing. */
fun loadGithubImagePlain(view: ImageView, imageId: String?) {
    // A null imageId is ignored, and the view keeps whatever it already showed.
    if (imageId != null) ImageBinding.loadGithubImagePlain(view, imageId)
}

/**
 * Starts the animation (with that duration, when given) and suspends until it ends; cancelling
 * the caller cancels the animation.
 */
suspend fun Animator.awaitAnimation(duration: Long? = null) {
    // The duration is set before start() so that it applies to this run.
    if (duration != null) this.duration = duration
    suspendCancellableCoroutine { continuation ->
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the listener keeps a later start of the same animator from resuming
                // this finished continuation.
                animation.removeListener(this)
                // cancel() also ends the animator and fires onAnimationEnd, so the resume only
                // happens while still active.
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
        // Registered before start(), so a cancellation at any point also stops the animator.
        continuation.invokeOnCancellation { cancel() }
        start()
    }
}
