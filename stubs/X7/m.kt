// Stand-in for an internal class of Firebase Crashlytics (obfuscated X7.m; not served or not public): only the
// members this app's code uses.
package X7

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/** The crash report controller. */
open class m {
    /** Sends and deletes cached reports. */
    @JvmField
    val m_2 = Reports()

    /** Completed once reports may be sent. */
    @JvmField
    val q = TaskCompletionSource<Any?>()

    open class Reports {
        /** The stand-in keeps no cached reports, so there is nothing to send. */
        open fun h0(executor: Executor, reportsToSend: Any?) {
        }
    }

    companion object {
        /** Checks the controller's state before reports are sent; nothing to check in the stand-in. */
        @JvmStatic
        fun b(controller: m) {
        }
    }
}
