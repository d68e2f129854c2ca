// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

/** The SDK's display component. */
interface DisplayComponent {
    val displayHelper: Lazy<Any>
}
