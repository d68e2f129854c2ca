package admodels

/**
 * An ad that finished loading and waits in a store until it is shown. [ad] is the network's own
 * ad object.
 */
class LoadedAd(@JvmField val ad: Any?)
