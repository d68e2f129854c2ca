// Stand-in for an internal class of Firebase Crashlytics (obfuscated X7.d; not served or not public): only the
// members this app's code uses.
package X7

/** The Crashlytics core, holding its report controller [d]. */
open class d_2(@JvmField val d: Any?)
