// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

import android.content.Context

/** Holds the context views are created with. */
class ContextHolder {
    var context: Context? = null
}
