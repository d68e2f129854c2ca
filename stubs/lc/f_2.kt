// Stand-in for an internal class of kotlin-reflect (obfuscated lc.f; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package lc

/** A raw type. */
abstract class f_2 : Nc.c_2
