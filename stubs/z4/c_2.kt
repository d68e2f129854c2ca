// Stand-in for the Chartboost SDK's internal network error (obfuscated c, not served): only what this code names.
package z4

open class c_2(@JvmField val message: String? = null)
