// Stand-in for an internal class of Firebase Crashlytics (obfuscated e8.b; not served or not public): only the
// members this app's code uses.
package e8

/** Crashlytics app settings. */
open class b_2
