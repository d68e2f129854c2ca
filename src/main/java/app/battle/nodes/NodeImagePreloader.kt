package app.battle.nodes

import android.graphics.Bitmap
import android.util.Log
import com.veltelix.pirates.team.app.android.data.model.battle.Node
import com.veltelix.pirates.team.app.android.ui.widget.NodeDrawingView
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * ✅ Preloader cho ảnh của một node
 * Load ảnh từ URL và cache trong bitmap của node
 */
class NodeImagePreloader(
    private val node: Node,
    private val view: NodeDrawingView
) {
    /**
     * Preload ảnh từ URL của node
     * @return Bitmap đã load, hoặc null nếu lỗi
     */
    suspend fun preload(): Bitmap? {
        // A node with no image URL is skipped and yields null.
        val url = node.imageUrl ?: return null
        // The load runs on the IO dispatcher rather than the caller's thread.
        val bitmap = withContext(Dispatchers.IO) {
            BitmapLoader(view, url).load()
        }
        if (bitmap != null) {
            Log.d("TAG::", "preloadAllImagesAndStart: $bitmap")
            // The node's bitmap is only replaced on success; a failed load keeps any earlier
            // bitmap.
            node.bitmap = bitmap
        }
        return bitmap
    }
}
