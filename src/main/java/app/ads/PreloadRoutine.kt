package app.ads

import ads.provider.AdInitCompleteListener
import android.app.Application
import com.google.android.gms.ads.MobileAds
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The background preload started by the splash screen: once off the main thread it initializes the
 * mobile ads SDK from the main thread, unless the activity is already finishing; the ads init task
 * runs once the SDK reports itself initialized.
 */
class PreloadRoutine(
    private val application: Application,
    private val activity: FragmentActivity,
    private val initTask: Runnable,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // MobileAds.initialize is called on the main thread, whatever dispatcher the routine runs
        // on.
        withContext(Dispatchers.Main) {
            // A finishing splash skips initialization, so initTask never runs for it.
            if (!activity.isFinishing) {
                MobileAds.initialize(application, AdInitCompleteListener(initTask))
            }
        }
    }
}
