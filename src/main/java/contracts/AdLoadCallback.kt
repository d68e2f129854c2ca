package contracts

import android.view.View

/** Outcome of loading an ad into a placement: the loaded view (null when shown in place) or a failure. */
interface AdLoadCallback {
    /**
     * A null view means the ad is already showing in its placement.
     */
    fun onLoaded(view: View?)
    fun onFailed()
}
