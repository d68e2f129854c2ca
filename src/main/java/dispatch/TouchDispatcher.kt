/*
 * Routes each touch event to one of several handlers, chosen by the integer kind, casting target
 * to the type that kind expects. What the branches consume differs. The dropdown branch and both
 * web-view gesture branches always return false, so the view keeps its own handling. The
 * press-scale branch always returns true, and the fallback branch consumes only move events. Kinds
 * 4 and 5 delegate to static helpers and return whatever those report.
 */
package dispatch

import app.ads.parser.BannerWebView
import app.ads.parser.MraidClickHandler
import app.ads.parser.MraidWebView
import app.ads.parser.ViewGestureDetector
import app.coloring.view.PressScaleController
import bannerclicks.BannerClickHandler
import shared.AdLog
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import touchhandlers.SwipeTouchHandler
import touchhost.TouchForwarder

class TouchDispatcher(val target: Any?, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val icon: DropdownEndIcon = target as DropdownEndIcon
                // Action 1 is ACTION_UP, so only a release toggles the dropdown.
                if (motionEvent.getAction() == 1) {
                    val elapsed: Long = System.currentTimeMillis() - icon.lastActivatedAt
                    // A release more than 300 ms after the last one, or a clock that went
                    // backwards, clears popupDirty before toggling. Within 300 ms, popupDirty
                    // stays true from the previous tap; taps 150 ms apart, for example, keep it
                    // true.
                    if (elapsed < 0L || elapsed > 300L) {
                        icon.popupDirty = false
                    }
                    icon.toggleDropdown()
                    icon.popupDirty = true
                    icon.lastActivatedAt = System.currentTimeMillis()
                }
                return false
            }
            1 -> {
                val detector: ViewGestureDetector = target as ViewGestureDetector
                val action: Int = motionEvent.getAction()
                // Down events (0) always reach the detector, and up (1) only records a click
                // without reaching it. Moves (2) reach the detector only inside the view's bounds,
                // and every other action is ignored.
                if (action != 0) {
                    if (action == 1) {
                        // The click is recorded by flagging the handler's web view as
                        // user-clicked; no click callback is invoked here.
                        val handler: BannerClickHandler? = detector.clickListener as BannerClickHandler?
                        if (handler != null) {
                            AdLog.debug(null, "BannerWebView\$ViewGestureDetector: Gestures - user clicked")
                            (handler.webView as BannerWebView).userClicked = true
                            return false
                        }
                        AdLog.debug(null, "BannerWebView\$ViewGestureDetector: View's onUserClick() is not registered")
                        return false
                    }
                    if (action != 2) {
                        return false
                    }
                    // A missing view drops the move event.
                    val webView: View = detector.view as BannerWebView? ?: return false
                    val x: Float = motionEvent.getX()
                    val y: Float = motionEvent.getY()
                    // The bounds are inclusive, x from 0 to width and y from 0 to height; NaN
                    // coordinates also fail these checks and are dropped.
                    if (!(x >= 0.0f) || !(x <= webView.getWidth()) || !(y >= 0.0f) || !(y <= webView.getHeight())) {
                        return false
                    }
                }
                detector.onTouchEvent(motionEvent)
                return false
            }
            2 -> {
                val detector: ViewGestureDetector = target as ViewGestureDetector
                val action: Int = motionEvent.getAction()
                // Same routing as kind 1, with MraidWebView and MraidClickHandler in place of the
                // banner types.
                if (action != 0) {
                    if (action == 1) {
                        val handler: MraidClickHandler? = detector.clickListener as MraidClickHandler?
                        if (handler != null) {
                            AdLog.debug(null, "MraidWebView\$ViewGestureDetector: Gestures - user clicked")
                            (handler.webView as MraidWebView).userClicked = true
                            return false
                        }
                        AdLog.debug(null, "MraidWebView\$ViewGestureDetector: View's onUserClick() is not registered")
                        return false
                    }
                    if (action != 2) {
                        return false
                    }
                    val webView: View = detector.view as MraidWebView? ?: return false
                    val x: Float = motionEvent.getX()
                    val y: Float = motionEvent.getY()
                    if (!(x >= 0.0f) || !(x <= webView.getWidth()) || !(y >= 0.0f) || !(y <= webView.getHeight())) {
                        return false
                    }
                }
                detector.onTouchEvent(motionEvent)
                return false
            }
            3 -> {
                val controller: PressScaleController = target as PressScaleController
                // When scaleOnPress is off, the event is still consumed and nothing happens.
                if (controller.scaleOnPress) {
                    val action: Int = motionEvent.getAction()
                    if (action != 0) {
                        if (action == 1) {
                            // performClick is called by hand because returning true consumes the
                            // event, so the view's own click handling never sees it.
                            view.performClick()
                        }
                    } else {
                        // Grow the view from its top center by one scale step on press.
                        view.setPivotX(view.getWidth() / 2.0f)
                        view.setPivotY(0.0f)
                        val from: Float = controller.currentScale
                        val to: Float = controller.scaleStep + from
                        view.setVisibility(0)
                        // Running scale animations are cancelled, and new ones start from
                        // currentScale, so repeated presses accumulate. With currentScale 1.0 and
                        // scaleStep 0.1, two presses animate to 1.1 and then to 1.2.
                        controller.scaleXAnimator?.cancel()
                        controller.scaleYAnimator?.cancel()
                        controller.scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, from, to)
                        controller.scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to)
                        controller.scaleXAnimator?.setDuration(100L)
                        controller.scaleYAnimator?.setDuration(100L)
                        controller.scaleXAnimator?.start()
                        controller.scaleYAnimator?.start()
                        controller.currentScale = to
                    }
                }
                return true
            }
            4 -> return AndroidWebViewContainer.a(target as AndroidWebViewContainer, view, motionEvent)
            5 -> return SwipeTouchHandler.handleTouch(target as SwipeTouchHandler, view, motionEvent)
            else -> {
                // A null forwarder is tolerated, and the result then depends only on the action.
                val forwarder: TouchForwarder? = target as TouchForwarder?
                if (forwarder != null) {
                    forwarder.detector.onTouchEvent(motionEvent)
                }
                // Only move events (2) are consumed.
                return motionEvent.getAction() == 2
            }
        }
    }
}
