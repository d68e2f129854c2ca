package backup

import android.app.Activity
import android.util.Log
import callback.AdLoadCallback as ShowCallback

/**
 * A request to show the backup interstitial in place of a placement's own: when it cannot show
 * ([fail]), the flow goes on through [listener].
 */
class BackupShowRequest(
    val activity: Activity,
    val preLoadAfterShow: Boolean,
    val listener: ShowCallback,
) {

    /**
     * listener runs its continuation at most once, so repeated fail calls log each time but
     * continue the flow only once.
     */
    fun fail(message: String) {
        Log.d("InterstitialAds", "showBackupInterstitial: $message")
        listener.run()
    }
}
