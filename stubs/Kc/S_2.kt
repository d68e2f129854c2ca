// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.S; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** The attributes of a type. */
abstract class S_2
