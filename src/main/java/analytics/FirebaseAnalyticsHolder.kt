/*
 * Holds a value that DependencyProvider computes on first access and exposes it cast to
 * FirebaseAnalytics.
 */
package analytics

import android.content.Context
import app.guideline.DependencyProvider
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsHolder(val appContext: Context) {

    val lazyValue = lazy(DependencyProvider(this, 16))

    val firebaseAnalytics: FirebaseAnalytics
        get() = lazyValue.value as FirebaseAnalytics

}
