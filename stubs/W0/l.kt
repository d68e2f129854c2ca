// Stand-in for an internal class of an outside library (obfuscated W0.l; not served or not public): only the
// members this app's code uses.
package W0

/** A source of samples. */
interface l
