/*
 * Routes clicks from two kinds of views through one listener whose integer mode picks the
 * behavior. Modes 0 and 1 come from the native ad bound by NativeAdLoader: each logs its own
 * analytics event and then calls NativeAdLoader.openApp. Any other mode handles a paint-bucket tap
 * on a ColoringBoardView while it is playing. That path slides the brush toward the board, stacks
 * a fading-in square image between the board's four guidelines, and records the bucket index. Once
 * the recorded count reaches the challenge's bucket count, it shows a correct or wrong title.
 */
package ui.ads

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import analytics.AnalyticsLogger
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import app.coloring.view.ColoringBoardView
import app.ui.lifecycle.AnimationEndListener
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.veltelix.NativeApp
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.coloring.PaintBucket
import com.veltelix.pirates.team.app.android.data.model.coloring.PainterPosition
import com.veltelix.pirates.team.app.android.data.model.coloring.PlayState
import com.veltelix.pirates.team.app.android.ui.widget.BrushView
import encoding.AdViewUtils
import encoding.ImageBinding

/**
 * The meaning of owner, container and payload depends on mode; the casts in onClick throw
 * ClassCastException when a caller pairs a mode with the wrong types, for example mode 0 with an
 * owner that is not a NativeAdView.
 */
class BrushClickListener(
    val owner: FrameLayout,
    val container: Any,
    val payload: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val o1 = owner
        val p = payload

        // NativeAdLoader.bind uses mode 0 for the countdown button and mode 1 for the whole ad
        // view, and every other value falls through to the paint-bucket branch.
        when (mode) {
            // ------------------ NATIVE APP INSTALL ------------------
            0 -> {
                // Here container holds the NativeAdLoader that built this listener, but this
                // branch never reads it.
                val native = o1 as NativeAdView
                val nativeApp = p as NativeApp

                AnalyticsLogger.logEvent(
                    native.context,
                    "click_button_install_native_app"
                )

                NativeAdLoader.openApp(native, nativeApp)
            }

            // This branch does the same as mode 0 and differs only in the event name, so installs
            // started from the button and from the rest of the ad are counted apart.
            1 -> {
                val native = o1 as NativeAdView
                val nativeApp = p as NativeApp

                AnalyticsLogger.logEvent(
                    native.context,
                    "click_view_native_app"
                )

                NativeAdLoader.openApp(native, nativeApp)
            }

            // ------------------ PAINT BUCKET CLICK ------------------
            else -> {
                // This path expects owner to be a ColoringBoardView, container a BrushView and
                // payload a PaintBucket.
                val coloringView = o1 as ColoringBoardView

                // Taps in any other play state are ignored entirely, so no animation runs, no
                // image is added and nothing is recorded.
                if (coloringView.playState == PlayState.PLAYING) {

                    val binding = coloringView.binding
                    // The container size is read at click time and used as the travel distance, so
                    // the brush moves one full board height or width.
                    val viewHeight = binding.container.height.toFloat()
                    val viewWidth = binding.container.width.toFloat()

                    val bucket = p as PaintBucket
                    val bucketIndex = bucket.index

                    // Animate brush
                    val brushView = container as BrushView

                    // Lấy vị trí của paint bucket được bấm
                    val bucketPosition = bucket.toPainterPosition()

                    // The bucket's position decides the direction of travel, toward the opposite
                    // side of the board; with an 800 px tall container, a TOP_CENTER bucket moves
                    // the brush from 0 to +800 px in Y over 500 ms. Each direction passes a
                    // different integer to AnimationEndListener.
                    when (bucketPosition) {

                        PainterPosition.TOP_LEFT,
                        PainterPosition.TOP_RIGHT,
                        PainterPosition.TOP_CENTER -> {
                            // Bắt đầu animation từ phía trên xuống dưới
                            val animation = TranslateAnimation(
                                0f, 0f,
                                0f, viewHeight
                            )
                            animation.duration = 500  // Thời gian animation (ms)
                            animation.fillAfter = false  // Không giữ vị trí cuối cùng
                            animation.setAnimationListener(
                                AnimationEndListener(brushView, 0)
                            )
                            brushView.startAnimation(animation)
                        }

                        PainterPosition.BOTTOM_LEFT,
                        PainterPosition.BOTTOM_RIGHT,
                        PainterPosition.BOTTOM_CENTER -> {
                            // Bắt đầu animation từ phía dưới lên trên
                            val animation = TranslateAnimation(
                                0f, 0f,
                                0f, -viewHeight
                            )
                            animation.duration = 500  // Thời gian animation (ms)
                            animation.fillAfter = false  // Không giữ vị trí cuối cùng
                            animation.setAnimationListener(
                                AnimationEndListener(brushView, 3)
                            )
                            brushView.startAnimation(animation)
                        }

                        PainterPosition.LEFT_TOP,
                        PainterPosition.LEFT_TOP_MID,
                        PainterPosition.LEFT_CENTER,
                        PainterPosition.LEFT_BOTTOM_MID,
                        PainterPosition.LEFT_BOTTOM -> {
                            // Bắt đầu animation từ bên trái sang bên phải
                            val animation = TranslateAnimation(
                                0f, viewWidth,
                                0f, 0f
                            )
                            animation.duration = 500  // Thời gian animation (ms)
                            animation.fillAfter = false  // Không giữ vị trí cuối cùng
                            animation.setAnimationListener(
                                AnimationEndListener(brushView, 2)
                            )
                            brushView.startAnimation(animation)
                        }

                        PainterPosition.RIGHT_TOP,
                        PainterPosition.RIGHT_TOP_MID,
                        PainterPosition.RIGHT_CENTER,
                        PainterPosition.RIGHT_BOTTOM_MID,
                        PainterPosition.RIGHT_BOTTOM -> {
                            // Bắt đầu animation từ bên phải sang bên trái
                            val animation = TranslateAnimation(
                                0f, -viewWidth,
                                0f, 0f
                            )
                            animation.duration = 500  // Thời gian animation (ms)
                            animation.fillAfter = false  // Không giữ vị trí cuối cùng
                            animation.setAnimationListener(
                                AnimationEndListener(brushView, 1)
                            )
                            brushView.startAnimation(animation)
                        }
                    }

                    // ===============================================
                    // Apply brush bitmap to drawing board
                    // ===============================================
                    val imageView = ImageView(coloringView.context).also {
                        // Both dimensions are MATCH_CONSTRAINT so that the size comes from the
                        // guideline constraints and the 1:1 ratio set below, not from the image.
                        it.layoutParams = LayoutParams(
                            LayoutParams.MATCH_CONSTRAINT,
                            LayoutParams.MATCH_CONSTRAINT
                        )
                        it.id = View.generateViewId()
                    }

                    // Each tap adds one entry to pendingBrushes, so repeated taps keep adding
                    // images.
                    coloringView.pendingBrushes.add(imageView)

                    val layout = binding.container
                    val constraintSet = ConstraintSet()

                    // getAndIncrement returns the count before this tap: the first brush gets
                    // index 0 and the third gets 2. Brushes therefore stack in tap order, each
                    // above the earlier ones and below any children that follow them.
                    val currentCount = coloringView.completedCount.getAndIncrement()

                    layout.addView(imageView, currentCount)
                    // Cloning must come after addView so the set already holds an entry for the
                    // new view's generated id, which getConstraint needs.
                    constraintSet.clone(layout)

                    val constraint = constraintSet.getConstraint(imageView.id)
                    constraint.layout.dimensionRatio = "1:1"

                    // These four connections bound the image by guidelineOne at the top,
                    // guidelineTwo at the bottom, guidelineThree at the start and guidelineFour at
                    // the end; with the 1:1 ratio it becomes the largest square that fits that
                    // box.
                    constraintSet.connect(
                        imageView.id,
                        ConstraintSet.TOP,
                        binding.guidelineOne.id,
                        ConstraintSet.TOP
                    )
                    constraintSet.connect(
                        imageView.id,
                        ConstraintSet.BOTTOM,
                        binding.guidelineTwo.id,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.connect(
                        imageView.id,
                        ConstraintSet.START,
                        binding.guidelineThree.id,
                        ConstraintSet.START
                    )
                    constraintSet.connect(
                        imageView.id,
                        ConstraintSet.END,
                        binding.guidelineFour.id,
                        ConstraintSet.END
                    )

                    // applyTo writes the cloned constraints, including the new image's, back onto
                    // the layout's children, and requestLayout then forces a pass with them.
                    constraintSet.applyTo(layout)
                    layout.setConstraintSet(null)
                    layout.requestLayout()

                    // The bitmap loads into a view that is already placed, so the fade-in below
                    // can start before the image arrives.
                    ImageBinding.loadGithubImagePlain(
                        view = imageView,
                        url = bucket.background
                    )

                    // fillAfter keeps alpha at 1 after the animation ends; unlike the brush, this
                    // image stays visible.
                    val fadeIn = AlphaAnimation(0f, 1f).also {
                        it.duration = 500
                        it.fillAfter = true
                    }
                    imageView.startAnimation(fadeIn)

                    // ===============================================
                    // Check the answer once every bucket is picked
                    // ===============================================
                    val challenge = coloringView.challenge
                    // Without a challenge, the tap still paints but no answer is tracked.
                    if (challenge != null) {

                        val selected = coloringView.paintedBuckets
                        selected.add(bucketIndex)

                        // The check runs only when the collection's size equals the challenge's
                        // bucket count, so the title appears at that point and not on earlier
                        // taps.
                        if (selected.size == challenge.buckets.size) {

                            // The key is the indices in the order they were added, joined by
                            // commas: taps on buckets 2, 0 and 1 give "2,0,1". It counts as
                            // correct only if answers contains that exact string, so the same
                            // buckets in a different order do not match.
                            val isCorrect = coloringView.challenge?.let {
                                val key = selected.joinToString(",")
                                it.answers.contains(key)
                            } ?: false

                            val title = binding.styledText

                            if (isCorrect) {
                                title.text = coloringView.context.getString(R.string.text_correct_answer)
                                title.setTextColor(
                                    ContextCompat.getColor(coloringView.context, R.color.color_correct_answer)
                                )
                            } else {
                                title.text = coloringView.context.getString(R.string.text_wrong_answer)
                                title.setTextColor(
                                    ContextCompat.getColor(coloringView.context, R.color.color_wrong_answer)
                                )
                            }

                            // The title is shown only after its text and color are set, for either
                            // outcome.
                            AdViewUtils.visible(title)
                        }
                    }
                }
            }
        }
    }
}
