package app.ui.binding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.media3.ui.PlayerView

/**
 * The video area of a reel: a Media3 PlayerView with a spinner over it while the video buffers.
 * update() is fed the playback position and state as the reel plays.
 */
class ReelPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val playerView: PlayerView = PlayerView(context)
    private val bufferingView = ProgressBar(context)

    /** The last position reported, in milliseconds. */
    var position: Long = 0L
        /**
         * Only update changes it.
         */
        private set

    var isPlaying: Boolean = false
        private set

    /**
     * The player is added first, so the spinner, added later, draws on top of it. The spinner
     * starts hidden until update reports buffering.
     */
    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(bufferingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        bufferingView.visibility = View.GONE
    }

    /**
     * Takes the values as given, without checks. The spinner follows isBuffering alone, whatever
     * isPlaying is.
     */
    fun update(position: Long, isPlaying: Boolean, isBuffering: Boolean) {
        this.position = position
        this.isPlaying = isPlaying
        bufferingView.visibility = if (isBuffering) View.VISIBLE else View.GONE
    }
}
