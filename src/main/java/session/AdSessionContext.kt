package session

import android.util.Log

/**
 * One ad load session. Loaders report to it when a native ad loaded or failed; objects that must hear
 * about the session (such as a full-screen launcher) register with it.
 */
open class AdSessionContext @JvmOverloads constructor(
    /** Runs when the session's native ad loaded. */
    private val onLoaded: ((Any) -> Unit)? = null,
    /** Runs when the session's native ad failed to load. */
    private val onFailed: (() -> Unit)? = null,
) {
    val listeners = ArrayList<Any>()

    fun registerListener(listener: Any) {
        // Registration is idempotent by equals: a listener already in the list is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    open fun onNativeAdLoaded(ad: Any) {
        Log.d("TAG::", "AdSessionContext native ad loaded")
        // With no callback given, a load is only logged.
        onLoaded?.invoke(ad)
    }

    open fun onNativeAdFailed() {
        Log.d("TAG::", "AdSessionContext native ad failed")
        onFailed?.invoke()
    }

    /** A full-screen ad of the session loaded. */
    open fun onAdLoaded(ad: app.ads.loader.AdLoader2) = onNativeAdLoaded(ad)

    /** A full-screen ad of the session failed to load. */
    open fun onAdFailed(message: String) {
        Log.d("TAG::", "AdSessionContext ad failed: $message")
        // A full-screen failure is reported as a native failure, so onFailed runs for either kind.
        onNativeAdFailed()
    }

    companion object {
        /**
         * The media period that is currently playing: the playing period when the queue is empty,
         * otherwise the first queued period.
         */
        @JvmStatic
        fun <T> findCurrentPeriod(player: Any?, queue: Any?, playingPeriod: T?, timelinePeriod: Any?): T? {
            // For example, a queue of [p2, p3] gives p2, and an empty queue gives playingPeriod.
            return firstQueued(queue) ?: playingPeriod
        }

        /** Same lookup as [findCurrentPeriod] for the engine's periods. */
        @JvmStatic
        fun <T> findCurrentEnginePeriod(engine: Any?, queue: Any?, playingPeriod: T?, timelinePeriod: Any?): T? {
            return firstQueued(queue) ?: playingPeriod
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> firstQueued(queue: Any?): T? {
            // Anything that is not an Iterable, null included, counts as an empty queue.
            val iterable = queue as? Iterable<*> ?: return null
            val iterator = iterable.iterator()
            // Unchecked cast: a first element of another type fails only where the caller uses it
            // as T.
            return if (iterator.hasNext()) iterator.next() as T? else null
        }
    }

    /**
     * An Open Measurement session context (the OM SDK's AdSessionContext, as the Chartboost code builds it): an HTML
     * context on the ad's web view, or a native one with the OM script and its verification resources.
     */
    constructor(
        partner: ads.chartboost.adapter.OmPartner?,
        webView: ads.chartboost.adapter.AdFormat?,
        script: String?,
        verificationResources: List<*>?,
        contextType: ads.chartboost.adapter.ContextType
    ) : this()
}
