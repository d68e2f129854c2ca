// Stand-in for the myTarget mediation adapter's internal debug logger (obfuscated w4; myTarget is not
// served): only the member this app's code calls. Messages go to the Android log.
package Z8

import android.util.Log

object w4_2 {
    @JvmStatic
    fun b(tag: String?, message: String) {
        Log.d(tag ?: "MyTargetMediation", message)
    }
}
