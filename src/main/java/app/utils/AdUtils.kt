package app.utils

import adconfig.AdSettings

/** Process-wide ad settings from the ad configuration; null until the configuration has been read. */
object AdUtils {
    @JvmField
    var settings: AdSettings? = null
}
