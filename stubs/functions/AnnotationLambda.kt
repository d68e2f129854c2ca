// Stand-in for kotlin-reflect's synthetic toString lambda of createAnnotationInstance (not nameable in the served
// kotlin-reflect; the app's merged lambda names it as kind 19): "@Name(attr=value, ...)".
package functions

class AnnotationLambda(
    @Suppress("unused") private val kind: Int,
    private val annotationClass: Class<*>,
    private val attributes: Map<String, Any>?,
) : () -> String {
    override fun invoke(): String = buildString {
        append('@').append(annotationClass.canonicalName)
        attributes.orEmpty().entries.joinTo(this, ", ", "(", ")") { (name, value) ->
            val text = when (value) {
                is Array<*> -> value.contentToString()
                is IntArray -> value.contentToString()
                is LongArray -> value.contentToString()
                is BooleanArray -> value.contentToString()
                else -> value.toString()
            }
            "$name=$text"
        }
    }
}
