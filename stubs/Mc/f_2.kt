// Stand-in for an internal class of kotlin-reflect (obfuscated Mc.f; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Mc

/** An error type. */
abstract class f_2 : Kc.B_2()
