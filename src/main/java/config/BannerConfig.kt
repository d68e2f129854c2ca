package config

/** The banner section of the ads config: whether banner placements are preloaded at start. */
data class BannerConfig(@JvmField val preload: Boolean = false)
