/*
 * Binds a fill challenge to a drawing layout. bindData takes the first config and keeps it only
 * when it is a FillChallenge; bindChallenge then preloads its images, shows the thumbnail and
 * foreground, and wires one brush per bucket. Each bucket's position selects a fixed brush from
 * the binding, which gets the bucket's colour and a tap handler that hands off to
 * BrushClickListener and then retires the brush. playState becomes PLAYING in start2 and FINISHED
 * in stop.
 */
package app.coloring.view

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.veltelix.pirates.team.app.android.data.model.BaseDataConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.FillChallenge
import com.veltelix.pirates.team.app.android.data.model.coloring.PaintBucket
import com.veltelix.pirates.team.app.android.data.model.coloring.PainterPosition
import com.veltelix.pirates.team.app.android.data.model.coloring.PlayState
import com.veltelix.pirates.team.app.android.ui.widget.BrushView
import app.ui.binding.DrawingBinding
import util.loadInto
import util.prepare
import ui.ads.BrushClickListener
import java.util.concurrent.atomic.AtomicInteger

class ColoringBoardView(context: Context) : BaseBoardView(context, null, 0) {

    val binding = DrawingBinding.inflate(layoutInflater, this, true)

    val pendingBrushes = arrayListOf<ImageView>()
    /**
     * Set back to 0 at the start of each bindChallenge; nothing in this class increments it.
     */
    val completedCount = AtomicInteger(0)
    /**
     * Brushes wired by the latest bindChallenge, in bucket order, cleared before each rewiring.
     */
    private val activeBrushes = arrayListOf<BrushView>()
    // Indices of the tapped buckets, in tap order (BrushClickListener checks them against answers).
    val paintedBuckets = arrayListOf<Int>()


    /**
     * IDLE until start2 runs; neither bindData nor bindChallenge changes it.
     */
    var playState: PlayState = PlayState.IDLE

    init {
        // Children may draw beyond this view's bounds instead of being clipped to it.
        clipChildren = false
    }


    override fun stop() {
        super.stop()
        playState = PlayState.FINISHED
    }

    override suspend fun bindData(challengeItems: List<BaseDataConfig>) {
        super.bindData(challengeItems)
        // Only the first item is considered, so an empty list or a first item of another type
        // leaves challenge and the brushes as they were.
        challengeItems.firstOrNull()?.let { challengeAny ->
            if (challengeAny is FillChallenge) {
                challenge = challengeAny
                bindChallenge()
            }
        }
    }

    /**
     * Null until bindData sees a FillChallenge; while it is null, bindChallenge returns at once.
     */
    var challenge: FillChallenge? = null

    override fun start2() {
        started = true
        playState = PlayState.PLAYING
    }

    suspend fun bindChallenge() {
        val currentChallenge = challenge ?: return
        // Bucket backgrounds, then thumbnail and foreground, are preloaded before binding
        val imagesToPreload = currentChallenge.buckets
            .map { it.background }
            .toMutableList()

        // For two buckets, the list is [background0, background1, thumbnail, foreground].
        imagesToPreload.add(currentChallenge.thumbnail)
        imagesToPreload.add(currentChallenge.foreground)
        preloadImages(imagesToPreload)
        binding.imageOne.loadInto(currentChallenge.thumbnail)
        binding.imageTwo.loadInto(currentChallenge.foreground)
        // The resets come after preloading and image loading, so the previous challenge's counters
        // and lists remain until then.
        completedCount.set(0)
        activeBrushes.clear()
        paintedBuckets.clear()
        currentChallenge.buckets.forEach { bucket ->
            val brush = when (bucket.toPainterPosition()) {
                PainterPosition.BOTTOM_LEFT -> binding.brushTwo
                PainterPosition.TOP_LEFT -> binding.brushThree
                PainterPosition.TOP_CENTER -> binding.brushFour
                PainterPosition.TOP_RIGHT -> binding.brushFive
                PainterPosition.BOTTOM_CENTER -> binding.brushOne
                PainterPosition.BOTTOM_RIGHT -> binding.brushSix
                PainterPosition.LEFT_TOP_MID -> binding.brushSeven
                PainterPosition.LEFT_TOP -> binding.brushEight
                PainterPosition.LEFT_BOTTOM_MID -> binding.brushNine
                PainterPosition.LEFT_BOTTOM -> binding.brushTen
                PainterPosition.LEFT_CENTER -> binding.brushEleven
                PainterPosition.RIGHT_TOP_MID -> binding.brushTwelve
                PainterPosition.RIGHT_TOP -> binding.brushThirteen
                PainterPosition.RIGHT_BOTTOM_MID -> binding.brushFourteen
                PainterPosition.RIGHT_BOTTOM -> binding.brushFifteen
                PainterPosition.RIGHT_CENTER -> binding.brushSixteen
            }
            brush.prepare()
            // Color.parseColor throws IllegalArgumentException for a hexColor it cannot parse,
            // which stops binding the remaining buckets.
            brush.setBrushColor(Color.parseColor(bucket.hexColor))

            brush.setOnClickListener {
                // A bucket whose index is already in paintedBuckets is ignored, so its index is
                // not recorded twice.
                if (paintedBuckets.contains(bucket.index)) {
                    return@setOnClickListener
                }

                // The tap rule: slides the brush, lays the bucket's colour and records its index,
                // checking the order against answers once every bucket is picked.
                BrushClickListener(this, brush, bucket, 2).onClick(it)

                // Disabling the brush and clearing its color marks the bucket as used;
                // paintedBuckets is cleared on rebinding, so a reloaded challenge starts with
                // every bucket clickable.
                brush.isEnabled = false
                brush.setBrushColor(Color.TRANSPARENT)
            }
            activeBrushes.add(brush)
        }
    }
}
