package app.ads.interstitial

/** The banner loader an OpenAdLoader depends on for its cached banners. */
typealias AdDependency = BannerLoader
