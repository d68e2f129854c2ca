package app.config

/** The app.config names used by the ad screens are the same configuration types as in adconfig. */
typealias AdConfigHolder = adconfig.AdConfigHolder
/**
 * A second name for the same holder type, not a separate store.
 */
typealias AdConfigStore = adconfig.AdConfigHolder
typealias NetworkConfig = adconfig.AdUnitConfig
typealias PlacementConfig = adconfig.PlacementConfig
typealias WeightedVariant = adconfig.WeightedVariant
