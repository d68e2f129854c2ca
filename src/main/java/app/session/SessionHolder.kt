package app.session

/** Something holding an open session that is closed when its owner is released. */
fun interface SessionHolder {
    /**
     * Called when the owner is released, and closes the held session.
     */
    fun close()
}
