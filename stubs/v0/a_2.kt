// Stand-in for an R8-merged logging helper of the app's build (obfuscated v0.a, not served): only the member the
// Chartboost code calls, which logs an error with its exception.
package v0

import android.util.Log

object a_2 {
    @JvmStatic
    fun n(message: String, tag: String, exception: Exception?) {
        Log.e(tag, message + (exception?.toString() ?: ""), exception)
    }
}
