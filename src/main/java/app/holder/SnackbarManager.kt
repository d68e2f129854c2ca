package app.holder

import app.ads2.AppOpenManager
import app.callbacks.AdResultCallback

/**
 * Result of loading one app-open ad unit out of [unitIds]. A loaded ad goes to [callback]; a failure
 * moves on to the next unit id, and only when none is left does [callback] hear the error.
 */
class SnackbarManager(
    val callback: AdResultCallback,
    val unitIds: List<String>,
    val manager: AppOpenManager,
    val unitId: String,
    val kind: Int,
) {
    fun onSuccess(ad: Any) {
        callback.onSuccess(ad)
    }

    fun onError(error: NullPointerException) {
        // Keeps the units after this one: [a,b,c] failing on b leaves [c]. If unitId is not in the
        // list, indexOf gives -1 and every unit remains.
        val remaining = unitIds.drop(unitIds.indexOf(unitId) + 1)
        if (remaining.isEmpty()) {
            callback.onError(error)
        } else {
            manager.requestAd(remaining, callback)
        }
    }
}
