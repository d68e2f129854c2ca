// Stand-in for an internal class of the myTarget SDK (obfuscated K9.b; not served): only the members this
// app's code uses.
package K9

/** The reason an ad did not load. */
interface b_2
