// Stand-in for an internal class of kotlin-reflect (obfuscated Mc.h; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Mc

/** Kinds of error types. */
enum class h_2 { INTERSECTION_OF_ERROR_TYPES }
