// Stand-in for an internal class of kotlin-reflect (obfuscated Nc.f; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Nc

/** A type constructor. */
interface f_2
