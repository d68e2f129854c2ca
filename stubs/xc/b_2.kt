// Stand-in for an internal class of kotlin-reflect (obfuscated xc.b; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package xc

/** A type variable of type inference. */
abstract class b_2
