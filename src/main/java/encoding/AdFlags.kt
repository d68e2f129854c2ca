package encoding

/** Process-wide flags of the full-screen ad flow. */
object AdFlags {
    /** Whether the loading screen before a full-screen ad is up (request code 1001). */
    @JvmField
    var loadingShown = false

    /** Set while a full-screen ad's activity is pending. */
    @JvmField
    var activityPending = false
}
