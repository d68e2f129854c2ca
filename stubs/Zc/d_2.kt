// Stand-in for an internal class of Room (obfuscated Zc.d; not served or not public): only the
// members this app's code uses.
package Zc

/** An observer of table invalidations. */
interface d_2
