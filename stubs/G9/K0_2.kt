// Stand-in for an internal class of the myTarget SDK (obfuscated G9.K0; not served): only the members this
// app's code uses.
package G9

/** One ad network of a mediation section: its name [a] and statistics [d]. */
class K0_2(@JvmField val a: String, @JvmField val d: Stats) {
    /** Statistics links of a network, grouped by event type. */
    class Stats(private val links: Map<String, List<String>> = emptyMap()) {
        fun h(type: String): List<String> = links[type] ?: emptyList()
    }
}
