// Stand-in for an internal class of kotlin-reflect (obfuscated Kc.P; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Kc

/** The cache key for an erased upper bound. */
data class P_2(val typeParameter: Vb.Q, val typeAttr: jc.a_2)
