package mainscreen

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window insets listener that keeps the chosen system bars hidden: each time insets are dispatched
 * the bars picked by the two flags are hidden again through the insets controller.
 */
class InsetsListener(
    val statusBarVisible: Boolean,
    val navBarVisible: Boolean,
    val insetsController: WindowInsetsControllerCompat,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Both flags give all system bars (7) and navBar alone gives the navigation bar (2);
        // statusBar alone or neither gives the status bar (1), so a mask is always applied.
        val bars = if (statusBarVisible && navBarVisible) WindowInsetsCompat.Type.systemBars()
        else if (navBarVisible) WindowInsetsCompat.Type.navigationBars()
        else WindowInsetsCompat.Type.statusBars()
        // Hidden again on every dispatch, so bars shown in between go away at the next insets
        // pass.
        insetsController.hide(bars)
        // The default handling still runs, so the view applies the insets as usual.
        return ViewCompat.onApplyWindowInsets(view, insets)
    }
}
