// Stand-in for the Chartboost SDK's dependency container (ChartboostDependencyContainer, not served): only the
// members this code reads. The SDK is never started here: no app id or signature is set and the starter reports
// not initialized, so the privacy and show paths answer "SDK not started".
package ads.chartboost.adapter

import android.content.SharedPreferences
import app.consent.ConsentEntry

class ChartboostDependencies {
    var appId: String? = null

    var appSignature: String? = null

    val serviceRegistryLazy = lazy { ServiceRegistry() }

    val configHolderLazy = lazy { ConfigHolder() }

    class ServiceRegistry {
        val consentManagerLazy = lazy { ConsentManager() }
    }

    class ConsentManager {
        val eventTracker = PrivacySettings()
    }

    /** Where privacy standards are kept; tracking events are not sent. */
    class PrivacySettings {
        val privacyStore = PrivacyStore()

        fun track(event: ErrorResult) {
        }
    }

    class PrivacyStore {
        val consents: HashMap<String, ConsentEntry> = HashMap()

        /** The SDK's preferences; not opened by the stand-in, so nothing is persisted. */
        var prefs: SharedPreferences? = null
    }

    class ConfigHolder {
        val starterLazy = lazy { StarterState() }
    }

    class StarterState {
        val isInitialized: Boolean = false
    }
}
