/*
 * Advances a two-image guessing round on a GuessCardView after a 100 ms pause. While URLs remain,
 * it loads the next one into the side the player did not pick. Once they run out, it hides the
 * options and shows the picked image on the result card, and both paths set questionState to
 * UNSELECT.
 */
package app.coloring.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.veltelix.pirates.team.app.android.data.model.ranking.QuestionState
import com.google.android.material.card.MaterialCardView
import encoding.ImageBinding
import encoding.gone
import encoding.visible
import kotlinx.coroutines.delay

class ImageRevealJob(
    private val owner: GuessCardView, private val isLeft: Boolean,
) {

    suspend fun run() {
        delay(100L)

        when {
            // Ends the round when there are no items or spanCount has reached the URL count; for
            // example, three URLs with spanCount 3 show the result.
            !owner.hasItems() || (owner.spanCount >= owner.imageUrls.size) -> {
                (owner.binding.groupOptions as Group).gone()

                val drawable: Drawable? =
                    ((if (isLeft) owner.binding.imageLeft else owner.binding.imageRight) as ImageView).drawable
                if (drawable != null) (owner.binding.imageResult as ImageView).setImageDrawable(drawable)

                (owner.binding.cardResult as MaterialCardView).visible()

                // update state
                owner.questionState = QuestionState.UNSELECT
            }

            else -> {
                // get next image
                val url = owner.imageUrls.getOrNull(owner.spanCount) ?: ""
                // An index past the list gives an empty URL, which skips loading but still
                // advances spanCount.
                if (url.length > 0) {

                    // The picked side keeps its image and the other side gets the next URL.
                    if (isLeft) ImageBinding.loadGithubImagePlain(owner.binding.imageRight as ImageView, url)
                    else ImageBinding.loadGithubImagePlain(owner.binding.imageLeft as ImageView, url)
                }

                // update span count
                owner.spanCount++

                owner.questionState = QuestionState.UNSELECT
            }
        }
    }

}
