package encoding

import android.view.View

/**
 * Visibility helpers for views shown around ads and boards, callable as AdViewUtils.x(view).
 */
object AdViewUtils {
    /** Hides the view and frees its layout space. */
    @JvmStatic
    fun setGone(view: View) {
        // GONE gives up the view's layout space; INVISIBLE would keep it.
        view.visibility = View.GONE
    }

    /** Shows the view. */
    @JvmStatic
    fun setVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Same as setGone. */
    @JvmStatic
    fun hide(view: View) {
        // Has the same effect as setGone, under another call name.
        view.visibility = View.GONE
    }

    /** Same as setVisible. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Same as setVisible. */
    @JvmStatic
    fun visible(view: View) {
        // Has the same effect as setVisible, under another call name.
        view.visibility = View.VISIBLE
    }
}
