// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** Writes measurement settings to the store. */
class SettingsWriter(val store: Any, val eventTracker: Any)
