// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package errors

/** kotlin-reflect's internal error (KotlinReflectionInternalError). */
class ReflectionError(message: String) : Error(message)
