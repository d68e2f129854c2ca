// Stand-in for Material's DropdownMenuEndIconDelegate (package-private in the served Material): only the end icon view
// dispatch.AnimatorUpdateDispatcher kind 0 fades and the popup state dispatch.TouchDispatcher kind 0 toggles.
package dispatch

import android.view.View

class DropdownEndIcon(@JvmField val iconView: View) {
    /** When the dropdown was last toggled by a tap (wall clock, ms). */
    @JvmField
    var lastActivatedAt: Long = Long.MAX_VALUE

    /** Set right after a toggle, so a dismiss that follows at once does not reopen the popup. */
    @JvmField
    var popupDirty: Boolean = false

    /** Whether the dropdown is shown; a toggle flips it. */
    var dropdownShown: Boolean = false
        private set

    fun toggleDropdown() {
        dropdownShown = !dropdownShown
    }
}
