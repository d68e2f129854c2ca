/*
 * Coroutine exception handler whose kind picks how an uncaught exception is reported. Kinds 0, 3,
 * 4 and 5 log it at debug level and print its stack trace, kinds 1, 2, 6 and 7 only print the
 * stack trace, and any other kind sends a warning through Logs.
 */
package app.coloring.view

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.logging.LogTag
import ads.chartboost.adapter.Logs

/**
 * The key passed in becomes this element's key in whatever coroutine context it is added to.
 */
class LoggingExceptionHandler(
    key: CoroutineContext.Key<*>,
    val kind: Int
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val msg = exception
        when (kind) {
            0 -> {
                Log.d("TAG::", msg.toString())
                msg.printStackTrace()
            }
            1 -> {
                msg.printStackTrace()
            }
            2 -> {
                msg.printStackTrace()
            }
            3 -> {
                Log.d("TAG::", msg.toString())
                msg.printStackTrace()
            }
            4 -> {
                Log.d("TAG::", msg.toString())
                msg.printStackTrace()
            }
            5 -> {
                Log.d("TAG::", msg.toString())
                msg.printStackTrace()
            }
            6 -> {
                msg.printStackTrace()
            }
            7 -> {
                msg.printStackTrace()
            }
            else -> {
                // Here the exception goes in only as text, without a stack trace.
                Logs.logWarning(LogTag.DEFAULT, "Visibility check ran into a problem: $msg")
            }
        }
    }
}
