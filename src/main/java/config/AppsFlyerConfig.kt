package config

/**
 * Attribution settings read at app start. Without an AppsFlyer key the app skips attribution and
 * ad-revenue setup; no key is built in.
 */
open class AppsFlyerConfig(
    @JvmField val appsFlyerKey: String? = null,
    @JvmField val isDebug: Boolean = false,
)
