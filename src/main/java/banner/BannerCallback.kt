package banner

import android.view.View

/** Hears how a banner request ends: loaded with its view, failed, or refused because the unit is blocked. */
interface BannerCallback {
    fun onLoaded(view: View?)
    fun onFailed()
    fun onAdBlocked() {
        onFailed()
    }
}
