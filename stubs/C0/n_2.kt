// Stand-in for an internal class of an outside library (obfuscated C0.n; not served or not public): only the
// members this app's code uses.
package C0

/** The owner of a value map. */
interface n_2
