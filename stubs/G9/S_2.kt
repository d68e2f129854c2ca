// Stand-in for an internal class of the myTarget SDK (obfuscated G9.S; not served): only the members this
// app's code uses.
package G9

import android.content.Context

/** Sends statistics links. */
object S_2 {
    /** The stand-in has no tracking endpoint, so the links are not sent. */
    @JvmStatic
    fun e(context: Context, links: List<String>) {
    }
}
