/*
 * Runs one of several fixed actions on its single argument, chosen by the integer kind set at
 * construction and reusing the same argument string throughout. Kinds 0, 1 and 2 are predicates
 * that compare argument with a string, an entry name or a back-stack route and return the Boolean.
 * Every other kind casts the argument to a FunctionSignatureBuilder and records parameters or a
 * return type on it, using argument as the type passed to each call, then returns Unit.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry as BackStackEntry
import core.NamedEntry
import kotlin.jvm.internal.Lambda
import signatures.FunctionSignatureBuilder
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType as PrimitiveType
import signatures.TypeQualifiers

/**
 * Both fields are fixed per instance, so one object always performs the same action; the Lambda
 * arity of 1 matches the single invoke parameter.
 */
class ArgumentLambda(@JvmField val argument: String, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Only kinds 0, 1 and 2 return from inside the when; all other branches change the builder
        // and reach the final return Unit.
        when (kind) {
            2 -> {
                // A non-entry argument fails the cast with ClassCastException rather than yielding
                // false.
                return (arg as BackStackEntry).destination.hasRoute(argument, arg.arguments)
            }

            18 -> {
                (arg as FunctionSignatureBuilder).returns(argument, TypeQualifiers.NOT_PLATFORM, TypeQualifiers.NOT_NULLABLE)
            }

            14 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
                // Each call adds another entry built from the same argument, so this kind records
                // two parameters followed by a nullable return.
                arg.parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.returns(argument, TypeQualifiers.NULLABLE)
            }

            16 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.parameter(argument, TypeQualifiers.NOT_PLATFORM)
                // The return here is the primitive boolean, not argument, so the three parameters
                // are the only places argument appears.
                arg.returnsPrimitive(PrimitiveType.BOOLEAN)
            }

            12 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM, TypeQualifiers.NOT_PLATFORM)
            }

            22 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.returnsPrimitive(PrimitiveType.BOOLEAN)
            }

            0 -> {
                // The cast accepts null, and null compares unequal to the non-null argument,
                // giving false; a non-String argument throws.
                return argument == arg as String?
            }

            3 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM, TypeQualifiers.NOT_PLATFORM)
            }

            15 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.returns(argument, TypeQualifiers.NULLABLE)
            }

            11 -> {
                (arg as FunctionSignatureBuilder).returns(argument, TypeQualifiers.NOT_PLATFORM, TypeQualifiers.NOT_PLATFORM)
            }

            19 -> {
                (arg as FunctionSignatureBuilder).returns(argument, TypeQualifiers.NOT_NULLABLE)
            }

            6 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.returns(argument, TypeQualifiers.NOT_PLATFORM)
            }

            21 -> {
                (arg as FunctionSignatureBuilder).returns(argument, TypeQualifiers.NULLABLE)
            }

            1 -> {
                // Matches by exact, case-sensitive name equality.
                return (arg as NamedEntry).name == argument
            }

            17 -> {
                (arg as FunctionSignatureBuilder).parameter(
                    argument,
                    TypeQualifiers.NOT_PLATFORM,
                    TypeQualifiers.NOT_PLATFORM,
                    TypeQualifiers.NOT_PLATFORM,
                    TypeQualifiers.NOT_PLATFORM,
                )
            }

            20 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM, TypeQualifiers.NOT_NULLABLE)
            }

            4 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
            }

            8 -> {
                (arg as FunctionSignatureBuilder).returns(argument, TypeQualifiers.NOT_PLATFORM)
            }

            9 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM, TypeQualifiers.NOT_PLATFORM)
                arg.returnsPrimitive(PrimitiveType.BOOLEAN)
            }

            13 -> {
                (arg as FunctionSignatureBuilder).parameter(
                    argument,
                    TypeQualifiers.NOT_PLATFORM,
                    TypeQualifiers.NOT_PLATFORM,
                    TypeQualifiers.NOT_PLATFORM,
                )
            }

            5 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.parameter(argument, TypeQualifiers.NOT_PLATFORM)
            }

            7 -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.returns(argument, TypeQualifiers.NOT_PLATFORM)
            }

            10 -> {
                (arg as FunctionSignatureBuilder).returns(argument, TypeQualifiers.NOT_PLATFORM, TypeQualifiers.NOT_PLATFORM)
            }

            else -> {
                (arg as FunctionSignatureBuilder).parameter(argument, TypeQualifiers.NOT_PLATFORM)
                // Any kind not listed above, including negative or larger values, lands here and
                // records two parameters with a boolean return.
                arg.parameter(argument, TypeQualifiers.NOT_PLATFORM)
                arg.returnsPrimitive(PrimitiveType.BOOLEAN)
            }
        }

        // Builder kinds report Unit because their effect is the change made to the builder.
        return Unit
    }
}
