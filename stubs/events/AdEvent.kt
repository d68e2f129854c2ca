// Stand-in for the Chartboost SDK's public ad events (com.chartboost.sdk.events.ShowEvent etc., not served):
// only what this code builds, an event about one ad.
package events

open class AdEvent(@JvmField val ad: Any?)

open class AdWrapper(@JvmField val ad: Any?)
