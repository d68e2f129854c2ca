// Stand-in for the Mintegral SDK's internal warning log writer (not served): writes to logcat.
package logging

import android.util.Log

object LogWriter {
    @JvmStatic
    fun write(tag: String?, message: String) {
        Log.w(tag, message)
    }
}
