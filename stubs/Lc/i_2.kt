// Stand-in for an internal class of kotlin-reflect (obfuscated Lc.i; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Lc

/** The constructor of a captured type. */
abstract class i_2
