// Name the app's code uses for Kotlin's one-argument function type (kotlin.jvm.functions.Function1,
// served by the Kotlin standard library): a type alias, no new type.
package functions

typealias LookupFunction = Function1<Any?, Any?>
