// Stand-in for Chartboost's internal preferences store (Chartboost not served): only the constructor the app
// calls; it opens the named private SharedPreferences file.
package J

import android.content.Context
import android.content.SharedPreferences

class PrefsStore(context: Context, name: String) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
