package adconfig

/** Sizing of an ad view against a target click-through rate: the size steps and the percent ranges. */
data class AdSizeConfig(
    val targetCtr: Int = 0,
    val arraySize: List<Int> = emptyList(),
    val percentRangeLargest: List<Int> = emptyList(),
    val percentRangeMedium: List<Int> = emptyList(),
    val percentRangeSmallest: List<Int> = emptyList(),
    val position: String = "",
)
