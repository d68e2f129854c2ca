// Stand-in for an internal class of the Chartboost SDK (obfuscated x4.f; not served): only the members this
// app's code uses.
package x4

/** Reports SDK events. */
interface f_2 {
    fun a(event: Any?)
}
