package callbacks

import contracts.ConsentApplier
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Kind 13: the failure side of a consent info update. The first failure, while [pending] is still
 * set, tells the result handler that nothing was consented, which lets the waiting work run without consent; later
 * failures are dropped.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val pending: AtomicBoolean,
    @JvmField val handler: ConsentApplier,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // getAndSet clears pending atomically. Whoever clears it first acts, and every later
        // holder of the same flag sees false.
        if (pending.getAndSet(false)) {
            handler.onConsentFailed()
        }
    }
}
