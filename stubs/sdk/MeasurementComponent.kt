// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** The SDK's open-measurement component. */
interface MeasurementComponent {
    val measurementManager: Lazy<Any>
    val measurementConfig: Lazy<Any>
}
