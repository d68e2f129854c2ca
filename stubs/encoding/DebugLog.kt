// Stand-in for the myTarget SDK's internal debug logger (not served): only the members this app's
// code calls. Messages go to logcat only while enabled is set, as in the SDK's debug mode.
package encoding

import android.util.Log

object DebugLog {
    private const val DEFAULT_TAG = "DebugLog"

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun buildMessage(prefix: String?, value: Any?): String = if (prefix == null) value.toString() else "$prefix$value"

    @JvmStatic
    fun log(message: String?) = log(null, message)

    @JvmStatic
    fun log(tag: String?, message: String?) {
        if (enabled) Log.d(tag ?: DEFAULT_TAG, message.toString())
    }

    @JvmStatic
    fun d(tag: String?, message: String?) = log(tag, message)

    @JvmStatic
    fun debug(tag: String?, message: String?) = log(tag, message)

    @JvmStatic
    fun info(tag: String?, message: String?) {
        if (enabled) Log.i(tag ?: DEFAULT_TAG, message.toString())
    }

    @JvmStatic
    fun warn(tag: String?, message: String?) {
        if (enabled) Log.w(tag ?: DEFAULT_TAG, message.toString())
    }

    @JvmStatic
    fun logError(tag: String?, message: String?) = error(tag, message)

    @JvmStatic
    fun error(message: String?) = error(null, message)

    @JvmStatic
    fun error(tag: String?, message: String?) {
        if (enabled) Log.e(tag ?: DEFAULT_TAG, message.toString())
    }
}
