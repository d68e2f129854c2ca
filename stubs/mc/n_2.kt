// Stand-in for an internal class of kotlin-reflect (obfuscated mc.n; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package mc

/** A JVM member signature. */
class n_2(val signature: String)
