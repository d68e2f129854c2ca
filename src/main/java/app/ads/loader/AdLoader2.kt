package app.ads.loader

import android.app.Activity
import app.session.AdSessionContext

/** A full-screen ad that attaches to a load session and can then be shown. */
interface AdLoader2 {
    /**
     * Returns an AdLoader2, so attach and show can be chained in one expression.
     */
    fun attach(activity: Activity, context: AdSessionContext): AdLoader2

    fun show(activity: Activity, callback: AdLoadCallback)
}
