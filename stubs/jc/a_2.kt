// Stand-in for an internal class of kotlin-reflect (obfuscated jc.a; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package jc

/** Attributes for erasing a type: its default type and the type parameters being visited. */
class a_2(@JvmField val f: Kc.x_2?, @JvmField val e: Set<Vb.Q>?)
