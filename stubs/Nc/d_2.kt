// Stand-in for an internal class of kotlin-reflect (obfuscated Nc.d; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Nc

/** A simple (non-flexible) Kotlin type. */
interface d_2 : c_2
