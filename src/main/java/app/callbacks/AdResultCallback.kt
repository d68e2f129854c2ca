package app.callbacks

import app.ads.interstitial.NetworkType
import app.ads2.AppOpenManager

/**
 * Result of an ad load or show. The base class ignores every outcome; callers override what they need.
 * Kind 25 is the app-open load wrapper: it ends the manager's load of its unit key and passes the
 * result on to the outer callback.
 */
open class AdResultCallback {
    private val kind: Int
    private val callback: AdResultCallback?
    private val manager: AppOpenManager?
    private val unitKey: String?

    constructor(kind: Int, callback: AdResultCallback?, manager: AppOpenManager, unitKey: String) {
        this.kind = kind
        this.callback = callback
        this.manager = manager
        this.unitKey = unitKey
    }

    /**
     * Subclasses get kind -1, so the kind-25 forwarding never runs and only their overrides act.
     */
    protected constructor() {
        kind = -1
        callback = null
        manager = null
        unitKey = null
    }

    open fun onSuccess(result: Any?) {
        if (kind == 25) {
            // The unit key is removed before forwarding, so the manager no longer counts the unit
            // as loading when the outer callback runs.
            manager?.loadingUnits?.remove(unitKey)
            callback?.onSuccess(result)
        }
    }

    open fun onError(error: NullPointerException) {
        if (kind == 25) {
            // Same cleanup on failure, so a failed unit does not stay marked as loading.
            manager?.loadingUnits?.remove(unitKey)
            callback?.onError(error)
        }
    }

    open fun onAdShown(networkType: NetworkType) {}

    open fun onAdDismissed(networkType: NetworkType) {}

    open fun onAdFailedToShow(message: String?) {}
}
