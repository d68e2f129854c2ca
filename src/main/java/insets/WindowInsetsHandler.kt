package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a view by the system bars so its content stays clear of them. [kind] is the call site's
 * variant number; every variant applies the same system-bar padding.
 */
class WindowInsetsHandler(val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Replaces any padding the view had with the bar sizes.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // Returned unconsumed, so children still receive the same insets.
        return insets
    }
}
