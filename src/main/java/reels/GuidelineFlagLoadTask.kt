package reels

import app.guideline.GuidelineFlagLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that loads the guideline flag (whether the camera guideline is shown) through the
 * loader. The continuation argument is the form the launch call passes; it is not kept.
 */
class GuidelineFlagLoadTask(
    val loader: GuidelineFlagLoader,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the load runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
