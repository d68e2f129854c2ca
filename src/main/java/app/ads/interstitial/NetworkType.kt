package app.ads.interstitial

/** Ad networks the app's ads can come from; [value] is the name used in the ad configuration. */
enum class NetworkType(val value: String) {
    ADMOB("admob"),
    APPLOVIN("applovin"),
    IRONSOURCE("ironsource"),
    FACEBOOK("facebook"),
    INMOBI("inmobi"),
    MINTEGRAL("mintegral"),
    PANGLE("pangle"),
    /**
     * The empty value means fromValue("") lands here as well.
     */
    UNKNOWN("");

    /**
     * Matching is exact and case-sensitive: "AdMob", " admob", null and any unlisted name all give
     * UNKNOWN.
     */
    companion object {
        /** The network named [value] in the configuration; UNKNOWN for any other name. */
        @JvmStatic
        fun fromValue(value: String?): NetworkType = entries.firstOrNull { it.value == value } ?: UNKNOWN

        /** The network of an ad unit's network key, as [fromValue]. */
        @JvmStatic
        fun fromKey(key: String?): NetworkType = fromValue(key)
    }
}
