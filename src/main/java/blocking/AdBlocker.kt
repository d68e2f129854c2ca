package blocking

/**
 * The set of ad unit ids the app must not load. [instance] stays null until the ad configuration
 * installs a blocker, and a missing blocker blocks nothing.
 */
class AdBlocker(blockedUnitIds: Collection<String>) {
    /**
     * Copied into a HashSet, so later changes to the given collection do not change what is
     * blocked, and each lookup is a hash check.
     */
    private val blockedUnitIds: Set<String> = HashSet(blockedUnitIds)

    fun isBlocked(adUnitId: String): Boolean = adUnitId in blockedUnitIds

    companion object {
        /**
         * Volatile, so a blocker installed on one thread is seen by readers on others.
         */
        @JvmStatic
        @Volatile
        var instance: AdBlocker? = null
    }
}
