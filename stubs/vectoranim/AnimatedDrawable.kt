// Stand-in for Lottie's LottieDrawable state (its composition layer and animator are private in the served Lottie):
// only what dispatch.AnimatorUpdateDispatcher kind 1 reads. With no composition loaded the root layer is null.
package vectoranim

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.utils.LottieValueAnimator

open class AnimatedDrawable : Drawable() {
    @JvmField
    var asyncMode: AsyncUpdates = AsyncUpdates.AUTOMATIC

    @JvmField
    var rootLayer: CompositionLayer? = null

    @JvmField
    val animator = LottieValueAnimator()

    /**
     * Draws nothing; LottieDrawable draws its composition here.
     */
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
