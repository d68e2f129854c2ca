// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package mediation

/** One ad network entry of a mediation section: its name, payload and statistics. */
class NetworkConfig(
    val name: String,
    val payload: Map<String, String> = emptyMap(),
    val statHolder: StatHolder = StatHolder()
)

/** Statistics links of a network, grouped by event type ("click", "show", ...). */
class StatHolder(private val stats: Map<String, List<String>> = emptyMap()) {
    fun statsFor(type: String): List<String> = stats[type] ?: emptyList()
}
