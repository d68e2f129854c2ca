// Stand-in for the myTarget SDK's internal error log (not served): only the call this app's code makes; it writes to
// logcat.
package logging

import android.util.Log

object ErrorLog {
    @JvmStatic
    fun logWithMessage(throwable: Throwable?, message: StringBuilder, extra: Any?) {
        Log.e("ErrorLog", message.append(throwable?.message ?: "").toString(), throwable)
    }
}
