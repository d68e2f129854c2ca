package listener

/** Told when the remote ad configuration fetch has finished. */
fun interface ConfigLoadListener {
    /**
     * Called when the fetch ends; whether it succeeded is not passed.
     */
    fun onConfigLoaded()
}
