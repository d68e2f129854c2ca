/*
 * Replaces the parent's view setup: when edge-to-edge is enabled it hides the navigation bar,
 * which can reappear on swipe, and pads the main view by the bottom inset; otherwise it only
 * applies the bar colors. onViewSetup runs last either way.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.team.app.android.R

abstract class EdgeToEdgeBindingFragment<T : ViewBinding> : BaseBindingFragment<T>() {

    abstract fun isEdgeToEdgeEnabled(): Boolean

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isEdgeToEdgeEnabled()) {
            try {
                // Lets content extend behind the system bars, which is why the main view is padded
                // below.
                WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

                // Hide the navigation bar
                val controller = WindowInsetsControllerCompat(
                    requireActivity().window,
                    requireActivity().window.decorView
                )
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Pad the main view for the system bars
            binding?.root?.findViewById<View>(R.id.main)?.let { mainView ->
                ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Only the bottom padding changes: a 48 px bar inset gives 48 px bottom
                    // padding, with left, top and right kept.
                    v.setPadding(
                        v.paddingLeft,
                        v.paddingTop,
                        v.paddingRight,
                        systemBars.bottom
                    )

                    // Insets are returned unconsumed, so child views can still apply them.
                    insets
                }
            }
        } else {
            // Fallback for non-edge-to-edge mode
            applySystemBarColors()
        }

        onViewSetup()
    }
}
