// Stand-in for an internal class of the Chartboost SDK (not served): only the members this app's code calls.
package sdk

import android.content.Context
import android.content.SharedPreferences

/** The SDK's Android component: context, preferences and device data. */
interface AndroidComponent {
    val context: Context
    val deviceData: Lazy<Any>

    fun sharedPreferences(): SharedPreferences
}
