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
)
