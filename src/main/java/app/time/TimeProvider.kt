package app.time

/** Wall-clock time source. */
object TimeProvider {
    /**
     * Wall clock, not monotonic, so it can jump when the device time changes.
     */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
