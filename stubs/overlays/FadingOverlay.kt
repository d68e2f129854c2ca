// Stand-in for a fading overlay drawable of a UI library whose class is not served: only the paint and the fade
// fraction dispatch.AnimatorUpdateDispatcher's default kind updates.
package overlays

import android.graphics.Paint

open class FadingOverlay {
    @JvmField
    val paint = Paint()

    @JvmField
    var fadeFraction: Float = 0f
}
