// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package lazyscopes

/** A member scope of a Java class that resolves its members lazily. */
abstract class LazyMemberScope {
    abstract val context: ResolverContext

    /** The resolver context: the components the scope resolves with. */
    class ResolverContext(val components: Any)
}
