package ads.chartboost.adapter

/**
 * Data about a single ad request: its id and location, the bid response, banner data, the loaded
 * ad unit and whether cache and show have been tracked.
 */
data class AppRequest(
    val id: Int,
    val location: String,
    var bidResponse: String? = null,
    var bannerData: AdUnitBannerData? = null,
    var adUnit: AdData? = null,
    var isTrackedCache: Boolean = false,
    var isTrackedShow: Boolean = false
)
