package encoding

import adconfig.AdConfigHolder
import adconfig.PlacementConfig
import androidx.fragment.app.FragmentActivity

/**
 * Returns false when the holder is disabled, has no config, or has no placement named flagName.
 */
fun FragmentActivity.isFlagEnabled(flagName: String): Boolean {
    // 1. Get the singleton config holder instance, creating it on first use
    if (AdConfigHolder.instance == null) {
        AdConfigHolder.instance = AdConfigHolder(this)
    }
    val configHolder = AdConfigHolder.instance!!

    // 2. Check if the feature (placement) is globally enabled
    if (!configHolder.isEnabled()) {
        return false
    }

    // 3. Safely get the placement for this key from the parsed config
    val adConfig = configHolder.config()
    // Unchecked cast. A null config or map gives a null placement, which ends as false.
    val placements = adConfig?.placements as Map<String, PlacementConfig>?
    val placement = placements?.get(flagName)

    // 4. Return the placement's enabled flag
    return placement?.enabled ?: false
}
