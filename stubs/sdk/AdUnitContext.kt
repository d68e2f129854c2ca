// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** An ad unit being loaded, with its ad type. */
class AdUnitContext(val adType: Any?)
