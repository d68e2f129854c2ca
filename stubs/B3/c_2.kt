// Stand-in for an internal class of ML Kit face mesh (obfuscated B3.c; not served or not public): only the
// members this app's code uses.
package B3

/** Supplies a component of the owner, selected by [kind]; none is available without the SDK. */
class c_2(val owner: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
