// Stand-in for an internal class of kotlin-reflect (obfuscated xc.a; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package xc

/** A captured type created by type inference. */
abstract class a_2 : Nc.b_2
