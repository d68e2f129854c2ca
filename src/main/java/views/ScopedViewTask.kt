package views

import app.coloring.view.GuessCardView
import app.coloring.view.ImageRevealJob
import kotlinx.coroutines.CoroutineScope

/**
 * The guess card's step once the chosen card is back at rest (DeferredClickAction type 2 runs it on the card's
 * view scope): the card's own ImageRevealJob for the side that was picked ([isLeft]).
 */
class ScopedViewTask(
    private val view: GuessCardView,
    private val isLeft: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused. The reveal runs directly in the coroutine that invokes this
     * task.
     */
    override suspend fun invoke(scope: CoroutineScope) = ImageRevealJob(view, isLeft).run()
}
