package banner

import contracts.AdLoadCallback

/**
 * Hears how a banner request ends: loaded with its view, failed, or refused because the unit is
 * blocked. A blocked unit counts as a failure unless the listener says otherwise.
 */
interface BannerCallback : AdLoadCallback {
    /**
     * By default a blocked unit counts as a failure; override this to tell the two apart.
     */
    fun onAdBlocked() {
        onFailed()
    }
}
