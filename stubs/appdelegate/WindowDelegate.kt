// Stand-in for AppCompat's internal AppCompatDelegateImpl (its window and action-menu closing are
// not public): only the members this app's code calls.
package appdelegate

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

open class WindowDelegate(@JvmField val window: Window) {
    /** Closes the action menu: the window callback is told the action bar panel closed. */
    open fun closeActionMenu(menu: MenuBuilder) {
        // Unlike AppCompat, this leaves popups open and has no guard against a nested close.
        window.callback?.onPanelClosed(108, menu)
    }
}
