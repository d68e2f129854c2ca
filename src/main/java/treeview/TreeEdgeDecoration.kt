/*
 * Draws RecyclerView decorations in one of two modes chosen by constructor. Kind 0 draws, over the
 * children, one padded edge-to-edge line per stored divider in a blended color; kind 1 draws,
 * beneath the children, elbow-shaped edges linking each tree node to its children using node
 * positions and sizes from the adapter's thumbnails. Both modes share one Paint, and data holds
 * the per-mode state: a divider list or a single Path reset for every edge.
 */
package treeview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.carousel.CarouselLayoutManager

import dev.bandb.graphview.layouts.tree.BuchheimWalkerLayoutManager

import app.sound.ThumbnailAdapter

/**
 * Private so kind and data always agree: only the two constructors below pair them.
 */
class TreeEdgeDecoration private constructor(
    private val kind: Int,
    private val paint: Paint,
    private val data: Any,
) : RecyclerView.ItemDecoration() {

    /**
     * Kind 0 starts with a 5-pixel magenta paint; onDrawOver later replaces both stroke width and
     * color.
     */
    constructor() : this(kind = 0, paint = Paint(), data = listOf<Divider>()) {

        paint.strokeWidth = 5f
        paint.color = Color.MAGENTA
    }

    /**
     * Kind 1 uses the caller's Paint as is and allocates one Path reused by every edge.
     */
    constructor(paint: Paint) : this(kind = 1, paint = paint, data = Path())


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView) {
        when (this.kind) {
            0 -> {
                // Read from a dimension resource on each draw, so it overrides the 5f set at
                // construction.
                paint.strokeWidth = parent.resources.getDimension(2131165648)
                val dividers = data as List<Divider>
                for (divider in dividers) {

                    val startColor = Color.MAGENTA
                    val endColor = Color.BLUE
                    // The blend fraction is fixed, so every line is drawn in the start color
                    val fraction = 0f
                    val inverseFraction = 1f - fraction
                    // Each channel is end*f + start*(1-f), truncated by toInt(); with f = 0.5,
                    // magenta and blue would give alpha 255, red 127, green 0, blue 255.
                    val blendedColor = Color.argb(
                        (Color.alpha(endColor) * fraction + Color.alpha(startColor) * inverseFraction).toInt(),
                        (Color.red(endColor) * fraction + Color.red(startColor) * inverseFraction).toInt(),
                        (Color.green(endColor) * fraction + Color.green(startColor) * inverseFraction).toInt(),
                        (Color.blue(endColor) * fraction + Color.blue(startColor) * inverseFraction).toInt(),
                    )

                    // The shared paint takes the color before each line. The layout manager is
                    // cast without a check, so a RecyclerView not using CarouselLayoutManager
                    // throws ClassCastException here.
                    this.paint.color = blendedColor

                    // One branch draws a vertical line at x = 0 from the parent's top to its bottom. The
                    // other draws a horizontal line at y = 0 from the parent's left to its right.
                    if ((parent.layoutManager as CarouselLayoutManager).isHorizontal) {
                        val startX = 0f
                        // The line spans the padded height: paddingTop 16, height 800 and
                        // paddingBottom 16 draw from y 16 to y 784.
                        val startY = (parent.layoutManager as CarouselLayoutManager).paddingTop.toFloat()
                        val stopX = 0f
                        val stopY = (parent.layoutManager as CarouselLayoutManager).let { it.height - it.paddingBottom }.toFloat()
                        canvas.drawLine(
                            startX,
                            startY,
                            stopX,
                            stopY,
                            paint,
                        )
                    } else {
                        // Horizontal counterpart: x runs from paddingLeft to width minus
                        // paddingRight, e.g. 24 to 1056 for width 1080 with 24 padding each side.
                        val startX = (parent.layoutManager as CarouselLayoutManager).paddingLeft.toFloat()
                        val startY = 0f
                        val stopX = (parent.layoutManager as CarouselLayoutManager).let { it.width - it.paddingRight }.toFloat()
                        val stopY = 0f
                        canvas.drawLine(
                            startX,
                            startY,
                            stopX,
                            stopY,
                            paint,
                        )
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Kind 1: a missing layout manager or adapter returns quietly, while the wrong adapter or
     * layout manager type throws RuntimeException naming the expected class.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (this.kind) {
            1 -> {
                val adapter = parent.adapter
                if (parent.layoutManager == null || adapter == null) {
                    return
                }
                if (adapter is ThumbnailAdapter) {
                    val layoutManager = parent.layoutManager
                    if (layoutManager is BuchheimWalkerLayoutManager) {
                        val configuration = layoutManager.r
                        val thumbnails = adapter.thumbnails
                        // No thumbnails or no entries means there is nothing to connect.
                        if (thumbnails == null || thumbnails.entries.isEmpty()) {
                            return
                        }

                        // One edge per parent-child pair, each drawn by its own drawPath call.
                        thumbnails.nodes.forEach { root ->
                            thumbnails.childrenOf(root).forEach { subElement ->

                                val path = this.data as Path
                                // Reset is required because the Path is shared; without it each
                                // edge would redraw all earlier segments.
                                path.reset()

                                // Every case draws an elbow: out from the child by half the level
                                // separation, across to the root's centre line, then on to the
                                // root. Other orientation values leave the path empty, so nothing
                                // is drawn.
                                when (configuration.orientation) {
                                    // Root above: starts at the child's top centre, rises half the
                                    // separation, crosses to the root's centre x and ends at its
                                    // bottom edge. Child at (100,200) 50x40, root at (0,100)
                                    // 80x40, separation 60: (125,200) to (125,170) to (40,170) to
                                    // (40,140).
                                    1 -> {
                                        path.moveTo(
                                            subElement.position.x + subElement.size.width / 2f,
                                            subElement.position.y,
                                        )
                                        path.lineTo(
                                            subElement.position.x + subElement.size.width / 2f,
                                            subElement.position.y - configuration.levelSeparation / 2f,
                                        )
                                        path.lineTo(
                                            root.position.x + root.size.width / 2f,
                                            subElement.position.y - configuration.levelSeparation / 2f,
                                        )
                                        // moveTo at the current point starts a new contour, so the
                                        // last segment is a separate subpath.
                                        path.moveTo(
                                            root.position.x + root.size.width / 2f,
                                            subElement.position.y - configuration.levelSeparation / 2f,
                                        )
                                        path.lineTo(root.position.x + root.size.width / 2f, root.position.y + root.size.height)
                                    }

                                    // Starts at the child's bottom centre and goes down half the
                                    // separation before crossing; like case 1 it ends at the
                                    // root's bottom edge.
                                    2 -> {
                                        path.moveTo(
                                            subElement.position.x + subElement.size.width / 2f,
                                            subElement.position.y + subElement.size.height,
                                        )
                                        path.lineTo(
                                            subElement.position.x + subElement.size.width / 2f,
                                            subElement.position.y + subElement.size.height + configuration.levelSeparation / 2f,
                                        )
                                        path.lineTo(
                                            root.position.x + root.size.width / 2f,
                                            subElement.position.y + subElement.size.height + configuration.levelSeparation / 2f,
                                        )
                                        path.moveTo(
                                            root.position.x + root.size.width / 2f,
                                            subElement.position.y + subElement.size.height + configuration.levelSeparation / 2f,
                                        )
                                        path.lineTo(root.position.x + root.size.width / 2f, root.position.y + root.size.height)
                                    }

                                    // Root to the left: leaves the child's left middle, steps left
                                    // half the separation, moves to the root's middle y and ends
                                    // at its right edge. Child at (200,50) 60x40, root at (0,0)
                                    // 80x40, separation 80: (200,70) to (160,70) to (160,20) to
                                    // (80,20).
                                    3 -> {
                                        path.moveTo(
                                            subElement.position.x,
                                            subElement.position.y + subElement.size.height / 2f,
                                        )
                                        path.lineTo(
                                            subElement.position.x - configuration.levelSeparation / 2f,
                                            subElement.position.y + subElement.size.height / 2f,
                                        )
                                        path.lineTo(
                                            subElement.position.x - configuration.levelSeparation / 2f,
                                            root.position.y + root.size.height / 2f,
                                        )
                                        path.moveTo(
                                            subElement.position.x - configuration.levelSeparation / 2f,
                                            root.position.y + root.size.height / 2f,
                                        )
                                        path.lineTo(
                                            root.position.x + root.size.width,
                                            root.position.y + root.size.height / 2f,
                                        )
                                    }

                                    // Mirror of case 3, leaving the child's right middle and
                                    // stepping right; it too ends at the root's right edge.
                                    4 -> {
                                        path.moveTo(
                                            subElement.position.x + subElement.size.width,
                                            subElement.position.y + subElement.size.height / 2f,
                                        )
                                        path.lineTo(
                                            subElement.position.x + subElement.size.width + configuration.levelSeparation / 2f,
                                            subElement.position.y + subElement.size.height / 2f,
                                        )
                                        path.lineTo(
                                            subElement.position.x + subElement.size.width + configuration.levelSeparation / 2f,
                                            root.position.y + root.size.height / 2f,
                                        )
                                        path.moveTo(
                                            subElement.position.x + subElement.size.width + configuration.levelSeparation / 2f,
                                            root.position.y + root.size.height / 2f,
                                        )
                                        path.lineTo(
                                            root.position.x + root.size.width,
                                            root.position.y + root.size.height / 2f,
                                        )
                                    }
                                }
                                // Drawn with the Paint supplied to the kind 1 constructor.
                                canvas.drawPath(path, paint)
                            }
                        }
                    } else
                        throw RuntimeException(
                            "TreeEdgeDecoration only works with " +
                                    BuchheimWalkerLayoutManager::class.simpleName,
                        )
                } else
                    throw RuntimeException(
                        "TreeEdgeDecoration only works with " +
                                ThumbnailAdapter::class.simpleName,
                    )
            }

            else -> {}
        }
    }

}
