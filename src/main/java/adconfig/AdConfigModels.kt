package adconfig

/**
 * The ad configuration delivered as JSON through remote config. Every field has a default so Gson can
 * build it from a partial document.
 */
data class AdConfig(
    /** Placement key (e.g. "splash", "banner_backup", "native_list") to its settings. */
    val placements: Map<String, PlacementConfig>? = null,
    /** Ad unit group name to its units, tried in order. */
    val adUnits: Map<String, List<AdUnitConfig>>? = null,
    /** Single ad units by key, used for banner backups. */
    val units: Map<String, AdUnitConfig>? = null,
    val settings: AdSettings? = null,
    val bannerConfig: BannerConfig? = null,
    /** Placement key to the weighted close-button variants of that placement. */
    val rules: Map<String, List<WeightedEntry>>? = null,
) {
    /** The unit lists keyed by the group name a placement points at. */
    val unitsByGroup: Map<String, List<AdUnitConfig>>?
        get() = adUnits
}

/**
 * Gson applies these defaults only to fields the JSON leaves out; enabled is true, so a settings
 * block without the flag keeps ads on.
 */
data class AdSettings(
    val enabled: Boolean = true,
    val cacheBanner: Boolean = false,
    val isTestMode: Boolean = false,
)

/**
 * With every default, no unit is blocked, nothing is preloaded and a failed native unit waits zero
 * seconds.
 */
data class BannerConfig(
    /** Counted load failures after which a unit is blocked; -1 disables blocking. */
    val maxFailures: Int = -1,
    /** Whether banner placements are preloaded at start. */
    val preload: Boolean = false,
    /** Seconds that must pass after an interstitial before the next one shows. */
    val interval: Int? = null,
    /** Seconds to wait after a native unit fails before the next unit is tried (0: at once). */
    val delay: Int = 0,
)

data class PlacementTiming(
    val delaySeconds: Int = 0,
    val firstTimerSeconds: Int = 0,
    val secondTimerSeconds: Int = 0,
)

/**
 * Every list defaults to empty and threshold to 0 when the JSON leaves them out.
 */
data class WeightedVariant(
    val baseList: List<Int> = emptyList(),
    val largestList: List<Int> = emptyList(),
    val mediumList: List<Int> = emptyList(),
    val smallestList: List<Int> = emptyList(),
    val threshold: Int = 0,
)

/**
 * Both fields stay null when absent from the JSON, so readers must check them.
 */
data class WeightedEntry(
    val variant: WeightedVariant? = null,
    val ctrValue: Double? = null,
)
