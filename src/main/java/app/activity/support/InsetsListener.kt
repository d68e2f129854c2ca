package app.activity.support

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window insets listener that passes the inset type mask chosen from the two flags to the insets controller.
 */
class InsetsListener(
    val statusBarVisible: Boolean,
    val navBarVisible: Boolean,
    val insetsController: WindowInsetsControllerCompat,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Both flags give 7 and navBar alone gives 2; statusBar alone or neither gives 1, so a
        // mask is always applied.
        val bars = if (statusBarVisible && navBarVisible) 7
        else if (navBarVisible) 2
        else 1
        insetsController.show(bars)
        return ViewCompat.onApplyWindowInsets(view, insets)
    }
}
