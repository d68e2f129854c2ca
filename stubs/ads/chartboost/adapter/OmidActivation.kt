// Stand-in for the Open Measurement SDK's (bundled in Chartboost) internal activation state (not served): only the
// "already activated" flag this app's code reads and sets.
package ads.chartboost.adapter

class OmidActivation {
    @JvmField
    var isActivated: Boolean = false
}
