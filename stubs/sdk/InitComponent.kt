// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** The SDK's initialisation component. */
interface InitComponent {
    val sdkInitializer: Lazy<Any>
}
