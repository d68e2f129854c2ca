package helpers

import adconfig.AdConfigHolder
import android.content.Context

object AdConfigProvider {
    /** The shared ad config holder, created from the context on first use. */
    @JvmStatic
    fun get(context: Context): AdConfigHolder {
        // The first caller's context builds the holder; later contexts are ignored.
        if (AdConfigHolder.instance == null) {
            AdConfigHolder.instance = AdConfigHolder(context)
        }
        return AdConfigHolder.instance!!
    }
}
