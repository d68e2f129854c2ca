// Stand-in for an internal class of kotlin-reflect (obfuscated Nc.b; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Nc

/** A captured type. */
interface b_2 : d_2
