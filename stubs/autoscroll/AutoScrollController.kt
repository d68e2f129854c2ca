// Stand-in for the pager auto-scroll controller (its library is not served): only the member this app's code calls.
package autoscroll

class AutoScrollController {
    /** Whether the pager advances on its own. */
    var isActive: Boolean = true
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }
}
