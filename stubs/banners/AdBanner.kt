// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package banners

/** The content of a loaded native promo banner. */
open class AdBanner(
    val navigationType: String = "web",
    val storeType: String? = null,
    val title: String? = null,
    val ctaText: String? = null,
    val domain: String? = null,
    val ageRestrictions: String? = null,
    val disclaimer: String? = null,
    val description: String? = null,
    val disclaimerInfo: DisclaimerInfo? = null,
    val rating: Float = 0f,
    val votes: Int = 0,
    val hasVideo: Boolean = false
)

class DisclaimerInfo(val type: Int, val text: String?)
