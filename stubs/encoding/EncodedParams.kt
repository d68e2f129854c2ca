// Stand-in for an internal class of the Chartboost SDK (not served): the request parameters a loader encodes
// with the SDK's Base64 wrapper. Only what ads.chartboost.adapter.ComponentFactory builds.
package encoding

open class EncodedParams(@JvmField val base64Wrapper: Any?)
