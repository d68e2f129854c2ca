// Stand-in for Coil's ImageLoader (io.coil-kt:coil is not served): only the members this app's
// code calls. Requests are fetched through Glide (served), so a preload still warms a real cache.
package coil

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.request.ImageResult
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageLoader private constructor(private val context: Context) {

    /** Loads request.data and reports the drawable, or null when the load failed. */
    suspend fun execute(request: ImageRequest): ImageResult = withContext(Dispatchers.IO) {
        val drawable: Drawable? = try {
            // This blocks an IO thread; unlike Coil, cancelling the caller does not stop the load.
            Glide.with(context.applicationContext).load(request.data).submit().get()
        } catch (e: Exception) {
            null
        }
        ImageResult(drawable, request)
    }

    class Builder(context: Context) {
        private val context = context.applicationContext ?: context
        fun build(): ImageLoader = ImageLoader(context)
    }
}
