package views

import app.coloring.view.GuessCardView
import com.veltelix.pirates.team.app.android.data.model.ranking.QuestionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The guess card's step once the chosen card is back at rest (DeferredClickAction type 2 runs it on the card's
 * view scope): after a short pause the card is ready for the next choice again. [isLeft] is the side that was
 * picked; the image swap of this step is app.coloring.view.ImageRevealJob, which is not in the build yet.
 */
class ScopedViewTask(
    private val view: GuessCardView,
    private val isLeft: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        view.questionState = QuestionState.UNSELECT
    }
}
