// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** Resolves a source lazy when first asked; kind records which graph slot it fills. */
class LazyValueProvider(val source: Lazy<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}
