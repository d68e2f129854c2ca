package adconfig

/** Settings of one ad placement: whether it is on and which ad unit group serves it. */
data class PlacementConfig(
    val id: String = "",
    val key: String? = null,
    val enabled: Boolean = false,
    val active: Boolean = false,
    val groupName: String = "",
    val timing: PlacementTiming? = null,
    /** The full-screen native placement shown in place of this interstitial when it is loaded. */
    val placementName: String? = null,
    /** Seconds the loading screen stays up before a full-screen ad shows. */
    val delaySeconds: Int? = null,
    /** Whether the full-screen ad shows behind the loading screen. */
    val skipInterval: Boolean = false,
) {
    /** The ad unit group of this placement, under the name the interstitial loaders use. */
    val unitKey: String
        get() = groupName

    /** The ad unit group of this placement. */
    val unitId: String
        get() = groupName
}
