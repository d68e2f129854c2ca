// Stand-in for the Chartboost SDK's OM session callback (not served): only the constructor this code calls.
package callbacks

import ads.chartboost.adapter.EventType
import ads.chartboost.adapter.OmCallback

class OmEventCallbackImpl(@JvmField val callback: OmCallback, @JvmField val eventType: EventType)
