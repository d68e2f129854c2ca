// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package banners

/** The SDK's native promo banner; the same class the statistics task reads as [AdBanner]. */
typealias PromoBanner = AdBanner
