// Stand-ins for the OM SDK's (bundled in Chartboost) viewability tracker and session wrapper (not served): the
// types only, named by the log tag classes.
package ads.chartboost.adapter

open class ViewabilityTracker

open class OmSessionWrapper
