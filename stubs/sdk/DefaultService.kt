// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** The SDK's default (no-op) service. */
class DefaultService
