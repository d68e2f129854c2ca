// Stand-in for a merged comparator of the Chartboost SDK (not served; R8 put several comparators behind one
// variant switch): only the constructor this code calls. Every variant orders values by their natural order.
package sorting

class VariantComparator(val variant: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
}
