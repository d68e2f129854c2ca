// Stand-in for an ad SDK widget's internal event (not served): only the members this app's code calls.
package widgetevents

/** A toggle of the widget identified by key. */
class ToggleEvent(val key: String, val checked: Boolean)
