/*
 * Builds the board from three children of the frame: the picture centred, the bucket row at the
 * bottom and the result text at the top. bindData fills them from the challenge, rebuilding the
 * row and clearing the tap record each time, and start2 only raises the running flag that every
 * bucket click checks first. The painted list is the state shared between clicks: each accepted
 * tap appends one bucket index, and the answer is judged once its size equals the challenge's
 * bucket count.
 */
package challenge

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.coloring.view.BaseBoardView
import com.veltelix.pirates.team.app.android.R
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.FillChallenge
import com.veltelix.pirates.team.app.android.ui.widget.BrushView
import encoding.ImageBinding

/**
 * Squid-game coloring: the challenge's picture with its paint buckets in a row below. Tapping a
 * bucket (while running) paints the picture with its colour and uses the bucket up; once every
 * bucket is used, the tap order ("2,0,1") is checked against the challenge's answers, as the
 * colouring board's rule (BrushClickListener) does: Yes or No.
 */
class SquidColoringView(context: Context) : BaseBoardView(context) {

    /**
     * adjustViewBounds lets the picture keep its aspect ratio while its height wraps its content.
     */
    private val picture = ImageView(context).apply { adjustViewBounds = true }
    private val buckets = LinearLayout(context).apply {
        id = R.id.squid_buckets
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    private val result = TextView(context).apply { textSize = 32f; setTextColor(Color.WHITE); gravity = Gravity.CENTER }
    /**
     * Bucket indexes in tap order; a new bindData clears it so the sequence starts over.
     */
    private val painted = arrayListOf<Int>()

    init {
        addView(picture, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        addView(buckets, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ))
        addView(result, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
        ))
    }

    override suspend fun bindData(list: List<BaseDataConfig>) {
        super.bindData(list)
        // Only the first FillChallenge counts; with none, the method returns before touching the
        // picture or the buckets, so they stay as they were.
        val challenge = list.firstOrNull { it is FillChallenge } as? FillChallenge ?: return
        preloadImages(listOf(challenge.foreground))
        ImageBinding.loadGithubImagePlain(picture, challenge.foreground)
        buckets.removeAllViews()
        painted.clear()
        // 56 dp in pixels, used for both width and height of each bucket: at density 2.0 this
        // gives 112 px.
        val size = (56 * resources.displayMetrics.density).toInt()
        challenge.buckets.forEach { bucket ->
            val color = try {
                Color.parseColor(bucket.hexColor)
            } catch (e: IllegalArgumentException) {
                // A malformed colour leaves this bucket out.
                return@forEach
            }
            val brush = BrushView(context)
            brush.setBrushColor(color)
            brush.setOnClickListener {
                // Taps before start2, after the result is shown, or on a bucket already used do
                // nothing.
                if (!running || !brush.isEnabled) return@setOnClickListener
                // MULTIPLY tints the picture by the colour, and each tap replaces the earlier
                // filter, so only the last bucket's colour shows.
                picture.setColorFilter(color, android.graphics.PorterDuff.Mode.MULTIPLY)
                brush.isEnabled = false
                brush.setBrushColor(Color.TRANSPARENT)
                // The challenge's own bucket index is stored, not the position in the row.
                painted.add(bucket.index)
                if (painted.size == challenge.buckets.size) {
                    // Taps on indexes 2, 0 and 1 join to "2,0,1", with no spaces, and give Yes
                    // only when answers holds that exact string.
                    result.setText(if (challenge.answers.contains(painted.joinToString(","))) R.string.yes else R.string.no)
                    running = false
                }
            }
            buckets.addView(brush, LinearLayout.LayoutParams(size, size))
        }
    }

    override fun start2() {
        running = true
    }
}
