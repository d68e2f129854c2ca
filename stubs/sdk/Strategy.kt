// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** A measurement strategy, picked by kind. */
class Strategy(val kind: Int)
