package app.ads

import reward.RewardLoadCallback
import rewardinter.RewardInterLoadCallback

/**
 * Hands a collection load's result to the caller's callback. [kind] 3 is the rewarded loader and
 * 2 the rewarded interstitial loader; [loader] is that loader and [collectionId] the collection it
 * loads.
 */
class LoadResultHandler(
    @JvmField val kind: Int,
    @JvmField val loader: Any?,
    @JvmField val collectionId: String,
    @JvmField val callback: Any?,
) {
    fun onLoaded() {
        when (kind) {
            // Any kind but 3 is taken as the rewarded interstitial loader; a null callback is
            // skipped, one of the other type throws ClassCastException.
            3 -> (callback as RewardLoadCallback?)?.onLoaded()
            else -> (callback as RewardInterLoadCallback?)?.onLoaded()
        }
    }

    fun onFailed(message: String) {
        when (kind) {
            3 -> (callback as RewardLoadCallback?)?.onFailed(message)
            else -> (callback as RewardInterLoadCallback?)?.onFailed(message)
        }
    }
}
