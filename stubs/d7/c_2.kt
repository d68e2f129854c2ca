// Stand-in for an internal class of kotlin-reflect (obfuscated d7.c; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package d7

/** Resolves type parameters of Java declarations. */
abstract class c_2
