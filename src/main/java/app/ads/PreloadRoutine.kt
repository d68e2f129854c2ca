package app.ads

import android.app.Application
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The background preload started by the splash screen: once off the main thread it hands the ads
 * init task to the main thread, unless the activity is already finishing.
 */
class PreloadRoutine(
    private val application: Application,
    private val activity: FragmentActivity,
    private val initTask: Runnable,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            if (!activity.isFinishing) {
                initTask.run()
            }
        }
    }
}
