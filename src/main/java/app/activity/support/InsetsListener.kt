package app.activity.support

import G9.f_2
import V.P_2
import V.s0_2
import V.s_2
import Z8.K6_2
import android.view.View

/**
 * Window insets listener that passes the inset type mask chosen from the two flags to the insets controller.
 */
class InsetsListener(
    val statusBarVisible: Boolean,
    val navBarVisible: Boolean,
    val insetsController: f_2,
) : s_2 {

    override fun f(view: View, insets: s0_2?): s0_2? {
        // Both flags give 7 and navBar alone gives 2; statusBar alone or neither gives 1, so a
        // mask is always applied.
        val bars = if (statusBarVisible && navBarVisible) 7
        else if (navBarVisible) 2
        else 1
        (insetsController.c as K6_2).b(bars)
        return P_2.i(view, insets)
    }
}
