// Stand-in for an internal class of kotlin-reflect (obfuscated Lc.a; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Lc

/** The capture status of a type. */
abstract class a_2
