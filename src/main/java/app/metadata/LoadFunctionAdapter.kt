/*
 * Turns FunctionDeserializer.loadFunction into a two-argument function object that also reports
 * its name, owner class and JVM signature. The single shared INSTANCE has arity 2, which matches
 * the two parameters of invoke.
 */
package app.metadata

import app.ads.lambda.FunctionDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import proto.FunctionProto

// Callable reference to FunctionDeserializer.loadFunction.
class LoadFunctionAdapter(arity: Int) : FunctionReference(arity), (FunctionDeserializer, FunctionProto) -> Any? {

    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer = FunctionDeserializer::class

    /**
     * JVM descriptor form: one ProtoBuf Function parameter, with a SimpleFunctionDescriptor
     * returned.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    /**
     * Passes the proto to the deserializer and returns the result untyped, as Any?.
     */
    override fun invoke(p0: FunctionDeserializer, p1: FunctionProto): Any? {
        return p0.loadFunction(p1)
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFunctionAdapter(2)
    }
}
