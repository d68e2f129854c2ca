// Stand-in for an internal class of ML Kit face mesh (obfuscated Z8.w; not served or not public): only the
// members this app's code uses.
package Z8

/** One toString entry: name [a], value [b] and the next entry [c]. */
class w_2(@JvmField val a: String?, @JvmField val b: Any?) {
    @JvmField
    var c: Any? = null
}
