package listeners

/** An event delivered to each listener of a listener set. */
fun interface ListenerEvent {
    /**
     * Called once for each listener in the set, with that listener.
     */
    fun invoke(listener: Any)
}
