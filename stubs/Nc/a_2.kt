// Stand-in for an internal class of kotlin-reflect (obfuscated Nc.a; kotlin-reflect is not served):
// only the members this app's code uses. Its type operations are not available without the library.
package Nc

/** A plain list of type arguments. */
class a_2 : ArrayList<Any?>(), e_2
