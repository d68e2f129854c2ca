// Stand-in for the myTarget SDK (not served): only the members this app's code calls.
package mediation

import android.content.Context

object StatSender {
    /** The stand-in has no tracking endpoint, so statistics links are not sent. */
    @JvmStatic
    fun send(context: Context, stats: List<String>) {
    }
}
