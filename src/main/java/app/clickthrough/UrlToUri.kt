/*
 * Converts a String argument to a Uri through Uri.parse and throws on other types.
 */
package app.clickthrough

import android.net.Uri

class UrlToUri : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        return Uri.parse(o as String)
    }

    companion object {
        @JvmField
        val PARSER = UrlToUri()
    }
}
