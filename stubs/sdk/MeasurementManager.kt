// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** Open-measurement manager; holds its settings access and strategy. */
class MeasurementManager(
    val writer: SettingsWriter,
    val reader: SettingsReader,
    val service: DefaultService,
    val secondReader: SettingsReader,
    val measurementConfig: Any,
) {
    var strategy: Strategy? = null
}
