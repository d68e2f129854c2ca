// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** Reads measurement settings from the store. */
class SettingsReader(val store: Any)
