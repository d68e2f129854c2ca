package holders

/** The holder of preloaded native ads that backs OpenAdLoader's backup placements is the native ad loader. */
typealias InterstitialHolder = nativead.NativeAdLoader
