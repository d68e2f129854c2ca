package adconfig

/** Settings of one ad placement: whether it is on and which ad unit group serves it. */
data class PlacementConfig(
    val id: String = "",
    val key: String? = null,
    val enabled: Boolean = false,
    val active: Boolean = false,
    val groupName: String = "",
    val timing: PlacementTiming? = null,
) {
    /** The ad unit group of this placement. */
    val unitId: String
        get() = groupName
}
