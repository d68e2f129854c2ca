// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.c0; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** An unwrapped type: either a simple type or a flexible type. */
abstract class c0 : x_2(), Nc.c_2
