package splash

/** Told when the splash flow (ads preload and the splash ad) has finished. */
fun interface SplashCallback {
    /**
     * Called when the splash flow ends; no outcome is passed.
     */
    fun onSplashFinished()
}
