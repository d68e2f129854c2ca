// Stand-in for an indicator view of a UI library whose class is not served: only the animated fraction and the
// dirty area dispatch.AnimatorUpdateDispatcher kind 2 updates and redraws.
package indicators

import android.content.Context
import android.graphics.Rect
import android.view.View

open class IndicatorView(context: Context) : View(context) {
    @JvmField
    var animatedFraction: Float = 0f

    @JvmField
    val dirtyRect = Rect()
}
