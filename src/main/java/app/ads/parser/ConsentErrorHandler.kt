package app.ads.parser

import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One handler for several failure and factory roles; kind picks the role.
 *
 * - 7: a progressive media extractor factory over the [target] extractors factory.
 * - 11: a consent form load failure listener that hands the error to the [target] callback.
 * - 15: a task the [target] holder's client runs.
 * - 16 (the two-argument constructor): a consent info update failure listener that runs the
 *   finished callback once, while the pending flag is still set.
 */
class ConsentErrorHandler @JvmOverloads constructor(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any? = null
) : UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ProgressiveMediaExtractor.Factory,
    Runnable {

    /**
     * Fixes the kind at 16, with target as the pending flag and extra as the finished callback.
     */
    constructor(isCallbackPending: AtomicBoolean, onConsentFinished: () -> Any?) :
        this(isCallbackPending, 16, onConsentFinished)

    /**
     * Kind 7 only: target must be an ExtractorsFactory, or this throws ClassCastException.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        BundledExtractorsAdapter(target as ExtractorsFactory)

    override fun onConsentFormLoadFailure(formError: FormError) {
        // The form could not be loaded: the callback gets the error and finishes the consent flow.
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(formError)
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // The update failed: the finished callback runs once, only while it is still pending.
        val pending = target as AtomicBoolean
        // getAndSet clears the flag atomically, so among all callers sharing this flag only the
        // first runs the callback.
        if (pending.getAndSet(false)) {
            @Suppress("UNCHECKED_CAST")
            (extra as () -> Any?).invoke()
        }
    }

    override fun run() {
        // Kind 15: the holder's client runs this once it is ready; the holder needs no further
        // step here.
    }
}
