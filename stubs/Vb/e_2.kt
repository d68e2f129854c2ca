// Stand-in for an internal class of kotlin-reflect (obfuscated Vb.e; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Vb

/** A class declaration. */
abstract class e_2
