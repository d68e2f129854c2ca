package adconfig

/** Kind of ad shown at the splash: an app-open ad or an interstitial. */
enum class AdType {
    /**
     * ordinal is 0 for OPEN and 1 for INTERSTITIAL; reordering the entries changes it.
     */
    OPEN,
    INTERSTITIAL,
}
