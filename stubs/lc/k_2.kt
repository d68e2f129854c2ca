// Stand-in for an internal class of kotlin-reflect (obfuscated lc.k; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package lc

/** The qualifiers of a method's return type and parameters. */
class k_2(val returnQualifier: n_2, val parameterQualifiers: List<n_2>)
