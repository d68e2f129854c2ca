/*
 * Parses a String into a Uri, and null or non-String input throws at the cast.
 */
package app.clickthrough

import android.net.Uri

class LinkToUri : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        return Uri.parse(o as String)
    }
    companion object {
        @JvmField
        val PARSER = LinkToUri()
    }
}
