package preload

/** Hears that a preload (and, when asked, the show after it) is over, whether an ad came or not. */
fun interface PreloadCallback {
    /**
     * loaded is false when no ad came; it is called either way.
     */
    fun onFinished(loaded: Boolean)
}
