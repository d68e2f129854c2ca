package rewardinter

import android.util.Log

/**
 * Result of a rewarded interstitial load. [kind] 12 is the preload at start, which has no
 * [owner] and only logs the outcome.
 */
class RewardInterLoadCallback(@JvmField val owner: Any?, @JvmField val kind: Int) {
    fun onLoaded() {
        Log.d("TAG::", "reward inter loaded")
        (owner as? Runnable)?.run()
    }

    /**
     * Failure runs owner just as success does, so owner cannot tell the outcome apart.
     */
    fun onFailed(message: String) {
        Log.d("TAG::", "reward inter load failed: $message")
        (owner as? Runnable)?.run()
    }
}
