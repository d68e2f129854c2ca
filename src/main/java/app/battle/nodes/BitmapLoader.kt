package app.battle.nodes

import android.graphics.Bitmap
import com.veltelix.pirates.team.app.android.ui.widget.NodeDrawingView
import com.bumptech.glide.Glide
import encoding.ImageBinding
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * ✅ Loader để load bitmap từ URL sử dụng Glide
 * Hỗ trợ suspendCancellableCoroutine cho async operations
 */
class BitmapLoader(
    private val view: NodeDrawingView,
    private val url: String
) {
    /**
     * Load bitmap từ URL
     * @return Bitmap hoặc null nếu lỗi
     */
    suspend fun load(): Bitmap? {
        return try {
            // The coroutine resumes when the Glide target delivers a result; cancelling it stops
            // the wait.
            val preloadAllImages = suspendCancellableCoroutine<Bitmap?> { continuation ->
                val glide = Glide.with(view.context)
                val request = glide.asBitmap()
                    .load(ImageBinding.buildGithubRequest(url))
                    .override(96, 96)
                request.into(BitmapTarget(continuation))
            }
            preloadAllImages as Bitmap?
        } catch (e: Exception) {
            null
        }
    }
}
