/*
 * Routes each animation frame to one of several targets, chosen by the integer kind given at
 * construction, so one listener class serves fades, drawable progress, indicator fractions,
 * translations and overlay alpha. Each branch casts target to the type its kind expects, so a
 * mismatched pair fails with ClassCastException on the first frame. Kinds 0, 2, 3 and every kind
 * above 4 read the animated value as a Float, so their animator must produce floats.
 */
package dispatch

import android.animation.ValueAnimator
import android.view.View
import vectoranim.AnimatedDrawable
import com.airbnb.lottie.AsyncUpdates as AsyncMode
import indicators.IndicatorView
import overlays.FadingOverlay

class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val icon: DropdownEndIcon = target as DropdownEndIcon
                val v: Float = valueAnimator.getAnimatedValue() as Float
                icon.iconView.setAlpha(v)
            }
            1 -> {
                val b: AnimatedDrawable = target as AnimatedDrawable
                val mode: AsyncMode = b.asyncMode
                // With async updates enabled, the frame only schedules a redraw. Otherwise the
                // animator's absolute value is pushed into the root layer at once, and the frame
                // is skipped while no layer exists.
                if (mode == AsyncMode.ENABLED) {
                    b.invalidateSelf()
                } else {
                    val layer = b.rootLayer
                    if (layer != null) {
                        layer.setProgress(b.animator.animatedValueAbsolute)
                    }
                }
            }
            2 -> {
                val e: IndicatorView = target as IndicatorView
                e.animatedFraction = valueAnimator.getAnimatedValue() as Float
                e.invalidate(e.dirtyRect)
            }
            3 -> {
                val obj: Any? = valueAnimator.getAnimatedValue()
                val v: Float = obj as Float
                (target as View).setTranslationY(v)
            }
            4 -> com.applovin.exoplayer2.ui.b_2.a(target as com.applovin.exoplayer2.ui.b_2, valueAnimator)
            else -> {
                val c: FadingOverlay = target as FadingOverlay
                val f: Float = valueAnimator.getAnimatedValue() as Float
                // The 0..1 fraction is mapped to the 0..255 paint alpha with truncation, so 0.5f
                // becomes 127.
                c.paint.setAlpha((f * 255.0f).toInt())
                c.fadeFraction = f
            }
        }
    }
}
