package reward

import android.util.Log

/**
 * Result of a rewarded ad load. [kind] 14 is the preload at start, which has no [owner] and only
 * logs the outcome.
 */
class RewardLoadCallback(@JvmField val owner: Any?, @JvmField val kind: Int) {
    /**
     * Success and failure both run owner if it is a Runnable; otherwise they only log.
     */
    fun onLoaded() {
        Log.d("TAG::", "reward loaded")
        (owner as? Runnable)?.run()
    }

    fun onFailed(message: String) {
        Log.d("TAG::", "reward load failed: $message")
        (owner as? Runnable)?.run()
    }
}
