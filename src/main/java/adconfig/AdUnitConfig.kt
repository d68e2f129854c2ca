package adconfig

/** One ad unit of a group: its network ("admob", ...), unit id and display options. */
data class AdUnitConfig(
    val network: String = "",
    val unitId: String = "",
    val enabled: Boolean = false,
    /** "top" or "bottom" for collapsible banners. */
    val position: String? = null,
    val usePosition: Boolean = false,
    /** Key of the unit to use when this one cannot be shown. */
    val backupKey: String? = null,
    /** Mintegral's placement id of a Mintegral unit. */
    val mintegralPlacementKey: String? = null,
) {
    /** The network and unit id under the names the full-screen loaders use. */
    val networkKey: String
        get() = network
    /**
     * Both name pairs read the same fields, so the two sets of loaders always agree.
     */
    val adUnitId: String
        get() = unitId
}
