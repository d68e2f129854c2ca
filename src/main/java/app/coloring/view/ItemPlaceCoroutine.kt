/*
 * Builds a coroutine block that sizes the QuizRankingView's ivItemRandom image to the given
 * bounds. It moves the image to the bounds' top-left corner through translation and applies the
 * rotation.
 */
package app.coloring.view

import android.graphics.RectF
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.CoroutineScope

fun itemPlaceCoroutine(view: QuizRankingView, bounds: RectF, rotation: Float): suspend CoroutineScope.() -> Unit {
    return {
        val imageView: View = view.binding.ivItemRandom as AppCompatImageView
        val layoutParams = imageView.layoutParams
        // toInt truncates, so a width of 99.7 pixels becomes 99.
        layoutParams.width = bounds.width().toInt()
        layoutParams.height = bounds.height().toInt()
        imageView.layoutParams = layoutParams
        imageView.translationX = bounds.left
        imageView.translationY = bounds.top
        imageView.rotation = rotation
    }
}
