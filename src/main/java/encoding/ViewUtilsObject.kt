/*
 * Sets a view GONE, which frees its layout space, or VISIBLE.
 */
package encoding

import android.view.View

/** View helpers, callable as ViewUtils.x(view). */
object ViewUtils {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
