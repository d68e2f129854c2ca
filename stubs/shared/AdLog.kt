// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package shared

import android.util.Log

object AdLog {
    @JvmStatic
    fun debug(tag: String?, message: String) {
        Log.d(tag ?: "myTarget", message)
    }
}
