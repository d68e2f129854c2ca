/*
 * Wraps a Uri argument in an ACTION_VIEW Intent.
 */
package app.clickthrough

import android.content.Intent
import android.net.Uri

/**
 * The constructor is private, so only the three companion instances exist.
 */
class ViewIntentFactory private constructor(private val kind: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        // Every kind builds the same intent, so PRIMARY, SECONDARY and TERTIARY behave alike.
        return when(kind) {
            0 -> Intent(Intent.ACTION_VIEW, o as Uri)
            1 -> Intent(Intent.ACTION_VIEW, o as Uri)
            else -> Intent(Intent.ACTION_VIEW, o as Uri)
        }
    }

    companion object {
        @JvmField
        val PRIMARY = ViewIntentFactory(0)
        @JvmField
        val SECONDARY = ViewIntentFactory(1)
        @JvmField
        val TERTIARY = ViewIntentFactory(2)
    }
}
