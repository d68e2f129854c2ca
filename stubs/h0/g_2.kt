// Stand-in for DataStore's `edit {}` step (the edit lambda of androidx.datastore's PreferencesKt, obfuscated h0.g_2;
// not served): only what this app's code uses. It carries the changes to make.
package h0

import android.content.SharedPreferences
import kotlin.coroutines.Continuation

class g_2(
    @JvmField val transform: suspend (SharedPreferences.Editor) -> Unit,
    completion: Continuation<*>?,
)
