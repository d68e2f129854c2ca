// Stand-in for an internal class of the myTarget SDK (obfuscated S.g; not served or not public): only the
// members this app's code uses.
package S

/** A result: its payload [a] and code [b], 0 meaning success. */
class g_2(@JvmField val a: Any?, @JvmField val b: Int)
