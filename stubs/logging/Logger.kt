// Stand-in for the Chartboost SDK's internal logger (not served): only the members this app's code calls; every
// call writes to logcat.
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun logError(message: String, tag: String, throwable: Throwable?) {
        Log.e(tag, message + (throwable?.toString() ?: ""), throwable)
    }

    @JvmStatic
    fun error(message: String, tag: String, throwable: Throwable?) {
        Log.e(tag, message + (throwable?.toString() ?: ""), throwable)
    }

    @JvmStatic
    fun logException(message: String, tag: String, throwable: Throwable?) {
        Log.e(tag, message + (throwable?.toString() ?: ""), throwable)
    }

    @JvmStatic
    fun log(message: String, level: Any?, throwable: Throwable?) {
        Log.println(Log.INFO, "Chartboost", "[$level] $message" + (throwable?.toString() ?: ""))
    }
}
