// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.n; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** A definitely-not-null type. */
abstract class n_2
