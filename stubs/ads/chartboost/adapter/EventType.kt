// Stand-in for the Chartboost SDK's internal tracking event names (not served): only the values this
// app's code uses.
package ads.chartboost.adapter

enum class EventType {
    START,
}
