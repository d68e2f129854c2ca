/*
 * Suspends until Glide finishes preloading the URL's GitHub request into its data disk cache. It
 * then resumes through ImageLoadListener with true on success or false on failure.
 */
package app.coloring.view

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import encoding.ImageBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine

suspend fun imageLoadCoroutine(view: View, url: String): Any? {
    return suspendCoroutine<Boolean> { continuation ->
        val resumed = AtomicBoolean(false)
        Glide.with(view.context)
            .asDrawable()
            .load(ImageBinding.buildGithubRequest(url))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(ImageLoadListener(resumed, continuation))
            .preload()
    }
}
