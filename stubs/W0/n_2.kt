// Stand-in for an internal class of an outside library (obfuscated W0.n; not served or not public): only the
// members this app's code uses.
package W0

/** A target of samples. */
interface n_2
