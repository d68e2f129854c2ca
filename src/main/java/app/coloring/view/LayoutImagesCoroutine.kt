/*
 * Fits each visible guess image to a landmark rectangle. It sizes the image to the rectangle,
 * moves it by translation to the rectangle's top-left corner, and rotates it by the angle. Hidden
 * images are left unchanged.
 */
package app.coloring.view

import android.graphics.RectF
import android.view.View

internal fun GuessCardView.layoutImages(
    landmarkRect: RectF,
    angle: Float,
) {
    listOf(binding.imageLeft, binding.imageRight).forEach { image ->
        if (image.visibility == View.VISIBLE) {
            val mlp =
                image.layoutParams.apply {
                    width = landmarkRect.width().toInt()
                    height = landmarkRect.height().toInt()
                }
            image.layoutParams = mlp
            image.translationX = landmarkRect.left
            image.translationY = landmarkRect.top
            image.rotation = angle
        }
    }
}
