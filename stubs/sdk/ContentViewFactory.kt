// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** Creates ad content views. */
class ContentViewFactory(val contextHolder: ContextHolder, val sdkConfig: Any, val eventTracker: Any)
