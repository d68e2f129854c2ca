// Stand-in for an internal class of kotlin-reflect (obfuscated Nc.e; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Nc

/** A list of type arguments. */
interface e_2
