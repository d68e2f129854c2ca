// Stand-in for an internal class of the myTarget SDK (obfuscated M9.b; not served): only the members this
// app's code uses.
package M9

/** A mediation adapter of an interstitial ad. */
interface b_2
