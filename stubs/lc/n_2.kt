// Stand-in for an internal class of kotlin-reflect (obfuscated lc.n; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package lc

/** Nullability and mutability qualifiers of a type position. */
class n_2
