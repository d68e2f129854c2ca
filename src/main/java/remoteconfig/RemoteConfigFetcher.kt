package remoteconfig

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * One remote config fetch: [handler] hears the outcome of fetchAndActivate and the fetched values
 * are read through [getString].
 */
class RemoteConfigFetcher(private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) {
    val handler = FetchHandler()

    fun getString(key: String): String = remoteConfig.getString(key) ?: ""

    /** Runs [onFetched] on every outcome of the fetch: success, failure and completion. */
    class FetchHandler {
        /**
         * Set before the fetch starts; while null, outcomes are only logged.
         */
        var onFetched: (() -> Unit)? = null

        fun onSuccess(activated: Boolean?) {
            Log.d("TAG::", "remote config fetched, activated: $activated")
            onFetched?.invoke()
        }

        fun onFailure(error: Exception) {
            Log.d("TAG::", "remote config fetch failed: " + error.message)
            onFetched?.invoke()
        }

        /**
         * A task's completion also follows its success or failure, so onFetched can run twice for
         * one fetch.
         */
        fun onComplete() {
            onFetched?.invoke()
        }
    }
}
