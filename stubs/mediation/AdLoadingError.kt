// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package mediation

import adload.LoadingError

class AdLoadingError(val message: String) : LoadingError {
    override fun toString(): String = message
}
