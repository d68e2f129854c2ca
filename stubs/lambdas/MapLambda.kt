// Stand-in for kotlin-reflect's synthetic hashCode lambda of createAnnotationInstance (not nameable in the served
// kotlin-reflect): the annotation hash code of the attribute map, as java.lang.annotation.Annotation defines it.
package lambdas

class MapLambda(private val attributes: Map<String, Any>?, @Suppress("unused") private val kind: Int) : () -> Int {
    override fun invoke(): Int = attributes.orEmpty().entries.sumOf { (name, value) ->
        val valueHash = when (value) {
            is BooleanArray -> value.contentHashCode()
            is CharArray -> value.contentHashCode()
            is ByteArray -> value.contentHashCode()
            is ShortArray -> value.contentHashCode()
            is IntArray -> value.contentHashCode()
            is FloatArray -> value.contentHashCode()
            is LongArray -> value.contentHashCode()
            is DoubleArray -> value.contentHashCode()
            is Array<*> -> value.contentHashCode()
            else -> value.hashCode()
        }
        (127 * name.hashCode()) xor valueHash
    }
}
