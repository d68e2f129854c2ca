// Stand-in for the ad SDKs' internal logger (not served): only the members this app's code calls.
// Every entry writes to logcat under the given tag (or "Logger").
package encoding

import android.util.Log

object Logger {
    private const val DEFAULT_TAG = "Logger"

    private fun tagOf(tag: Any?): String = tag?.toString() ?: DEFAULT_TAG

    @JvmStatic
    fun debug(tag: Any?, message: String?) {
        Log.d(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun warn(tag: Any?, message: String?) {
        Log.w(tagOf(tag), message.toString())
    }

    @JvmStatic
    fun warning(message: String?, throwable: Throwable?) {
        Log.w(DEFAULT_TAG, message, throwable)
    }

    @JvmStatic
    fun error(message: String?, tag: Any?, throwable: Throwable?) {
        Log.e(tagOf(tag), message, throwable)
    }

    @JvmStatic
    fun logError(message: String?, tag: Any?, throwable: Throwable?) {
        Log.e(tagOf(tag), message, throwable)
    }

    @JvmStatic
    fun logException(message: String?, tag: Any?, throwable: Throwable?) {
        Log.e(tagOf(tag), message, throwable)
    }

    @JvmStatic
    fun log(message: String?, level: Any?, throwable: Throwable?) {
        Log.println(Log.ERROR, DEFAULT_TAG, "$message [$level] ${throwable?.let { Log.getStackTraceString(it) } ?: ""}")
    }

    @JvmStatic
    fun tagWithPrefix(tag: String): String = "WM-$tag"
}
