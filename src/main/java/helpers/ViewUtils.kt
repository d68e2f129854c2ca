package helpers

import android.view.View

object ViewUtils {
    /** Hides the view and frees its layout space. */
    @JvmStatic
    fun hide(view: View) {
        // GONE, unlike INVISIBLE, takes the view out of layout so siblings close the gap.
        view.visibility = View.GONE
    }
}
