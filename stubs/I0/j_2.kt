// Stand-in for the app's copy of Media3's RangedUri (obfuscated I0.j; the DASH module is not
// served): a reference URI with a byte range.
package I0

class j_2(@JvmField val referenceUri: String?, @JvmField val start: Long, @JvmField val length: Long)
