// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.B; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** A simple type. */
abstract class B_2 : c0(), Nc.d_2
