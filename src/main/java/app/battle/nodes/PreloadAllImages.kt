package app.battle.nodes

import com.veltelix.pirates.team.app.android.ui.widget.NodeDrawingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * ✅ Class để preload tất cả ảnh của các node một cách async
 * Sử dụng async để chạy song song nhiều node
 */
class PreloadAllImages(private val view: NodeDrawingView) {
    /**
     * Preload tất cả ảnh của các node
     */
    suspend fun run(scope: CoroutineScope) {
        // Each node loads in its own async child, so downloads run in parallel.
        val deferredList = view.nodes.map { node ->
            scope.async {
                NodeImagePreloader(node, view).preload()
            }
        }
        if (deferredList.isNotEmpty()) {
            // awaitAll rethrows the first child failure; preload itself returns null instead of
            // throwing on load errors.
            deferredList.awaitAll()
        }
        // The redraw happens once after every load has finished, even when there are no nodes.
        view.invalidate()
    }
}
