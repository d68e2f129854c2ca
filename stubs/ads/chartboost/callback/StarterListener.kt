// Stand-in for the Chartboost SDK's internal show-callback bound to an ad starter (not served): only the starter it
// reports back to.
package ads.chartboost.callback

class StarterListener(@JvmField val starter: Any)
