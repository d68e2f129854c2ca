package events

/** Hears how the load of the backup interstitial ended. */
interface AdEventCallback {
    fun onAdLoaded()

    /**
     * message describes why the backup interstitial failed to load.
     */
    fun onAdFailed(message: String)
}
