// Stand-in for an internal class of Glide (obfuscated j4.c; not served or not public): only the
// members this app's code uses.
package j4

/** A registered decoder entry: the data class [a] it reads and the resource class [b] it makes. */
class c_2(@JvmField val a: Class<*>, @JvmField val b: Class<*>)
