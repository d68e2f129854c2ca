package app.ads.interstitial

import android.app.Application
import android.content.Context
import app.ads2.AppOpenManager

/**
 * Process-wide ad components. The app-open manager is created on first use and is also published as
 * AppOpenManager.instance.
 */
class AppComponents private constructor(application: Application) {

    val appOpenManager: Lazy<AppOpenManager> = lazy {
        // Reuses an existing AppOpenManager.instance instead of replacing it.
        AppOpenManager.instance ?: AppOpenManager(application).also { AppOpenManager.instance = it }
    }

    /** Gives out the one set of components, creating it from [context]'s application the first time. */
    class Provider {
        @Volatile
        private var components: AppComponents? = null

        fun getInstance(context: Context): AppComponents {
            // Double-checked locking: the lock is taken only while no components exist, and
            // @Volatile publishes the built set.
            return components ?: synchronized(this) {
                // The cast needs a context whose application context is the Application.
                components ?: AppComponents(context.applicationContext as Application).also {
                    components = it
                    // Reading the value creates the manager, so AppOpenManager.instance is set.
                    it.appOpenManager.value
                }
            }
        }
    }
}
