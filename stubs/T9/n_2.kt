// Stand-in for an internal class of Firebase Crashlytics (obfuscated T9.n; not served or not public): only the
// members this app's code uses.
package T9

/** The Crashlytics start-up controller, holding the core [d]. */
open class n_2(@JvmField val d: Any?)
