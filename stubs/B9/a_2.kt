// Stand-in for an internal class of kotlin-reflect (obfuscated B9.a; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package B9

/** A lazily computed value of the owner, selected by [kind]. */
class a_2(val owner: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("kotlin-reflect is not served")
}
