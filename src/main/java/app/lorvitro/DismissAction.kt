package app.lorvitro

/**
 * Runs when a dialog is closed without confirming. Kind 0: the dialog only closes, nothing else
 * happens (a cancelled delete keeps the video); any other kind runs [target] as an action.
 */
class DismissAction(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        if (kind != 0) {
            // A nonzero kind must carry a function target, otherwise this throws
            // ClassCastException.
            @Suppress("UNCHECKED_CAST")
            (target as () -> Any?).invoke()
        }
    }
}
