// Stand-in for a Material Components text-field internal (not public API): only the members this app's code
// calls.
package textfield

/** End-icon delegate that reacts to a click on its icon. */
interface IconClickHandler {
    fun handleClick()
}
