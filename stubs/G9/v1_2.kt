// Stand-in for an internal class of the myTarget SDK (obfuscated G9.v1; not served): only the members this
// app's code uses.
package G9

/** A load failure with its message. */
class v1_2(@JvmField val b: String) : K9.b_2
