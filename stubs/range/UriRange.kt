// Stand-in for Media3's RangedUri of the DASH module (not served): a URI with a byte range.
package range

class UriRange(@JvmField val referenceUri: String?, @JvmField val start: Long, @JvmField val length: Long)
