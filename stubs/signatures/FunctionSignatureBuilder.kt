// Stand-in for kotlin-reflect's SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder (its
// enclosing builder is file-private in the served kotlin-reflect): records the parameter and return types with their
// qualifiers, in call order.
package signatures

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

class FunctionSignatureBuilder(@JvmField val functionName: String) {
    @JvmField
    val parameters = ArrayList<Pair<String, List<JavaTypeQualifiers>>>()

    @JvmField
    var returnType: Pair<String, List<JavaTypeQualifiers>>? = null

    fun parameter(type: String, vararg qualifiers: JavaTypeQualifiers) {
        parameters += type to qualifiers.toList()
    }

    fun returns(type: String, vararg qualifiers: JavaTypeQualifiers) {
        returnType = type to qualifiers.toList()
    }

    fun returnsPrimitive(type: JvmPrimitiveType) {
        returnType = type.desc to emptyList()
    }
}
