package listeners

/** Told each time the tracked state changes, with the new state. */
fun interface StateListener {
    /**
     * Called on every change; state may be null.
     */
    fun onStateChanged(state: Any?)
}
